/*
 * Finishes a login after the user-info fetch. It closes the progress dialog and then stores the
 * result in the shared QihooApi. Only a result with a user id updates userInfo for later orders,
 * resets both validity flags and calls the login listener.
 */
package com.ralbeFen.Qihoo;

import android.app.ProgressDialog;

import com.ralbeFen.Qihoo.utils.QihooUserInfo;
import com.ralbeFen.Qihoo.utils.QihooUserInfoListener;

final class UserInfoCallback implements QihooUserInfoListener {
    final QihooApi         api;
    final ProgressDialog   dialog;
    final QihooApi.LoginListener li;

    UserInfoCallback(final QihooApi sdk, final ProgressDialog dlg, final QihooApi.LoginListener loginListener) {
        api = sdk;
        dialog = dlg;
        li = loginListener;
    }

    @Override
    public final void onUserInfo(QihooUserInfo info) {
        dialog.dismiss();
        // On a failed fetch, userInfo is cleared, the validity flags are left unchanged and no
        // listener is called.
        if (null == info || !info.hasUserId()) {
            api.userInfo = null;
        } else {
            api.userInfo = info;
            // A new login makes the access token and the QT valid again.
            QihooApi.accessTokenValid = true;
            QihooApi.qtValid = true;
            if (null != li) {
                li.onLoggedIn();
            }
        }
    }
}
