// Stand-in for the Torch ad SDK (ad service, not served by any registry).
// initSdk keeps the app id; loaders fail to load until it has been called.
package com.ak.torch.shell;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ak.torch.game.common.listeners.BannerAdListener;
import com.ak.torch.game.common.listeners.InterstitialAdListener;
import com.ak.torch.game.common.listeners.RwdVdAdListener;
import com.ak.torch.shell.loader.banner.BannerAdLoader;
import com.ak.torch.shell.loader.interstital.InterstitialAdLoader;
import com.ak.torch.shell.loader.rewardvideo.RwdVdAdLoader;

public class TorchAd {
	public static String appId;

	public static void initSdk(Context context, String appKey, boolean debug, boolean useTestServer) {
		appId = appKey;
	}

	public static BannerAdLoader getBannerAdLoader(Activity activity, String adSpaceId, ViewGroup container,
			BannerAdListener listener) {
		return new BannerAdLoader(activity, container, listener);
	}

	public static InterstitialAdLoader getInterstitialAdLoader(Activity activity, String adSpaceId,
			InterstitialAdListener listener) {
		return new InterstitialAdLoader(activity, listener);
	}

	public static RwdVdAdLoader getRwdVdAdLoader(Activity activity, String adSpaceId, RwdVdAdListener listener,
			boolean portrait) {
		return new RwdVdAdLoader(activity, listener);
	}
}
