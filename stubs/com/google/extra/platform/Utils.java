// Stand-in for the game helper library com.google.extra (not served by any registry).
package com.google.extra.platform;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {
	/** 0 when there is no connected network, else 1. */
	public static int get_net_state() {
		try {
			Application app = (Application) Class.forName("android.app.ActivityThread")
					.getMethod("currentApplication").invoke(null);
			NetworkInfo info = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			return info != null && info.isConnected() ? 1 : 0;
		} catch (ReflectiveOperationException e) {
			return 0;
		}
	}
}
