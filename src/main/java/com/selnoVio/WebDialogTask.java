/*
 * Builds a WebDialog with the given title and URL, attaches a no-op callback and shows it at once;
 * unlike NativeWebDialogTask, it keeps no reference on the manager.
 */
package com.selnoVio;

import com.google.extra.WebDialog;

final class WebDialogTask
	implements Runnable
{
	final CoreManager manager;
	final String title;
	final String url;

	WebDialogTask(CoreManager manager, String title, String url)
	{
		this.manager = manager;
		this.title = title;
		this.url = url;
	}

	public final void run()
	{
		WebDialog webDialog = new WebDialog(manager.activity, title, url);
		webDialog.a(new WebDialogNoOpCallback(this));
		webDialog.show();
	}
}
