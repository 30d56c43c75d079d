/*
 * Callback for the WebDialog built by NativeWebDialogTask; when the dialog invokes a(), it reports
 * true to CoreManagerNative.nativeWebDialogLoadFinish.
 */
package com.selnoVio;

import com.google.extra.WebDialog;

final class NativeWebDialogCallback
  implements WebDialog.d
{
  final NativeWebDialogTask parent;

  NativeWebDialogCallback(NativeWebDialogTask parent)
  {
    this.parent = parent;
  }

  public final void a()
  {
    CoreManagerNative.nativeWebDialogLoadFinish(true);
  }
}
