/*
 * Shows a confirmation screen built in code: a button pinned to the top closes the activity, and a
 * banner ad is pinned to the bottom. Every ad listener callback is empty, so ad events never
 * change what the screen does. Nothing is saved or restored, and each onCreate rebuilds the views.
 */
package com.yl.newcar;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

public class WebActivity extends Activity {

	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Having the layout
        RelativeLayout layout = new RelativeLayout(this);
        
		setContentView(layout);

        // a freshly created layout has no background drawable
        Drawable background = layout.getBackground();
        if (background != null) {
            // Alpha 128 out of 255 makes a background half transparent, if one exists.
            background.setAlpha(128);
        }
        
		AdSettings.setKey(new String[]{"baidu","中国"});
		String adPlaceID = "2374904";
		adView = new AdView(this,adPlaceID);
		// onVideoStart and onVideoFinish carry no @Override, so they compile whether or not the
		// listener type declares them.
		adView.setListener(new AdViewListener() {
			@Override
			public void onAdSwitch() {
			}

			@Override
			public void onAdShow(JSONObject info) {
			}

			@Override
			public void onAdReady(AdView adView) {
			}

			@Override
			public void onAdFailed(String reason) {
			}

			@Override
			public void onAdClick(JSONObject info) {
			}

			public void onVideoStart() {
			}

			public void onVideoFinish() {
			}
		});
		
		
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom anchoring keeps the ad clear of the button at the top; both views span the full
        // width at their own height.
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        
        layout.addView(adView,adParams);

		
		Button _bt = new Button(this);
		
		_bt.setText("点击确认进入模拟训练");
		_bt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Calls the outer activity's finish, because the anonymous listener has no finish
				// method of its own.
				finish();
			}
		});
		
		RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        
        layout.addView(_bt,buttonParams);
        
	}
	
	
	
	/**
	 * Runs only if this activity handles configuration changes itself; otherwise it is recreated
	 * and onCreate builds the layout again.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		int orientation = newConfig.orientation;
	}
	
	AdView adView;
	
}
