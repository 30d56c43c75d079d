// Stand-in for the Torch ad SDK (ad service, not served by any registry).
// loadAds puts a plain banner view into the container; destroy takes it out.
package com.ak.torch.shell.loader.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.torch.game.common.listeners.BannerAdListener;
import com.ak.torch.shell.TorchAd;
import com.ak.torch.shell.loader.AdDialog;

public class BannerAdLoader {
	private final Activity activity;
	private final ViewGroup container;
	private final BannerAdListener listener;
	private TextView banner;

	public BannerAdLoader(Activity activity, ViewGroup container, BannerAdListener listener) {
		this.activity = activity;
		this.container = container;
		this.listener = listener;
	}

	public void loadAds() {
		if (TorchAd.appId == null) {
			listener.onAdLoadFailed(-1, "sdk not initialised");
			return;
		}
		listener.onAdLoadSuccess();
		banner = AdDialog.adView(activity, "AD", Color.rgb(0, 90, 160), new Runnable() {
			@Override
			public void run() {
				listener.onAdClick();
			}
		});
		container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
		listener.onAdShow();
	}

	public void destroy() {
		if (banner != null) {
			container.removeView(banner);
			banner = null;
		}
	}
}
