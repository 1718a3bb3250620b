/*
 * Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt here): only the
 * members that the project calls.
 */
package cn.uc.gamesdk;

public enum UCLogLevel {
	DEBUG
}
