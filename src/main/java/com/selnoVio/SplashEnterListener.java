/*
 * Handles the end of the splash screen by opening the main activity unless
 * VigameStartActivity.mainActivityStarted is already true. In that case the given activity is
 * finished instead.
 */
package com.selnoVio;

import android.app.Activity;

import com.norneVio.SplashManager;

final class SplashEnterListener
  implements SplashManager.SplashCallback
{
  final VigameStartActivity activity;

  SplashEnterListener(VigameStartActivity activity)
  {
    this.activity = activity;
  }

  /**
   * The parameter shadows the field of the same name, so both branches act on the activity passed
   * in, not the stored one.
   */
  public final void onEnterMainActivity(Activity activity)
  {
    if (!VigameStartActivity.mainActivityStarted)
      VigameStartActivity.enterMainActivity(activity);
    else
      activity.finish();
  }
}
