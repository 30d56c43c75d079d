/*
 * Timed start splash: showSplash posts the callback to the main looper, and it runs SPLASH_TIME
 * (2000 ms) later whatever the activity does meanwhile.
 */
package com.norneVio;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The start splash: it shows for SPLASH_TIME on the start activity, then tells its callback.
 */
public class SplashManager {
	public static final long SPLASH_TIME = 2000;

	public static void showSplash(final Activity activity, final SplashCallback callback) {
		// No handle is kept, so the pending Runnable cannot be cancelled and holds the activity
		// and callback until it runs.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				callback.onEnterMainActivity(activity);
			}
		}, SPLASH_TIME);
	}

	public interface SplashCallback {
		void onEnterMainActivity(Activity activity);
	}
}
