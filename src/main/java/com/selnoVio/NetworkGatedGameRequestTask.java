/*
 * Same gate as NetworkGatedGameInvokeTask, but on a nonzero net state the URL goes to
 * GameHelper.b().b().
 */
package com.selnoVio;

import com.google.extra.GameHelper;
import com.google.extra.platform.Utils;

final class NetworkGatedGameRequestTask
  implements Runnable
{
  final CoreManager manager;
  final String url;

  NetworkGatedGameRequestTask(CoreManager manager, String url)
  {
    this.manager = manager;
    this.url = url;
  }

  public final void run()
  {
    if (Utils.get_net_state() == 0)
      manager.onNetworkUnavailable();
    else
      GameHelper.b().b(this.url);
  }
}
