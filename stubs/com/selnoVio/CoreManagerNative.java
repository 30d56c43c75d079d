// Stand-in for the game engine's native side of CoreManager (a host program, not here): it keeps
// what it was told.
package com.selnoVio;

public class CoreManagerNative {
	public static boolean webDialogLoaded = false;

	public static void nativeWebDialogLoadFinish(boolean loaded) {
		webDialogLoaded = loaded;
	}
}
