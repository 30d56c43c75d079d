/*
 * Shows an alert asking whether to open network settings; the positive button is handled by
 * OpenSettingsListener, and the negative one only dismisses.
 */
package com.selnoVio;

import android.app.AlertDialog;

final class NetworkSettingsPrompt
implements Runnable
{
	final CoreManager manager;

	NetworkSettingsPrompt(CoreManager manager)
	{
		this.manager = manager;
	}

	public final void run()
	{
		new AlertDialog.Builder(manager.activity).setTitle("网络设置提示").setMessage("网络连接不可用,是否进行设置?").setPositiveButton("设置", new OpenSettingsListener(this)).setNegativeButton("取消", new DialogDismissListener(this)).show();
	}
}
