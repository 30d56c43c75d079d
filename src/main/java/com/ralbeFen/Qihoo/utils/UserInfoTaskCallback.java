package com.ralbeFen.Qihoo.utils;

final class UserInfoTaskCallback
  implements SdkHttpCallback
{
  final com.ralbeFen.Qihoo.utils.QihooUserInfoTask task;
  final QihooUserInfoListener callback;

  UserInfoTaskCallback(com.ralbeFen.Qihoo.utils.QihooUserInfoTask paramQihooUserInfoTask, QihooUserInfoListener listener)
  {
    this.task = paramQihooUserInfoTask;
    this.callback = listener;
  }

  @Override
  public final void onCancel()
  {
    this.callback.onUserInfo(null);
    this.task.httpTask = null;
  }

  @Override
  public final void onResult(String paramString)
  {
    QihooUserInfo localQihooUserInfo = QihooUserInfo.parse(paramString);
    this.callback.onUserInfo(localQihooUserInfo);
    this.task.httpTask = null;
  }
}
