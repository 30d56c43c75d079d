/*
 * Entry point the game's main activity calls in onCreate: it records the orientation and starts
 * CoreManager and PayManager with one shared QihooAgent.
 */
package com.selnoVio;

import android.app.Activity;
import android.content.res.Configuration;

import com.lanreLio.PayAgents.QihooAgent;
import com.lanreLio.PayManager;

/**
 * The hook the game's main activity calls in onCreate.
 */
public class VigameLoader {
	private static boolean landscape = false;
	/**
	 * One agent per process; each activityOnCreate hands this same instance to PayManager again.
	 */
	static QihooAgent payAgent = new QihooAgent();

	public static boolean isLandscape() {
		return landscape;
	}

	/**
	 * Keeps the activity's orientation, then starts CoreManager and PayManager for it.
	 */
	public static void activityOnCreate(Activity activity) {
		// Read anew on every call, so isLandscape reflects the last activity created.
		landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		CoreManager.getInstance().init(activity);
		PayManager.getInstance().init(activity, payAgent);
	}
}
