package com.selnoVio;

import android.app.Activity;

import com.norneVio.SplashManager;

final class SplashEnterListener
  implements SplashManager.SplashCallback
{
  final VigameStartActivity activity;

  SplashEnterListener(VigameStartActivity paramVigameStartActivity)
  {
    this.activity = paramVigameStartActivity;
  }

  public final void onEnterMainActivity(Activity paramActivity)
  {
    if (!VigameStartActivity.mainActivityStarted)
      VigameStartActivity.enterMainActivity(paramActivity);
    else
      paramActivity.finish();
  }
}
