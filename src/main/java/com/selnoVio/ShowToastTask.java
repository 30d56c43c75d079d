/*
 * Shows the message as a short toast using the manager's context, so it needs to run on a thread
 * with a Looper, such as the main one.
 */
package com.selnoVio;

import android.widget.Toast;

final class ShowToastTask
  implements Runnable
{
  final CoreManager manager;
  final String message;

  ShowToastTask(CoreManager manager, String message)
  {
    this.manager = manager;
    this.message = message;
  }

  public final void run()
  {
    Toast.makeText(manager.getContext(), this.message, Toast.LENGTH_SHORT).show();
  }
}
