// Stand-in for the Torch ad SDK (ad service, not served by any registry).
package com.ak.torch.game.common.listeners;

public interface InterstitialAdListener {
	void onAdShow();

	void onAdLoadFailed(int errorCode, String errorMsg);

	void onAdLoadSuccess();

	void onAdClick();

	void onAdClose();
}
