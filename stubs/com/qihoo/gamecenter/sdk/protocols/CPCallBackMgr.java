// Stand-in for the 360 game SDK (sign-in and billing service, not served by any registry).
package com.qihoo.gamecenter.sdk.protocols;

import android.content.Context;

public class CPCallBackMgr {
	/** How the SDK asks the game for something, e.g. code 258: show the login. */
	public interface MatrixCallBack {
		void execute(Context context, int functionCode, String extraData);
	}
}
