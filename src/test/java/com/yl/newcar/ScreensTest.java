/*
 * Checks the two launcher screens, TestActivity and WebActivity, through the ad stubs. Each screen
 * is started from its manifest launcher entry. Through shown, the tests read its root layout's
 * children by position: the ad at 0, the button at 1 and, on TestActivity, text at 2. The tests
 * then check placement, button labels, the ad's keywords, toasts and closing. Toast counts follow
 * from when the stub AdView calls its listener. A toast comes after attach only with a network, or
 * a failure reason without one. Later toasts come from one switch-and-show pair every 30 seconds.
 */
package com.yl.newcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private static final String LOADING = "科目三模拟训练加载中";

	/** Starts the screen the way the launcher does, from the manifest's MAIN/LAUNCHER entries. */
	private static <T extends Activity> T open(Class<T> screen) {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.yl.newcar");
		// Fails here if the class is not a launcher entry, rather than building a screen the
		// launcher could never open.
		assertTrue(RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).stream()
				.anyMatch(launcher -> launcher.activityInfo.name.equals(screen.getName())));
		return Robolectric.buildActivity(screen, new Intent(main).setClassName("com.yl.newcar", screen.getName())).setup().get();
	}

	private static View shown(Activity screen, int index) {
		// Assumes the content root's first child is a ViewGroup holding the screen's views in the
		// order the tests index.
		return ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
	}

	private static int rule(View view, int verb) {
		// The cast fails unless the parent is a RelativeLayout. A rule that is set reads as
		// RelativeLayout.TRUE, and a rule that is not set reads as 0.
		return ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRule(verb);
	}

	/** The ad bar at the bottom, the button at the top, and the keywords that the ad carries. */
	private static void assertLaidOut(Activity screen, AdView ad, String button, String keywords) {
		assertEquals(ad, shown(screen, 0));
		assertEquals(RelativeLayout.TRUE, rule(ad, RelativeLayout.ALIGN_PARENT_BOTTOM));
		assertEquals(button, ((TextView) shown(screen, 1)).getText().toString());
		assertEquals(RelativeLayout.TRUE, rule(shown(screen, 1), RelativeLayout.ALIGN_PARENT_TOP));
		// Keywords are the AdSettings.keys as they stood when the AdView was built. This call
		// replaces the screen's own listener, so it has to come last.
		assertEquals(keywords, tappedInfo(ad).optJSONArray("keywords").toString());
	}

	/** The info that the ad hands on when tapped, with the screen's own listener swapped out. */
	private static JSONObject tappedInfo(AdView ad) {
		// A one-slot array lets the anonymous listener store its result. performClick runs the
		// click listener at once, so the slot is filled before return, and stays null if no click
		// reaches onAdClick.
		JSONObject[] info = new JSONObject[1];
		ad.setListener(new AdViewListener() {
			public void onAdSwitch() {
			}

			public void onAdShow(JSONObject shown) {
			}

			public void onAdReady(AdView adView) {
			}

			public void onAdFailed(String reason) {
			}

			public void onAdClick(JSONObject clicked) {
				info[0] = clicked;
			}
		});
		ad.performClick();
		return info[0];
	}

	@Test
	public void testActivityOpensWithButtonFormattedTextAndItsKeywordsAd() {
		TestActivity screen = open(TestActivity.class);
		String text = ((TextView) shown(screen, 2)).getText().toString();
		assertTrue(text.contains("科目三实景模拟训练"));
		// No "<" means the markup was rendered as formatted text, not shown raw.
		assertFalse(text.contains("<"));
		assertLaidOut(screen, screen.adView, "模拟训练", "[\"baidu\",\"中国\",\"驾校\",\"科目三\",\"驾驶人考试\",\"考试秘笈\"]");
	}

	@Test
	public void testActivityButtonToastsAndCloses() {
		TestActivity screen = open(TestActivity.class);
		shown(screen, 1).performClick();
		assertEquals("请点击关闭按钮后可关闭当前窗口", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void testActivityToastsWhenItsAdShowsAndEachSwitch() {
		open(TestActivity.class);
		assertEquals(LOADING, ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());
		// After 30 seconds the stub's switch runnable fires once, calling onAdSwitch and then
		// onAdShow. The count rising from 1 to 3 expects one toast from each call.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals(LOADING, ShadowToast.getTextOfLatestToast());
		assertEquals(3, ShadowToast.shownToastCount());
	}

	@Test
	public void testActivityToastsTheReasonWhenOffline() {
		// With no active network, the stub calls onAdFailed with "无网络连接" and returns before
		// onAdShow. The one toast is therefore LOADING plus that reason.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		open(TestActivity.class);
		assertEquals(LOADING + "无网络连接", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void testActivityClosesWhenItsAdIsTapped() {
		TestActivity screen = open(TestActivity.class);
		screen.adView.performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void webActivityOpensWithButtonAndItsKeywordsAd() {
		WebActivity screen = open(WebActivity.class);
		assertLaidOut(screen, screen.adView, "点击确认进入模拟训练", "[\"baidu\",\"中国\"]");
	}

	@Test
	public void webActivityButtonCloses() {
		WebActivity screen = open(WebActivity.class);
		shown(screen, 1).performClick();
		assertTrue(screen.isFinishing());
	}
}
