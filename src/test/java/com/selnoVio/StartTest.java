/*
 * Checks the start sequence. The launcher opens MainActivity exactly once, only after the splash
 * time. A later start timeout, or a splash ending on another start activity, only finishes that
 * activity. The game's onCreate hook records the orientation, initialises the helper and the pay
 * agent, and opens the automatic login once. Static state in VigameStartActivity and VigameLoader
 * is set before each check, so leftovers from another test don't decide the result.
 */
package com.selnoVio;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.example.game.MainActivity;
import com.google.extra.GameHelper;
import com.lanreLio.PayAgents.QihooAgent;
import com.norneVio.SplashManager;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherStartsTheGameOnceAfterTheSplash() {
		Application app = RuntimeEnvironment.getApplication();
		// The Application must have handed itself to the SDK before any activity runs.
		assertSame(app, Matrix.application);
		// Resets the static guard so this test decides for itself whether the game gets started.
		VigameStartActivity.mainActivityStarted = false;
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		VigameStartActivity start = Robolectric.buildActivity(VigameStartActivity.class, launch).setup().get();
		// Nothing may start during setup: the game waits for the splash.
		assertNull(shadowOf(start).getNextStartedActivity());

		ShadowLooper.idleMainLooper(SplashManager.SPLASH_TIME, MILLISECONDS);
		assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		// The launcher finishes itself once it has handed over to the game.
		assertTrue(start.isFinishing());
		// the start timeout after the splash, and a splash ending on a later start activity, only close
		ShadowLooper.idleMainLooper(VigameStartActivity.START_TIMEOUT, MILLISECONDS);
		// Built without the launch intent, as a second start activity.
		VigameStartActivity later = Robolectric.buildActivity(VigameStartActivity.class).setup().get();
		new SplashEnterListener(later).onEnterMainActivity(later);
		assertNull(shadowOf(start).getNextStartedActivity());
		// Neither the first nor the later start activity may start the game again.
		assertNull(shadowOf(later).getNextStartedActivity());
		assertTrue(later.isFinishing());
	}

	/**
	 * The "land" qualifier gives a landscape configuration, so isLandscape and the login's
	 * screen_orientation extra are expected to be true.
	 */
	@Test
	@Config(qualifiers = "land")
	public void gameHookKeepsOrientationAndInitsPayOnce() {
		// A fresh agent, so isInit can only be true through this activity's hook.
		VigameLoader.payAgent = new QihooAgent();
		ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(VigameLoader.isLandscape());
		assertTrue(GameHelper.b().initialised);
		assertTrue(VigameLoader.payAgent.isInit());
		Intent autoLogin = shadowOf(game.get()).getNextStartedActivity();
		assertEquals(257, autoLogin.getIntExtra("function_code", 0));
		assertTrue(autoLogin.getBooleanExtra("screen_orientation", false));

		// A second call of the hook must not open another login.
		VigameLoader.activityOnCreate(game.get());
		assertNull(shadowOf(game.get()).getNextStartedActivity());
	}
}
