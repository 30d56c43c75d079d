/*
 * Answers PayManager.login for the 360 channel by calling QihooApi.loginWithUi with a null
 * callback.
 */
package com.lanreLio.PayAgents;

import com.lanreLio.PayManager;
import com.ralbeFen.Qihoo.QihooApi;

/**
 * The game's login request: shows the 360 login.
 */
final class QihooLoginListener implements PayManager.LoginListener {
	final QihooAgent agent;

	QihooLoginListener(QihooAgent qihooAgent) {
		agent = qihooAgent;
	}

	@Override
	public final void onLogin() {
		QihooApi.getInstance().loginWithUi(null);
	}
}
