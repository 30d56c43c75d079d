/*
 * Bridges one QihooApi payment back to the game: each outcome writes its code into the PayParams
 * the callback was built with and returns it through the agent.
 */
package com.lanreLio.PayAgents;

import com.lanreLio.PayParams;
import com.ralbeFen.Qihoo.QihooApi;

/**
 * Turns the 360 payment result into the PayParams result (0 success, 1 failure, 2 cancel) and
 * hands the purchase back.
 */
final class QihooPayCallback implements QihooApi.PayListener {
	final QihooAgent agent;
	final PayParams params;

	QihooPayCallback(QihooAgent qihooAgent, PayParams payParams) {
		agent = qihooAgent;
		params = payParams;
	}

	@Override
	public final void onPaySuccess(int statusCode, String message) {
		finish(0);
	}

	@Override
	public final void onPayFailed(int statusCode, String message) {
		finish(1);
	}

	@Override
	public final void onPayCancel(int statusCode, String message) {
		finish(2);
	}

	/**
	 * The SDK's status code and message are dropped, and only the kind of outcome decides the
	 * result. The result is set before onPayFinish so that the game's listener reads it.
	 */
	private void finish(int result) {
		params.setPayResult(result);
		agent.onPayFinish(params);
	}
}
