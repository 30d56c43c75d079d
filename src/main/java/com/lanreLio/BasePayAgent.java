/*
 * Base of a pay channel: a subclass starts its SDK in init, calls onInitFinish when ready, and
 * after each purchase sets the PayParams result and calls onPayFinish. Both callbacks go through
 * the PayManager singleton to whatever listener the game registered. initFeeInfo fills feeInfo
 * from the subclass's fee file so the agent can look up fee items.
 */
package com.lanreLio;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * A pay channel. PayManager hands it the game's PayParams; the agent sets the result and calls
 * onPayFinish, which hands them back to the game.
 */
public abstract class BasePayAgent {
	/**
	 * Starts empty, so every lookup returns null until initFeeInfo succeeds; a failed load keeps
	 * whatever this held before.
	 */
	protected FeeInfo feeInfo = new FeeInfo();
	private boolean inited = false;

	public abstract int getPayType();

	public abstract int getPayAttribute();

	public abstract boolean init(Activity activity);

	public abstract void pay(Activity activity, PayParams params);

	public abstract String getFeeInfoFileName();

	public final boolean isInit() {
		return inited;
	}

	/**
	 * Marks the agent initialised and runs PayManager's init listener.
	 */
	public final void onInitFinish() {
		inited = true;
		PayManager.getInstance().onInitFinish();
	}

	public final void onPayFinish(PayParams params) {
		PayManager.getInstance().onPayFinish(params);
	}

	/**
	 * Loads the fee file named by getFeeInfoFileName from the assets.
	 */
	protected final void initFeeInfo(Context context) {
		try (InputStream in = context.getAssets().open(getFeeInfoFileName())) {
			feeInfo = FeeInfo.parse(in);
		} catch (Exception e) {
			Log.e("BasePayAgent", "fee file " + getFeeInfoFileName() + " not loaded", e);
		}
	}
}
