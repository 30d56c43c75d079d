/*
 * State of one ad slot, shared by the host and an ad agent: the agent moves status through load,
 * open and close and counts clicks, and the host polls the getters.
 */
package com.norneVio;

/**
 * One ad item: its id, its code at the ad SDK, and its state, which the agent sets and the host
 * reads back.
 */
public class ADParam {
	/**
	 * Each setter below just assigns its value without checking the current one, so a closed item
	 * can be marked loaded or opened again.
	 */
	public static final int ADItemStaus_Init = 0;
	public static final int ADItemStaus_LoadSuccess = 1;
	public static final int ADItemStaus_LoadFail = 2;
	public static final int ADItemStaus_Opened = 3;
	public static final int ADItemStaus_OpenFail = 4;
	public static final int ADItemStaus_Closed = 5;

	private final int id;
	private final String code;
	private int status = ADItemStaus_Init;
	private int clickCount = 0;

	public ADParam(int id, String code) {
		this.id = id;
		this.code = code;
	}

	public int getId() {
		return id;
	}

	public String getCode() {
		return code;
	}

	public int getStatus() {
		return status;
	}

	public int getClickCount() {
		return clickCount;
	}

	public void setStatusLoadSuccess() {
		status = ADItemStaus_LoadSuccess;
	}

	public void setStatusLoadFail() {
		status = ADItemStaus_LoadFail;
	}

	public void openSuccess() {
		status = ADItemStaus_Opened;
	}

	public void openFail() {
		status = ADItemStaus_OpenFail;
	}

	public void setStatusClosed() {
		status = ADItemStaus_Closed;
	}

	/**
	 * Counts every click over the item's life, and nothing resets the count.
	 */
	public void onClicked() {
		clickCount++;
	}
}
