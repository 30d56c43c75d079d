package com.selnoVio;

import com.google.extra.WebDialog;

final class WebDialogTask
	implements Runnable
{
	final CoreManager manager;
	final String title;
	final String url;

	WebDialogTask(CoreManager paramCoreManager, String paramString1, String paramString2)
	{
		this.manager = paramCoreManager;
		this.title = paramString1;
		this.url = paramString2;
	}

	public final void run()
	{
		WebDialog localWebDialog = new WebDialog(manager.activity, title, url);
		localWebDialog.a(new WebDialogNoOpCallback(this));
		localWebDialog.show();
	}
}
