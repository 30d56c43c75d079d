// Stand-in for the Torch ad SDK (ad service, not served by any registry).
// show plays a "video" of VIDEO_TIME ms in a dialog; when it has played to its end the reward is
// due (onAdVideoStop); dismissing the dialog closes the ad.
package com.ak.torch.shell.loader.rewardvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ak.torch.game.common.listeners.RwdVdAdListener;
import com.ak.torch.shell.TorchAd;
import com.ak.torch.shell.loader.AdDialog;

public class RwdVdAdLoader {
	public static final long VIDEO_TIME = 15000;
	private final Activity activity;
	private final RwdVdAdListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean ready = false;

	public RwdVdAdLoader(Activity activity, RwdVdAdListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void loadAds() {
		if (TorchAd.appId == null) {
			listener.onAdLoadFailed(-1, "sdk not initialised");
			return;
		}
		ready = true;
		listener.onAdLoadSuccess();
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		ready = false;
		final Runnable end = new Runnable() {
			@Override
			public void run() {
				listener.onAdVideoStop();
			}
		};
		new AdDialog(activity, "VIDEO", new Runnable() {
			@Override
			public void run() {
				listener.onAdClick();
			}
		}, new Runnable() {
			@Override
			public void run() {
				handler.removeCallbacks(end);
				listener.onAdClose();
			}
		}).show();
		listener.onAdVideoPlay();
		handler.postDelayed(end, VIDEO_TIME);
	}
}
