/*
 * Shows the dialog that NativeWebDialogTask stored in manager.webDialog, so that task must have
 * run first.
 */
package com.selnoVio;

final class ShowDialogTask
implements Runnable
{
	final CoreManager manager;

	ShowDialogTask(CoreManager manager)
	{
		this.manager = manager;
	}

	public final void run()
	{
		manager.webDialog.show();
	}
}
