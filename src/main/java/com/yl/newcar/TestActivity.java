/*
 * Builds an intro screen entirely in code. A RelativeLayout holds a button pinned to the top, a
 * banner ad pinned to the bottom and a block of HTML-styled text. The activity closes when the
 * button is tapped or the ad is clicked, both through the stored ac reference. The ad's switch,
 * show and failure events each pop a long toast. No XML layout or saved state is used, so each
 * onCreate rebuilds every view from scratch.
 */
package com.yl.newcar;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

public class TestActivity extends Activity{
	/**
	 * Holds this activity so the anonymous listeners below can show toasts and call finish on it.
	 */
	public Activity ac;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //get activity context
        ac =this;

        // Having the layout
        RelativeLayout layout = new RelativeLayout(this);
        
		setContentView(layout);
        
		AdSettings.setKey(new String[]{"baidu","中国","驾校","科目三","驾驶人考试","考试秘笈"});
		String adPlaceID = "2374904";
		adView = new AdView(this,adPlaceID);
		
        // Full width and its own height, anchored to the bottom so the ad sits away from the
        // button at the top.
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        
        layout.addView(adView,adParams);

		// A failure toast appends the reason string, onAdReady does nothing, and a click on the ad
		// ends the activity.
		adView.setListener(new AdViewListener() {
			@Override
			public void onAdSwitch() {
				Toast.makeText(ac, "科目三模拟训练加载中", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onAdShow(JSONObject info) {
				Toast.makeText(ac, "科目三模拟训练加载中", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onAdReady(AdView adView) {
			}

			@Override
			public void onAdFailed(String reason) {
				Toast.makeText(ac, "科目三模拟训练加载中"+reason, Toast.LENGTH_LONG).show();
			}

			@Override
			public void onAdClick(JSONObject info) {
				ac.finish();
			}
		});
		
		// Tapping shows a toast and then finishes at once; the toast is not tied to the activity
		// window, so it still appears.
		Button _bt = new Button(this);
		
		_bt.setText("模拟训练");
		_bt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Toast.makeText(ac, "请点击关闭按钮后可关闭当前窗口", Toast.LENGTH_LONG).show();
				ac.finish();
			}
		});
		
		RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        
        layout.addView(_bt,buttonParams);
		
		
		TextView _tv = new TextView(this);
		// setPadding takes raw pixels, so the 10-pixel top gap varies with screen density.
		_tv.setPadding(0, 10, 0, 0);	
		
		// The leading line breaks push the text below the top button, because the text's layout
		// params set no rule relative to the button.
		String c= "<big><br><br><br><br><br><br>科目三实景模拟训练，严格按照123号令的标准哦，亲，坐在家里可以练习科目三哦<br>";
		c += "<font><big><i>模拟练习起步前请记得点击启动打火按钮哦</i></big></font><br>";
		c += "亲，请仔细体会科目三的每个动作，包括百米加减档啊，当然，也不要忘了实际练习哦</big>";
		c += "<br><br><br><br><big><font color='#ff0000'>点击上部按钮快速进入模拟训练</font></big>";
		
		// Html.fromHtml turns the big, i, br and font color tags into styled spans, and the last
		// red line is appended here before conversion.
		CharSequence fromHtml = Html.fromHtml(c
		+ "<br><br><br><br><big><font color='#ff0000'>点击底部内容永久关闭本窗口提示</font></big>");
		
		
		_tv.setText(fromHtml);
		
		
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// With only a left-alignment rule the text starts at the parent's top-left corner, under
		// the button.
		textParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		layout.addView(_tv,textParams);

    }
    
	/**
	 * Called only when the activity is declared to handle configuration changes itself; otherwise
	 * the activity is recreated and onCreate runs again.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		int orientation = newConfig.orientation;
	}
	
	AdView adView;
	

	
}
