/*
 * Attached to the progress dialog that LoginCallback shows while it fetches user info. When the
 * user cancels the dialog, the fetch task it was given is cancelled, and a null task is skipped.
 */
package com.ralbeFen.Qihoo;

import android.content.DialogInterface;

import com.ralbeFen.Qihoo.utils.QihooUserInfoTask;

final class CancelTaskListener implements DialogInterface.OnCancelListener {
    final QihooApi         api;
    final QihooUserInfoTask   task;
    final QihooApi.LoginListener li;

    CancelTaskListener(final QihooApi sdk, final QihooUserInfoTask netTask, final QihooApi.LoginListener loginListener) {
        api = sdk;
        task = netTask;
        li = loginListener;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (null != task) {
            task.cancel();
        }
    }
}
