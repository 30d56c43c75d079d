/*
 * Singleton the game calls for toasts, web dialogs, update prompts and network-gated requests.
 * Each public call wraps its work in a task object and hands it to the activity set by init, so
 * callers may be on any thread. The tasks reach back into this manager for its context.
 */
package com.selnoVio;

import android.app.Activity;
import android.content.Context;

import com.google.extra.WebDialog;

import java.util.HashMap;

/**
 * What the game calls for its UI: each call runs its task on the UI thread of the game's activity.
 */
public class CoreManager {
	static CoreManager instance = null;

	public static CoreManager getInstance() {
		if (instance == null) {
			instance = new CoreManager();
		}
		return instance;
	}

	/**
	 * Set by init and used by every call; any call made before init fails on a null activity.
	 */
	Activity activity;
	WebDialog webDialog;

	/**
	 * Started by the loader for the game's activity; initialises the game helper.
	 */
	public void init(Activity activity) {
		this.activity = activity;
		runOnUiThread(new GameInitTask(this));
	}

	Context getContext() {
		return activity;
	}

	void onNetworkUnavailable() {
		runOnUiThread(new NetworkSettingsPrompt(this));
	}

	public void showToast(String message) {
		runOnUiThread(new ShowToastTask(this, message));
	}

	public void openWebDialog(String title, String url) {
		runOnUiThread(new WebDialogTask(this, title, url));
	}

	/** Loads the url into a dialog that showNativeWebDialog shows later. */
	public void loadNativeWebDialog(String url) {
		runOnUiThread(new NativeWebDialogTask(this, url));
	}

	/**
	 * Shows the dialog that loadNativeWebDialog prepared, so that call must come first.
	 */
	public void showNativeWebDialog() {
		runOnUiThread(new ShowDialogTask(this));
	}

	public void gameInvoke(String url) {
		runOnUiThread(new NetworkGatedGameInvokeTask(this, url));
	}

	public void gameRequest(String url) {
		runOnUiThread(new NetworkGatedGameRequestTask(this, url));
	}

	public void openWebView(String url) {
		runOnUiThread(new OpenWebViewTask(this, url));
	}

	/** Shows the update prompt for version, downurl, tips, flag and progressType. */
	public void checkUpdate(HashMap<String, String> info) {
		runOnUiThread(new UpdateCheckTask(this, info));
	}

	/**
	 * Activity.runOnUiThread runs the task at once when already on the UI thread and otherwise
	 * posts it, so calls made from one thread keep their order.
	 */
	private void runOnUiThread(Runnable task) {
		activity.runOnUiThread(task);
	}
}
