/*
 * Login listener for the login screen the SDK asks for; it takes no action once the login
 * succeeds.
 */
package com.ralbeFen.Qihoo;

final class LoginSuccessListener implements QihooApi.LoginListener {
    final MatrixLoginCallback callback;

    LoginSuccessListener(MatrixLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onLoggedIn() {
        // 登录成功后无需额外处理
    }
}
