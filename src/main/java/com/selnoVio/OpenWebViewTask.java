package com.selnoVio;

import android.content.Intent;

import com.google.dmservice.Defender;
import com.google.psoffers.PsWebView;

final class OpenWebViewTask
  implements Runnable
{
  final CoreManager manager;
  final String url;

  OpenWebViewTask(CoreManager paramCoreManager, String paramString)
  {
    this.manager = paramCoreManager;
    this.url = paramString;
  }

  public final void run()
  {
    Intent localIntent = new Intent(manager.getContext(), PsWebView.class);
    Defender localDefender = new Defender();
    localDefender.j = this.url;
    localIntent.putExtra("info", localDefender);
    manager.getContext().startActivity(localIntent);
  }
}
