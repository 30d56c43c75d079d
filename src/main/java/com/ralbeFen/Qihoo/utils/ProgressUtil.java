/*
 * Thin wrapper over ProgressDialog.show; the returned dialog stays up until the caller dismisses
 * it or the user cancels it.
 */
package com.ralbeFen.Qihoo.utils;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressUtil {
	/**
	 * Shows a cancelable, indeterminate progress dialog.
	 */
	public static ProgressDialog show(Activity activity, String title, String message) {
		return ProgressDialog.show(activity, title, message, true, true);
	}
}
