/*
 * Creates a WebDialog for the given URL with an empty title, registers a NativeWebDialogCallback
 * on it and calls its a().
 */
package com.selnoVio;

import com.google.extra.WebDialog;

final class NativeWebDialogTask
  implements Runnable
{
  final CoreManager manager;
  final String url;

  NativeWebDialogTask(CoreManager manager, String url)
  {
    this.manager = manager;
    this.url = url;
  }

  public final void run()
  {
    // Storing the dialog on the manager is what lets ShowDialogTask reach it later; each run
    // replaces the previous one.
    this.manager.webDialog = new WebDialog(this.manager.activity, "", this.url);
    this.manager.webDialog.a(new NativeWebDialogCallback(this));
    this.manager.webDialog.a();
  }
}
