/*
 * Immutable holder of the app id that an ad agent receives in loadAdSource.
 */
package com.norneVio;

/**
 * The ad source of an agent: the app id its SDK is started with.
 */
public class ADSourceParam {
	private final String appId;

	public ADSourceParam(String appId) {
		this.appId = appId;
	}

	public String getAppId() {
		return appId;
	}
}
