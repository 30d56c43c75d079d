package com.selnoVio;

import com.google.extra.WebDialog;

final class WebDialogNoOpCallback
implements WebDialog.d
{
	final WebDialogTask parent;

	WebDialogNoOpCallback(WebDialogTask paramWebDialogTask)
	{
		this.parent = paramWebDialogTask;
	}

	public final void a()
	{
	}
}
