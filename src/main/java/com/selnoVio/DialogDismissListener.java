package com.selnoVio;

import android.content.DialogInterface;

final class DialogDismissListener
implements DialogInterface.OnClickListener
{
	final NetworkSettingsPrompt prompt;

	DialogDismissListener(NetworkSettingsPrompt paramNetworkSettingsPrompt)
	{
		this.prompt = paramNetworkSettingsPrompt;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		paramDialogInterface.dismiss();
	}
}
