/*
 * Bridges an SdkHttpCallback to a QihooUserInfoListener: a cancellation reports null, and a result
 * is parsed first. Either way, the owning task's httpTask is cleared, so its cancel() then returns
 * false.
 */
package com.ralbeFen.Qihoo.utils;

final class UserInfoTaskCallback
  implements SdkHttpCallback
{
  final QihooUserInfoTask task;
  final QihooUserInfoListener callback;

  UserInfoTaskCallback(QihooUserInfoTask task, QihooUserInfoListener listener)
  {
    this.task = task;
    this.callback = listener;
  }

  @Override
  public final void onCancel()
  {
    this.callback.onUserInfo(null);
    this.task.httpTask = null;
  }

  @Override
  public final void onResult(String result)
  {
    // A failed request arrives as null, which parse turns into null for the listener.
    this.callback.onUserInfo(QihooUserInfo.parse(result));
    this.task.httpTask = null;
  }
}
