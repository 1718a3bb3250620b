/*
 * Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt here): only the
 * members that the project calls.
 */
package cn.uc.gamesdk;

/** Thrown when an SDK call is given no listener to answer. */
public class UCCallbackListenerNullException extends Exception {
	public UCCallbackListenerNullException() {
		super("the callback listener is null");
	}
}
