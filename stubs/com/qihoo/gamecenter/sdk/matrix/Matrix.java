// Stand-in for the 360 game SDK (sign-in and billing service, not served by any registry).
// It starts its ContainerActivity with the intent and answers on the main thread: a login gets a
// fresh access token; a payment is unpaid unless a test sets payAnswer; the user center answers
// userCenterAnswer, by default no button pressed.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

import java.util.UUID;

public class Matrix {
	public static Context application;
	public static CPCallBackMgr.MatrixCallBack callBack;
	public static String payAnswer = "{\"error_code\":1,\"error_msg\":\"unpaid\"}";
	public static String userCenterAnswer = "{}";

	public static void initInApplication(Context context) {
		application = context;
	}

	public static void setActivity(Activity activity, CPCallBackMgr.MatrixCallBack matrixCallBack, boolean debug) {
		callBack = matrixCallBack;
	}

	public static void execute(Activity activity, Intent intent, IDispatcherCallback callback) {
		invokeActivity(activity, intent, callback);
	}

	public static void invokeActivity(Activity activity, Intent intent, final IDispatcherCallback callback) {
		if (application == null) {
			throw new IllegalStateException("Matrix.initInApplication was not called");
		}
		activity.startActivity(intent);
		int code = intent.getIntExtra("function_code", 0);
		final String answer = code == 1025 ? payAnswer : code == 2050 ? userCenterAnswer
				: "{\"errno\":0,\"data\":{\"access_token\":\"" + UUID.randomUUID() + "\"}}";
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onFinished(answer);
			}
		});
	}

	public static String getAppKey(Context context) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("QHOPENSDK_APPKEY");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
