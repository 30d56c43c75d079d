/*
 * Handles the negative button of the network settings prompt by closing the dialog and doing
 * nothing more.
 */
package com.selnoVio;

import android.content.DialogInterface;

final class DialogDismissListener
implements DialogInterface.OnClickListener
{
	final NetworkSettingsPrompt prompt;

	DialogDismissListener(NetworkSettingsPrompt prompt)
	{
		this.prompt = prompt;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
