/*
 * Button handler of the network prompt dialog: it opens the system wireless settings.
 */
package com.selnoVio;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class OpenSettingsListener
implements DialogInterface.OnClickListener
{
	final NetworkSettingsPrompt prompt;

	OpenSettingsListener(NetworkSettingsPrompt paramNetworkSettingsPrompt)
	{
		this.prompt = paramNetworkSettingsPrompt;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		// The intent is started from the manager's context, which is the game's activity, so it
		// needs no new-task flag.
		prompt.manager.getContext().startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
