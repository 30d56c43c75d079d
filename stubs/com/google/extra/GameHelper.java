// Stand-in for the game helper library com.google.extra (not served by any registry).
// It keeps what the game handed it: whether it was initialised and the last url opened or requested.
package com.google.extra;

public class GameHelper {
	private static GameHelper instance;
	public boolean initialised;
	public String openedUrl;
	public String requestedUrl;

	public static GameHelper b() {
		if (instance == null) {
			instance = new GameHelper();
		}
		return instance;
	}

	/** init */
	public void c() {
		initialised = true;
	}

	/** opens the url */
	public void a(String url) {
		openedUrl = url;
	}

	/** requests the url */
	public void b(String url) {
		requestedUrl = url;
	}
}
