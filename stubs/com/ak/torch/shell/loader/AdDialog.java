// Stand-in for the Torch ad SDK (ad service, not served by any registry).
// The full-screen ad the interstitial and video loaders show: a plain coloured view; a tap is a
// click, dismissing it closes the ad.
package com.ak.torch.shell.loader;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdDialog extends Dialog {
	public AdDialog(Activity activity, String text, final Runnable onClick, final Runnable onClose) {
		super(activity);
		setContentView(adView(activity, text, Color.rgb(160, 60, 0), onClick));
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				onClose.run();
			}
		});
	}

	/** A plain ad: the text, white on the colour; a tap is a click. */
	public static TextView adView(Activity activity, String text, int color, final Runnable onClick) {
		TextView view = new TextView(activity);
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(color);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClick.run();
			}
		});
		return view;
	}
}
