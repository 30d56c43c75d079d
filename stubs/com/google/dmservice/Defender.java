// Stand-in for com.google.dmservice (not served by any registry): what PsWebView is handed.
package com.google.dmservice;

import java.io.Serializable;

public class Defender implements Serializable {
	/** the url */
	public String j;
}
