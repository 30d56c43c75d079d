package com.selnoVio;

import com.google.extra.update.UpdateInfo;
import com.google.extra.update.Updater;

import java.util.HashMap;

final class UpdateCheckTask
  implements Runnable
{
  final CoreManager manager;
  final HashMap info;

  UpdateCheckTask(CoreManager paramCoreManager, HashMap paramHashMap)
  {
    this.manager = paramCoreManager;
    this.info = paramHashMap;
  }

  public final void run()
  {
    Object localObject1 = (String)this.info.get("version");
    Object localObject2 = localObject1;
    if (localObject1 == null)
      localObject2 = "";
    Object localObject3 = (String)this.info.get("downurl");
    localObject1 = localObject3;
    if (localObject3 == null)
      localObject1 = "";
    Object localObject4 = (String)this.info.get("flag");
    localObject3 = localObject4;
    if (localObject4 == null)
      localObject3 = "";
    Object localObject5 = (String)this.info.get("tips");
    localObject4 = localObject5;
    if (localObject5 == null)
      localObject4 = "";
    Object localObject6 = (String)this.info.get("progressType");
    localObject5 = localObject6;
    if (localObject6 == null)
      localObject5 = "";
    localObject6 = new UpdateInfo((String)localObject2, (String)localObject1, (String)localObject4, (String)localObject3, (String)localObject5);
    Updater.a(this.manager.getContext(), (UpdateInfo)localObject6);
  }
}
