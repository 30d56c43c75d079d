package com.selnoVio;

import android.app.Activity;

final class EnterMainActivityTask
  implements Runnable
{
  final Activity activity;

  EnterMainActivityTask(Activity paramActivity)
  {
    this.activity = paramActivity;
  }

  public final void run()
  {
    VigameStartActivity.enterMainActivity(this.activity);
  }
}
