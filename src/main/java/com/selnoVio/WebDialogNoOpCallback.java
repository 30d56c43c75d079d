/*
 * WebDialog callback for WebDialogTask whose a() does nothing, so that dialog reports nothing
 * back.
 */
package com.selnoVio;

import com.google.extra.WebDialog;

final class WebDialogNoOpCallback
implements WebDialog.d
{
	final WebDialogTask parent;

	WebDialogNoOpCallback(WebDialogTask parent)
	{
		this.parent = parent;
	}

	public final void a()
	{
	}
}
