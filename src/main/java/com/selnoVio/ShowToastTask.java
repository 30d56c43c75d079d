package com.selnoVio;

import android.widget.Toast;

final class ShowToastTask
  implements Runnable
{
  final CoreManager manager;
  final String message;

  ShowToastTask(CoreManager paramCoreManager, String paramString)
  {
    this.manager = paramCoreManager;
    this.message = paramString;
  }

  public final void run()
  {
    Toast.makeText(manager.getContext(), this.message, 0).show();
  }
}
