/*
 * Singleton that holds the current activity, pay agent and the game's listeners. The game
 * registers its listeners and then calls init; the agent reports back through onInitFinish and
 * onPayFinish. These reach only the listener set at that moment and are dropped silently when none
 * is set. pay and login just delegate, to the agent and to the login listener.
 */
package com.lanreLio;

import android.app.Activity;

/**
 * The game's single entry to payment and login: it initialises the pay agent for an activity,
 * hands purchases to it and returns each finished purchase to the game's result listener.
 */
public class PayManager {
	/**
	 * Created lazily by the first getInstance and kept for the whole process, so a later init
	 * replaces both the agent and the activity.
	 */
	static PayManager instance = null;

	public static PayManager getInstance() {
		if (instance == null) {
			instance = new PayManager();
		}
		return instance;
	}

	private Activity activity;
	private BasePayAgent payAgent;
	private LoginListener loginListener;
	private InitListener initListener;
	private PayResultListener payResultListener;
	private int loginType;

	/**
	 * Initialises the agent for the activity; the agent's onInitFinish then runs the init listener.
	 */
	public void init(Activity activity, BasePayAgent agent) {
		this.activity = activity;
		this.payAgent = agent;
		agent.init(activity);
	}

	public void setLoginListener(LoginListener listener) {
		loginListener = listener;
	}

	public void setLoginType(int type) {
		loginType = type;
	}

	public void setInitListener(InitListener listener) {
		initListener = listener;
	}

	public void setPayResultListener(PayResultListener listener) {
		payResultListener = listener;
	}

	public void login() {
		if (loginListener != null) {
			loginListener.onLogin();
		}
	}

	/**
	 * Needs init first, because before it payAgent is null.
	 */
	public void pay(PayParams params) {
		payAgent.pay(activity, params);
	}

	void onInitFinish() {
		if (initListener != null) {
			initListener.onInitFinish();
		}
	}

	void onPayFinish(PayParams params) {
		if (payResultListener != null) {
			payResultListener.onPayFinish(params);
		}
	}

	public interface InitListener {
		void onInitFinish();
	}

	public interface LoginListener {
		void onLogin();
	}

	public interface PayResultListener {
		void onPayFinish(PayParams params);
	}
}
