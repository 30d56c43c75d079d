/*
 * Calls Matrix.initInApplication when the Application is created, ahead of any Activity-level
 * agent work.
 */
package com.lanreLio.PayAgents;

import android.app.Application;

import com.lanreLio.BasePayApplicationAgent;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

public class QihooApplicationAgent extends BasePayApplicationAgent {
	@Override
	public final void onApplicationCreate(final Application application){
		Matrix.initInApplication(application);
	}
}
