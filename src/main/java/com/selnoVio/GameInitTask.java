/*
 * Wraps the call GameHelper.b().c() in a Runnable so it can be handed to anything that executes
 * Runnables.
 */
package com.selnoVio;

import com.google.extra.GameHelper;

final class GameInitTask
implements Runnable
{
	final CoreManager manager;

	GameInitTask(CoreManager manager)
	{
		this.manager = manager;
	}

	public final void run()
	{
		GameHelper.b().c();
	}
}
