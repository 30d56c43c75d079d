/*
 * Builds an UpdateInfo from a string map and passes it, with the manager's context, to Updater.a.
 */
package com.selnoVio;

import com.google.extra.update.UpdateInfo;
import com.google.extra.update.Updater;

import java.util.HashMap;

final class UpdateCheckTask
  implements Runnable
{
  final CoreManager manager;
  final HashMap<String, String> info;

  UpdateCheckTask(CoreManager manager, HashMap<String, String> info)
  {
    this.manager = manager;
    this.info = info;
  }

  public final void run()
  {
    // Each missing key becomes an empty string, so UpdateInfo never receives null. A map with only
    // version set yields four empty fields.
    String version = this.info.get("version");
    if (version == null)
      version = "";
    String downUrl = this.info.get("downurl");
    if (downUrl == null)
      downUrl = "";
    String flag = this.info.get("flag");
    if (flag == null)
      flag = "";
    String tips = this.info.get("tips");
    if (tips == null)
      tips = "";
    String progressType = this.info.get("progressType");
    if (progressType == null)
      progressType = "";
    // The argument order differs from the reading order: tips comes before flag.
    Updater.a(this.manager.getContext(), new UpdateInfo(version, downUrl, tips, flag, progressType));
  }
}
