/*
 * Opens every activity that the package manager resolves for the app's MAIN/LAUNCHER intent, one
 * after another under Robolectric. For each one it prints the class name, the view tree below the
 * content root, and the text of the latest toast. The start loop builds each screen, and print
 * walks its views depth first. The toast record is cleared before each screen, so a toast is
 * listed only under the screen that raised it.
 */
package com.yl.newcar;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, not a test: opens each launcher screen of the manifest as a phone's launcher does
 * and prints what it shows. Run with -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws ClassNotFoundException {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.yl.newcar");
		for (ResolveInfo launcher : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
			String name = launcher.activityInfo.name;
			ShadowToast.reset();
			// asSubclass throws if the manifest name is not an Activity. setup() takes the screen
			// through create, start and resume, so the layout and toasts exist before printing.
			Activity screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
					new Intent(main).setClassName("com.yl.newcar", name)).setup().get();
			System.out.println(name);
			print(screen.findViewById(android.R.id.content), "  ");
			if (ShadowToast.getTextOfLatestToast() != null) {
				System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
			}
		}
	}

	private static void print(View view, String indent) {
		// Button is a subclass of TextView, so button labels print too. A Button labelled X one
		// level below the root prints as "    Button: X".
		System.out.println(indent + view.getClass().getSimpleName() + (view instanceof TextView ? ": " + ((TextView) view).getText() : ""));
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
