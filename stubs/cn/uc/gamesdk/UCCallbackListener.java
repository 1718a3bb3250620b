/*
 * Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt here): only the
 * members that the project calls.
 */
package cn.uc.gamesdk;

/** Receives an SDK answer: a status code and its data. */
public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
