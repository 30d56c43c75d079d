/*
 * Launcher activity: it shows the app label centred, starts the splash and a timeout task, and
 * enters the game through enterMainActivity. The main activity's class name is read from the
 * application meta-data, so it can change without touching this class.
 */
package com.selnoVio;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.norneVio.SplashManager;

/**
 * The launcher: shows the start screen and the splash, then starts the game's main activity,
 * which the manifest names in the application's "vigame.mainActivity" meta-data.
 */
public class VigameStartActivity extends Activity {
	/**
	 * Static, so it stays true for the whole process, and a later launch of this activity only
	 * finishes itself.
	 */
	public static boolean mainActivityStarted = false;
	/** Enters the game even if the splash never ends. */
	static final long START_TIMEOUT = 5000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView screen = new TextView(this);
		screen.setText(getApplicationInfo().loadLabel(getPackageManager()));
		screen.setGravity(Gravity.CENTER);
		setContentView(screen);
		SplashManager.showSplash(this, new SplashEnterListener(this));
		// START_TIMEOUT is 5000 ms against the splash's 2000 ms; a second entry attempt starts
		// nothing, because enterMainActivity starts the main activity only once per process.
		new Handler(Looper.getMainLooper()).postDelayed(new EnterMainActivityTask(this), START_TIMEOUT);
	}

	/**
	 * Starts the game's main activity the first time only, and closes the start activity.
	 */
	public static void enterMainActivity(Activity activity) {
		if (!mainActivityStarted) {
			try {
				String main = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
						PackageManager.GET_META_DATA).metaData.getString("vigame.mainActivity");
				// The flag is set only after startActivity returns, so a failed lookup leaves it
				// false and a later call tries again.
				activity.startActivity(new Intent().setClassName(activity, main));
				mainActivityStarted = true;
			} catch (PackageManager.NameNotFoundException e) {
				Log.e("VigameStartActivity", "no main activity", e);
			}
		}
		// Runs on every call, including a failed lookup, so the start activity always closes.
		activity.finish();
	}
}
