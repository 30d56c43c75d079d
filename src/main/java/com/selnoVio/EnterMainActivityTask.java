/*
 * Runnable that, when run, calls VigameStartActivity.enterMainActivity with the activity captured
 * at construction.
 */
package com.selnoVio;

import android.app.Activity;

final class EnterMainActivityTask
  implements Runnable
{
  final Activity activity;

  EnterMainActivityTask(Activity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    VigameStartActivity.enterMainActivity(this.activity);
  }
}
