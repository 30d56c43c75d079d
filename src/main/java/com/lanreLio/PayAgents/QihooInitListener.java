/*
 * Init listener for the 360 channel: once PayManager reports the agent initialised, it asks
 * QihooApi for a login without UI and passes no callback.
 */
package com.lanreLio.PayAgents;

import android.app.Activity;

import com.lanreLio.PayManager;
import com.ralbeFen.Qihoo.QihooApi;

/**
 * Runs once the agent is initialised: starts the 360 automatic login.
 */
final class QihooInitListener implements PayManager.InitListener {
	final QihooAgent agent;
	final Activity activity;

	QihooInitListener(QihooAgent qihooAgent, Activity act) {
		agent = qihooAgent;
		activity = act;
	}

	@Override
	public final void onInitFinish() {
		QihooApi.getInstance().login(null);
	}
}
