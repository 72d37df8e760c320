/*
 * Stand-in for the Baidu mobads SDK's banner and its ad service, which no registry here serves:
 * a plain placeholder bar. Attached to a window, it asks for an ad, which fails with no active
 * network; it switches to the next ad every 30 seconds and reports a tap.
 */
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

public class AdView extends RelativeLayout {
	static final long SWITCH_MILLIS = 30000;

	private final JSONObject info = new JSONObject();
	private AdViewListener listener;
	private final Runnable next = () -> {
		listener.onAdSwitch();
		listener.onAdShow(info);
		postDelayed(this.next, SWITCH_MILLIS);
	};

	public AdView(Context context, String adPlaceID) {
		super(context);
		try {
			info.put("adPlaceID", adPlaceID).put("keywords", new JSONArray(Arrays.asList(AdSettings.keys)));
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		TextView bar = new TextView(context);
		bar.setText("广告");
		bar.setTextColor(Color.WHITE);
		bar.setBackgroundColor(0xFF1E5AA8);
		bar.setGravity(Gravity.CENTER);
		bar.setPadding(0, 30, 0, 30);
		addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setOnClickListener(v -> listener.onAdClick(info));
	}

	public void setListener(AdViewListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		NetworkInfo network = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			listener.onAdFailed("无网络连接");
			return;
		}
		listener.onAdReady(this);
		listener.onAdShow(info);
		postDelayed(next, SWITCH_MILLIS);
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(next);
		super.onDetachedFromWindow();
	}
}
