package com.selnoVio;

final class ShowDialogTask
implements Runnable
{
	final CoreManager manager;

	ShowDialogTask(CoreManager paramCoreManager)
	{
		this.manager = paramCoreManager;
	}

	public final void run()
	{
		manager.webDialog.show();
	}
}
