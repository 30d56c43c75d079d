/*
 * Wraps the Matrix game-center SDK around one activity. init registers the activity and a callback
 * the SDK uses to request the login screen. login and loginWithUi open the SDK container, and
 * LoginCallback takes the result, extracts an access token and fetches user info into userInfo.
 * pay checks two static validity flags and the activity, builds the order and launches the SDK;
 * PayCallback maps the result codes to PayListener calls and, on token errors, logs in again and
 * retries through PayRetryListener. openUserCenter passes a button result to ActionListener.
 */
package com.ralbeFen.Qihoo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ralbeFen.Qihoo.payment.QihooPayInfo;
import com.ralbeFen.Qihoo.utils.ProgressUtil;
import com.ralbeFen.Qihoo.utils.QihooUserInfo;
import com.ralbeFen.Qihoo.utils.QihooUserInfoTask;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.json.JSONException;
import org.json.JSONObject;

public class QihooApi {
    
    /**
     * Static, so they are shared by every instance; both start true, so a first payment is not
     * blocked before any login.
     */
    protected static boolean accessTokenValid = true;
    protected static boolean qtValid = true;
    
    /**
     * Created lazily by getInstance; nothing in this class resets it afterwards.
     */
    private static QihooApi instance = null;

    /**
     * Returns the same object on every call after the first. The first call builds it without an
     * activity, so init must run before login, loginWithUi or buildPayInfo use activity.
     */
    public static QihooApi getInstance() {
        if (QihooApi.instance == null) {
            QihooApi.instance = new QihooApi();
        }
        return QihooApi.instance;
    }

    /**
     * Set by UserInfoCallback when a fetch returns a user id and cleared when it does not.
     * buildPayInfo reads the user id from it, so orders carry no user id until a login completes.
     */
    protected QihooUserInfo userInfo = null;
    /**
     * Package-private so that PayRetryListener can pass it to Matrix.invokeActivity; it is null
     * until init.
     */
    Activity activity = null;
    /**
     * Sent as screen_orientation to every SDK screen this class opens.
     */
    private boolean landscape = false;
    
    /**
     * 初始化数据
     */
    public final void init(final Activity activity,
            final boolean screenOrientationLandscape) {
        this.activity = activity;
        // Registers MatrixLoginCallback so the SDK can call loginWithUi when it needs the login
        // screen.
        Matrix.setActivity(this.activity,
                new MatrixLoginCallback(this), false);
        this.landscape = screenOrientationLandscape;
    }
 
    /**
     * 自动登录360账号
     */
	public final void login(LoginListener li) {
        // Differs from loginWithUi only in function_code 257 and in using Matrix.execute. Both
        // hand the result to LoginCallback, and li is called only after user info with a user id
        // arrives.
        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.putExtra("screen_orientation",
                this.landscape);
        intent.putExtra("function_code", 257);
        intent.putExtra("login_show_close_icon", true);
        intent.putExtra("support_offline", true);
        intent.putExtra("show_autologin_switch", true);
        intent.putExtra("hide_wellcom", true);
        intent.putExtra("ui_background_pictrue", "");
        intent.putExtra("ui_background_picture_in_assets", "");
        intent.putExtra("autologin_noui", false);
        intent.putExtra("show_dlg_on_failed_autologin", false);

        Matrix.execute(activity, intent, new LoginCallback(li));
	}
 
    /**
     * 显示360账号登录UI
     */
    public final void loginWithUi(LoginListener li) {
        // Uses the same extras as login except function_code 258, the code MatrixLoginCallback
        // responds to.
        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.putExtra("screen_orientation",
                this.landscape);
        intent.putExtra("function_code", 258);
        intent.putExtra("login_show_close_icon", true);
        intent.putExtra("support_offline", true);
        intent.putExtra("show_autologin_switch", true);
        intent.putExtra("hide_wellcom", true);
        intent.putExtra("ui_background_pictrue", "");
        intent.putExtra("ui_background_picture_in_assets", "");
        intent.putExtra("autologin_noui", false);
        intent.putExtra("show_dlg_on_failed_autologin", false);

        // 出现登录界面
        Matrix.invokeActivity(activity, intent,
                new LoginCallback(li));
    }
 
