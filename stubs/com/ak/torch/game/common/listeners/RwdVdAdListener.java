// Stand-in for the Torch ad SDK (ad service, not served by any registry).
package com.ak.torch.game.common.listeners;

public interface RwdVdAdListener {
	void onAdVideoPlay();

	/** The video played to its end: the reward is due. */
	void onAdVideoStop();

	void onAdClick();

	void onAdClose();

	void onAdLoadSuccess();

	void onAdLoadFailed(int errorCode, String errorMsg);
}
