/*
 * Stand-in for the AIR runtime's Java API (the host that loads this extension): only the
 * members that the project calls.
 */
package com.adobe.fre;

/** A function that ActionScript calls by the name its context registers. */
public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
