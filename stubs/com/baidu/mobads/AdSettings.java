/*
 * Stand-in for the Baidu mobads SDK's ad settings, which no registry here serves: it keeps the
 * ad keywords for the AdViews constructed after.
 */
package com.baidu.mobads;

public class AdSettings {
	static String[] keys = {};

	public static void setKey(String[] keys) {
		AdSettings.keys = keys.clone();
	}
}