    // 判断返回数据是否为错误（errno 为 -1）
    private static boolean isErrorResponse(String response) {
        // Because -1 is also the default passed to optInt, a response without errno counts as an
        // error. For example, {"errno":-1} and {"data":{}} both return true, while {"errno":0}
        // returns false, and text that is not JSON also returns false, so LoginCallback goes on to
        // parse it.
        int errno = -1;

        try {
            JSONObject jsonObj = new JSONObject(response);
            errno = jsonObj.optInt("errno", errno);
            if (errno == -1) {
                return true;
            }
        } catch (Exception e) {
            // 解析失败
        }
        return false;
    }
    
    // 解析access token
    private static String parseAccessToken(String response) {
        // Reads data.access_token. A missing data object or key, or invalid JSON, throws inside
        // the try and leaves null, which LoginCallback treats like an empty token; for example,
        // {"data":{"access_token":"abc"}} yields abc.
        String accessToken = null;
        try {
            JSONObject jsonObj = new JSONObject(response);
            JSONObject dataJsonObj = jsonObj.getJSONObject("data");
            accessToken = dataJsonObj.getString("access_token");
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return accessToken;
    }
	
    /**
     * 打开用户中心
     */
    public final void openUserCenter(ActionListener listener) {
        // Function code 2050 opens the user center. Its result goes to UserCenterCallback, which
        // calls listener only for button 2.
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation",
                this.landscape);
        bundle.putString("ui_background_pictrue", "");
        bundle.putInt("function_code", 2050);

        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.putExtras(bundle);

        Matrix.invokeActivity(activity, intent,
                new UserCenterCallback(listener));
    }

    /**
     * 调用支付接口
     */
    public final void pay(final String serverId, final String roleId,
            final int productId, PayListener listener) {
        // Both flags are cleared by PayCallback when it gets code 4009911 or 4010201, and set
        // again by code -2 or by a login that loads the user.
        if (false == QihooApi.accessTokenValid) {
            listener.onPayFailed(-1, "支付失败，AccessToken已失效，请重新登录");
            return;
        }
        // Checked after the access-token flag, so when both flags are false the listener sees only
        // -1. Each check calls the listener directly and returns before any SDK call.
        if (false == QihooApi.qtValid) {
            listener.onPayFailed(-2, "支付失败，QT已失效，请重新登录");
            return;
        }
        if (null == activity) {
            listener.onPayFailed(-3, "支付失败，尚未初始化");
            return;
        }
        // productId becomes the product name as its decimal string, so 42 becomes "42".
        // PayRetryListener reads it back through getProductName to rebuild the same order.
        QihooPayInfo payInfo = this.buildPayInfo(serverId, roleId, String.valueOf(productId));
        
        Intent intent = buildPayIntent(payInfo);
        
        // payInfo is kept in the callback so that a token error can start a relogin and a retry; a
        // PayCallback with null payInfo does neither.
        Matrix.invokeActivity(activity, intent, new PayCallback(listener, payInfo));
    }
    
