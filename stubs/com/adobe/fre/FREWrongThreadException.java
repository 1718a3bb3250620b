/*
 * Stand-in for the AIR runtime's Java API (the host that loads this extension): only the
 * members that the project calls.
 */
package com.adobe.fre;

/** Thrown when an FREObject is made off the thread that the runtime calls functions on. */
public class FREWrongThreadException extends Exception {
	public FREWrongThreadException() {
		super("FREObject used off the runtime's thread");
	}
}
