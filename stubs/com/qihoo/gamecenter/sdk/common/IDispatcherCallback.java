// Stand-in for the 360 game SDK (sign-in and billing service, not served by any registry).
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
	void onFinished(String data);
}
