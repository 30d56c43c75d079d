// Stand-in for the Torch ad SDK (ad service, not served by any registry).
// loadAds loads the ad and shows it at once.
package com.ak.torch.shell.loader.interstital;

import android.app.Activity;

import com.ak.torch.game.common.listeners.InterstitialAdListener;
import com.ak.torch.shell.TorchAd;
import com.ak.torch.shell.loader.AdDialog;

public class InterstitialAdLoader {
	private final Activity activity;
	private final InterstitialAdListener listener;

	public InterstitialAdLoader(Activity activity, InterstitialAdListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void loadAds() {
		if (TorchAd.appId == null) {
			listener.onAdLoadFailed(-1, "sdk not initialised");
			return;
		}
		listener.onAdLoadSuccess();
		new AdDialog(activity, "AD", new Runnable() {
			@Override
			public void run() {
				listener.onAdClick();
			}
		}, new Runnable() {
			@Override
			public void run() {
				listener.onAdClose();
			}
		}).show();
		listener.onAdShow();
	}
}
