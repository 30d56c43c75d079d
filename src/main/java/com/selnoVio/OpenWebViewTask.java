/*
 * Launches the PsWebView activity for a URL, passing the URL inside a Defender object under the
 * extra key "info".
 */
package com.selnoVio;

import android.content.Intent;

import com.google.dmservice.Defender;
import com.google.psoffers.PsWebView;

final class OpenWebViewTask
  implements Runnable
{
  final CoreManager manager;
  final String url;

  OpenWebViewTask(CoreManager manager, String url)
  {
    this.manager = manager;
    this.url = url;
  }

  public final void run()
  {
    Intent intent = new Intent(manager.getContext(), PsWebView.class);
    Defender defender = new Defender();
    // The receiving activity gets the URL only through this field of the "info" extra.
    defender.j = this.url;
    intent.putExtra("info", defender);
    manager.getContext().startActivity(intent);
  }
}
