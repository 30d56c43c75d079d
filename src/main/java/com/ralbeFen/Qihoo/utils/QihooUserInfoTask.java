/*
 * Fetches user info for a token and app key over HTTP and hands the parsed QihooUserInfo, or null,
 * to a listener.
 */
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

  public final void fetch(Context context, String token, String appKey, QihooUserInfoListener listener)
  {
    String url = "http://ad.userinfo-host.example:8998/QihooUser?act=get_user&scope=basic&token=" + Uri.encode(token) + "&appkey=" + Uri.encode(appKey);
    // At most one request runs per instance, so a pending one is cancelled first. A fresh
    // SdkHttpTask is then built because an AsyncTask can execute only once.
    if (this.httpTask != null)
      this.httpTask.cancel(true);
    this.httpTask = new SdkHttpTask(context);
    this.httpTask.start(new UserInfoTaskCallback(this, listener), url);
  }

  public final boolean cancel()
  {
    if (this.httpTask != null)
      return this.httpTask.cancel(true);
    return false;
  }
}