    /**
     * Copies the QihooPayInfo fields into the bundle under the SDK keys shown, with function code
     * 1025. qihoo_user_id is added only when getCallbackUrl is non-null, and buildPayInfo sets
     * that to the logged-in user id, so the key is absent before a login.
     */
    protected final Intent buildPayIntent(final QihooPayInfo payInfo) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation",
                this.landscape);
        if (null != payInfo.getCallbackUrl()) {        	
            bundle.putString("qihoo_user_id", payInfo.getOrderId());
        }
        bundle.putString("amount", payInfo.getProductName());
        bundle.putString("product_name", payInfo.getRoleId());
        bundle.putString("product_id", payInfo.getServerId());
        bundle.putString("notify_uri", payInfo.getRoleName());
        bundle.putString("app_name", payInfo.getNotifyUrl());
        bundle.putString("app_user_name", payInfo.getExt());
        bundle.putString("app_user_id", payInfo.getCallbackUrl());
        bundle.putString("app_ext_1", payInfo.getSubject());
        bundle.putString("app_ext_2", payInfo.getUserId());
        bundle.putString("app_order_id", payInfo.getToken());
        bundle.putInt("function_code", 1025);
        bundle.putString("ui_background_pictrue", "");
        
        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.putExtras(bundle);
        
        return intent;
    }
    
    final QihooPayInfo buildPayInfo(final String serverId, final String roleId,
            final String productName) {
        // Holds the logged-in user id, or null when no login has loaded userInfo.
        String orderId = null;
        
        if (null != userInfo) {
            orderId = userInfo.getUserId();
        }
        
        QihooPayInfo payInfo = new QihooPayInfo();
        payInfo.setServerId(serverId);
        payInfo.setRoleId(roleId);
        payInfo.setProductName(productName);
        payInfo.setOrderId(orderId);
            payInfo.setAmount("1");
            payInfo.setRoleName("http://pay.example:8998/PayCallback");
            // Looks up the app_name string resource by name in the activity's package, which needs
            // activity set by init. If no such resource exists, getIdentifier returns 0 and
            // getString throws.
            int appNameId = activity.getResources().getIdentifier(
                    "app_name", "string", activity.getPackageName());
            payInfo.setNotifyUrl(activity.getString(appNameId));
            payInfo.setExt("AppUserName");
            payInfo.setCallbackUrl(orderId);
            payInfo.setSubject("appExt1");
            payInfo.setUserId("appExt2");
            payInfo.setToken("");
      
        return payInfo;
    }
    
    /**
     * Turns the SDK's pay result JSON into PayListener calls. payInfo is non-null only for
     * attempts started by pay, which limits each payment to one automatic relogin.
     */
    protected final class PayCallback implements IDispatcherCallback {
    	PayListener listener = null;
    	QihooPayInfo payInfo = null;
        
        PayCallback(PayListener listener, QihooPayInfo payInfo) {
            this.listener = listener;
            this.payInfo = payInfo;
        }
        
		/**
		 * Starts the auto login (function code 257) with a PayRetryListener that holds this
		 * callback, so once user info loads, the order is rebuilt and launched again.
		 */
		private void relogin() {
		    if (null != this.payInfo) {
                QihooApi.this.login(new PayRetryListener(QihooApi.this, this));
            }
        }
        
        @Override
        public final void onFinished(final String data) {
            // Empty or null data ends the call without notifying the listener.
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject jsonRes = new JSONObject(data);
                    // error_code 状态码： 0 支付成功， -1 支付取消, 1 支付失败
                    if (jsonRes.has("error_code")) {
                        int error_code = jsonRes.getInt("error_code");
                        String error_msg = "";
                        // For example, {"error_code":4010201} clears accessTokenValid, reports a
                        // failure, then starts a relogin. Until a login or a -2 result sets the
                        // flag again, pay rejects new calls with -1.
                        switch (error_code) {
                        case -2:
                            QihooApi.accessTokenValid = true;
                            QihooApi.qtValid = true;
                            error_msg = jsonRes.optString("error_msg");
                            if (null != listener) {
                                listener.onPayFailed(error_code, "支付失败,状态码:" + error_code
                                        + ", 状态描述：" + error_msg);
                            }
                            break;
                        case 0:
                            if (null != listener) {
                                listener.onPaySuccess(error_code, "支付成功");
                            }
                            break;
                        case -1:
                            if (null != listener) {
                                listener.onPayCancel(error_code, "支付取消");
                            }
                            break;
                        case 1:
                            if (null != listener) {
                                listener.onPayFailed(error_code, "支付失败");
                            }
                            break;
                        case 4009911:
                            // QT失效，重新登录后再次发起支付
                            QihooApi.qtValid = false;
                            // The flag is cleared even when listener is null, but relogin runs
                            // only inside this check, so without a listener there is no retry.
                            if (null != listener) {
                                error_msg = "支付失败，QT已失效，请重新登录";
                                listener.onPayFailed(error_code,
                                        error_msg);
                                relogin();
                            }
                            break;
                        case 4010201:
                            QihooApi.accessTokenValid = false;
                            if (null != listener) {
                                error_msg = "支付失败，AccessToken已失效，请重新登录";
                                listener.onPayFailed(error_code,
                                        error_msg);
                                relogin();
                            }
                            break;
                        default:
                            if (null != listener) {
                                error_msg = "支付失败";
                                listener.onPayFailed(error_code,
                                        error_msg);
                            }
                        }

                    } else {
                        // Without error_code, errno decides: -100 reports the login prompt and
                        // starts a relogin, and any other errno is a plain failure.
                        if (jsonRes.has("errno")) {
                            int errno = jsonRes.getInt("errno");
                            switch (errno) {
                            case -100:
                                if (null != listener) {
                                    String errmsg = "请先登录360账号";
                                    listener.onPayFailed(errno,
                                            errmsg);
                                    relogin();
                                }
                                break;
                            default:
                                if (null != listener) {
                                    String errmsg = "支付失败";
                                    listener.onPayFailed(errno,
                                            errmsg);
                                }
                            }
                        } else {
                            // When neither key is present, the listener gets the format error -10,
                            // the same code used when parsing throws.
                            if (null != listener) {
                                String errmsg = "支付失败，严重错误！！接口返回数据格式错误！！";
                                listener.onPayFailed(-10,
                                        errmsg);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // getInt also throws JSONException for a non-numeric value, so
                    // {"error_code":"x"} ends here with -10.
                    e.printStackTrace();
                    if (null != listener) {
                        String errmsg = "支付失败，严重错误！！接口返回数据格式错误！！";
                        listener.onPayFailed(-10,
                                errmsg);
                    }
                }
            }
        }
    }
    
    /**
     * Handles the SDK login result for both login and loginWithUi. The listener is only passed on;
     * UserInfoCallback calls it once a user id is loaded.
     */
    private final class LoginCallback implements IDispatcherCallback {
    	LoginListener listener = null;

        LoginCallback(LoginListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onFinished(final String data) {

            // An error response ends here with no listener call, and userInfo and the validity
            // flags stay as they were.
            if (isErrorResponse(data)) {
                return;
            }
            
            Log.d("QihooApi", "LoginCallback, data is " + data);
            String accessToken = parseAccessToken(data);
            
            if (!TextUtils.isEmpty(accessToken)) {
                // The dialog gets a CancelTaskListener before the fetch starts, so cancelling the
                // dialog cancels this task. UserInfoCallback dismisses the same dialog when the
                // fetch returns.
                QihooUserInfoTask task = QihooUserInfoTask.create();
                ProgressDialog dialog = ProgressUtil.show(activity, "正在获取用户信息",
                        "正在请求应用服务器,请稍候……");
                dialog.setOnCancelListener(new CancelTaskListener(QihooApi.this, task, listener));
                task.fetch(activity, accessToken,
                        Matrix.getAppKey(activity), new UserInfoCallback(QihooApi.this, dialog, listener));
            } else {
                // An empty or missing token also leaves the listener uncalled.
                Log.d("QihooApi", "get access_token failed!");
            }
        }
    }

    private final class UserCenterCallback implements IDispatcherCallback {
		ActionListener listener = null;

        UserCenterCallback(ActionListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onFinished(final String data) {
            try {
                JSONObject jsonRes = new JSONObject(data);
                // A missing which becomes -1 and is ignored, and a parse failure is only logged,
                // so in both cases the listener is not called.
                int which = jsonRes.optInt("which", -1);
                String label = jsonRes.optString("label");
                Log.d("QihooApi", "按钮标识：" + which
                        + "，按钮描述:" + label);
                switch (which) {
                case 2:
                    if (null != listener) {
                        listener.onAction();
                    }
                    break;
                default:
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

	/**
	 * 登录回调接口
	 * 当用户登录成功时会回调此接口
	 */
    public static interface LoginListener {
        /**
         * Called by UserInfoCallback only after the user-info fetch returns a user id, not
         * directly on the SDK login result.
         */
        void onLoggedIn();
    }
    
    /**
     * 支付回调接口
     */
    public static interface PayListener {
        /**
         * 支付成功
         */
        public void onPaySuccess(int statusCode, String message);
        
        /**
         * 支付失败
         */
        public void onPayFailed(int statusCode, String message);
        
        /**
         * 取消支付
         */
        public void onPayCancel(int statusCode, String message);
    }
    
    /**
     * 用户中心操作的回调接口
     */
    public static interface ActionListener {
        /**
         * 用户中心返回按钮标识为2时回调
         */
        public void onAction();
    }
}
