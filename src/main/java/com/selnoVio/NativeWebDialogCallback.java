package com.selnoVio;

import com.google.extra.WebDialog;

final class NativeWebDialogCallback
  implements WebDialog.d
{
  final NativeWebDialogTask parent;

  NativeWebDialogCallback(NativeWebDialogTask paramNativeWebDialogTask)
  {
    this.parent = paramNativeWebDialogTask;
  }

  public final void a()
  {
    CoreManagerNative.nativeWebDialogLoadFinish(true);
  }
}
