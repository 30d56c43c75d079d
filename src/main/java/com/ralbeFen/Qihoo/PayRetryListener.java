/*
 * Retries a payment once the relogin that PayCallback starts after a token error has loaded user
 * info again.
 */
package com.ralbeFen.Qihoo;

import android.content.Intent;

import com.ralbeFen.Qihoo.payment.QihooPayInfo;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

final class PayRetryListener implements QihooApi.LoginListener {
    final QihooApi                  api;
    final QihooApi.PayCallback callback;

    PayRetryListener(final QihooApi sdk, final QihooApi.PayCallback payCallback) {
        api = sdk;
        callback = payCallback;
    }

    @Override
    public final void onLoggedIn() {
        // Rebuilds the order so it carries the new user id. The new PayCallback has no payInfo, so
        // a second token error does not start another relogin.
        QihooPayInfo payInfo =
                api.buildPayInfo(callback.payInfo.getServerId(), callback.payInfo.getRoleId(), callback.payInfo.getProductName());
        Intent intent = api.buildPayIntent(payInfo);

        Matrix.invokeActivity(api.activity, intent, api.new PayCallback(callback.listener, null));
    }
}
