/*
 * Stand-in for the AIR runtime's Java API (the host that loads this extension): only the
 * members that the project calls.
 */
package com.adobe.fre;

/** The class the runtime loads first; it asks it for contexts. */
public interface FREExtension {
	FREContext createContext(String contextType);

	void initialize();

	void dispose();
}
