/*
 * Callback of a user-info fetch; an implementation must handle a null info.
 */
package com.ralbeFen.Qihoo.utils;

/**
 * Gets the user info a fetch returned: null when it was cancelled or nothing could be read.
 */
public interface QihooUserInfoListener {
	void onUserInfo(QihooUserInfo info);
}
