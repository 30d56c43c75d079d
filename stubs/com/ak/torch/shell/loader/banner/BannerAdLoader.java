// Stand-in for the Torch ad SDK (ad service, not served by any registry).
// loadAds puts a plain banner view into the container; destroy takes it out.
package com.ak.torch.shell.loader.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.torch.game.common.listeners.BannerAdListener;
import com.ak.torch.shell.TorchAd;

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
		banner = new TextView(activity);
		banner.setText("AD");
		banner.setGravity(Gravity.CENTER);
		banner.setTextColor(Color.WHITE);
		banner.setBackgroundColor(Color.rgb(0, 90, 160));
		banner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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
