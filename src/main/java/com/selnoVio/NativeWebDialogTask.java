package com.selnoVio;

import com.google.extra.WebDialog;

final class NativeWebDialogTask
  implements Runnable
{
  final CoreManager manager;
  final String url;

  NativeWebDialogTask(CoreManager paramCoreManager, String paramString)
  {
    this.manager = paramCoreManager;
    this.url = paramString;
  }

  public final void run()
  {
    this.manager.webDialog = new WebDialog(this.manager.activity, "", this.url);
    this.manager.webDialog.a(new NativeWebDialogCallback(this));
    this.manager.webDialog.a();
  }
}
