/*
 * Stand-in for the AIR runtime's Java API (the host that loads this extension): only the
 * members that the project calls. Only strings cross between ActionScript and this extension.
 */
package com.adobe.fre;

import android.os.Looper;

/** An ActionScript value as the extension sees it. */
public class FREObject {
	private final String value;

	private FREObject(String value) {
		this.value = value;
	}

	/** The runtime calls functions on the main thread, and objects are made there only. */
	public static FREObject newObject(String value) throws FREWrongThreadException {
		// AIR checks the thread of its current call; this stub checks only the main thread.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new FREWrongThreadException();
		}
		return new FREObject(value);
	}

	public String getAsString() {
		return value;
	}
}
