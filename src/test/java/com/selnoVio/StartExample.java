/*
 * Walks the app's start from the manifest to the game's main activity and prints what it sees
 * instead of asserting. It starts a loopback user-info server and builds the launcher from the
 * package's launch intent. It then advances the clock past the splash and builds whatever activity
 * the launcher started. Finally it waits for the login's progress dialog to close. The server is
 * stopped in finally, so the port is freed even when a step throws.
 */
package com.selnoVio;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.example.userinfo.UserInfoServer;
import com.norneVio.SplashManager;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start: the app from its manifest (Application, launcher) to the game's main
 * activity, with the user-info server stand-in its automatic login asks.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() throws Exception {
		UserInfoServer server = new UserInfoServer();
		server.start();
		try {
			Application app = RuntimeEnvironment.getApplication();
			// Prints true only if the Application handed itself to Matrix.initInApplication during
			// startup.
			System.out.println("application: " + app.getClass().getName() + ", 360 SDK initialised: " + (Matrix.application == app));
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			Activity start = Robolectric.buildActivity(VigameStartActivity.class, launch).setup().get();
			System.out.println("launcher: " + start.getClass().getName());
			// Advances the main looper's clock by SPLASH_TIME, so the splash's delayed end runs
			// and starts the next activity.
			ShadowLooper.idleMainLooper(SplashManager.SPLASH_TIME, MILLISECONDS);
			Intent main = shadowOf(start).getNextStartedActivity();
			// The class comes from the started intent's component, and the activity is built with
			// that same intent so it sees its extras.
			Activity game = Robolectric.buildActivity(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main)
					.setup().get();
			System.out.println("reached: " + game.getClass().getName() + ", start activity closed: " + start.isFinishing());
			System.out.println("pay agent initialised: " + VigameLoader.payAgent.isInit() + ", landscape: " + VigameLoader.isLandscape());
			Intent login = shadowOf(game).getNextStartedActivity();
			System.out.println("automatic login: " + login.getComponent().getShortClassName() + " function_code " + login.getIntExtra("function_code", 0));
			// Polls up to 300 times with 10 ms sleeps, because the server answers on its own
			// thread. The loop stops once a dialog has been shown and is no longer showing;
			// otherwise it runs out without a message.
			for (int i = 0; i < 300; i++) {
				ShadowLooper.idleMainLooper();
				Dialog progress = ShadowDialog.getLatestDialog();
				if (progress != null && !progress.isShowing()) {
					System.out.println("user-info fetch done (progress dialog closed)");
					break;
				}
				Thread.sleep(10);
			}
		} finally {
			server.stop();
		}
	}
}
