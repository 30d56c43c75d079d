package com.ralbeFen.Qihoo.utils;

import android.content.Context;
import android.net.Uri;

public class QihooUserInfoTask
{
  SdkHttpTask httpTask;

  public static QihooUserInfoTask create()
  {
    return new QihooUserInfoTask();
  }

  public final void fetch(Context paramContext, String paramString1, String paramString2, QihooUserInfoListener listener)
  {
    String str = "http://ad.userinfo-host.example:8998/QihooUser?act=get_user&scope=basic&token=" + Uri.encode(paramString1) + "&appkey=" + Uri.encode(paramString2);
    if (this.httpTask != null)
      this.httpTask.cancel(true);
    this.httpTask = new SdkHttpTask(paramContext);
    this.httpTask.start(new UserInfoTaskCallback(this, listener), str);
  }

  public final boolean cancel()
  {
    boolean bool;
    if (this.httpTask != null)
      bool = this.httpTask.cancel(true);
    else
      bool = false;
    return bool;
  }
}
