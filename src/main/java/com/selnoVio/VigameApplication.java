/*
 * Runs the Qihoo pay agent's application hook on every process start, after Application.onCreate
 * has run.
 */
package com.selnoVio;

import android.app.Application;

import com.lanreLio.PayAgents.QihooApplicationAgent;

/**
 * The game's Application: hands itself to the pay agent's application hook.
 */
public class VigameApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		new QihooApplicationAgent().onApplicationCreate(this);
	}
}
