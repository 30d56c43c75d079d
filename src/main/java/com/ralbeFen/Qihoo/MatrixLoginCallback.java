/*
 * Lets the SDK ask for the login screen. Code 258 is the same function code that loginWithUi
 * sends, and it opens that screen with a listener that ignores success.
 */
package com.ralbeFen.Qihoo;

import android.content.Context;

import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

final class MatrixLoginCallback implements CPCallBackMgr.MatrixCallBack {
    final QihooApi api;

    MatrixLoginCallback(final QihooApi sdk) {
        api = sdk;
    }

    @Override
    public final void execute(Context co, int what, String extraData) {
        // SDK 请求显示登录界面
        if (what == 258) {
            api.loginWithUi(new LoginSuccessListener(this));
        }
    }
}
