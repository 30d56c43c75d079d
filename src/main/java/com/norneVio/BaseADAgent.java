/*
 * Base of an ad channel: init keeps the activity, loadAdSource receives the SDK's app id, and each
 * ad kind has load and open calls, most also a close, that report through the ADParam passed in.
 */
package com.norneVio;

import android.app.Activity;

/**
 * An ad channel. The host creates the agent, calls init and loadAdSource, then loads and opens
 * ads through it with one ADParam each, whose state it reads back.
 */
public abstract class BaseADAgent {
	protected Activity mActivity;
	protected boolean mInitFinished = false;

	/**
	 * Only stores the activity and reports success; an override that skips this call leaves
	 * mActivity null.
	 */
	public boolean init(Activity activity) {
		mActivity = activity;
		return true;
	}

	/**
	 * mInitFinished becomes true only here, so init alone leaves it false.
	 */
	public void onInitFinish() {
		mInitFinished = true;
	}

	public abstract String getAgentName();

	public abstract void loadAdSource(ADSourceParam adSourceParam);

	public abstract void loadSplash(ADParam adParam);

	public abstract void openSplash(ADParam adParam);

	public abstract void loadIntersitial(ADParam adParam);

	public abstract void openIntersitial(ADParam adParam);

	public abstract void closeIntersitial(ADParam adParam);

	public abstract void loadBanner(ADParam adParam);

	public abstract void openBanner(ADParam adParam);

	public abstract void closeBanner(ADParam adParam);

	public abstract void loadVideo(ADParam adParam);

	public abstract void openVideo(ADParam adParam);

	public abstract void closeVideo(ADParam adParam);

	public abstract void loadOfferWall(ADParam adParam);

	public abstract void openOfferWall(ADParam adParam);
}
