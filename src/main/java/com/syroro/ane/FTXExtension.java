/*
 * Extension entry point; createContext ignores its argument and returns a new FTXContext on each
 * call, and the lifecycle hooks do nothing.
 */
package com.syroro.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class FTXExtension implements FREExtension {

	@Override
	public FREContext createContext(String arg) {
		return new FTXContext();
	}

	@Override
	public void dispose() {

	}

	@Override
	public void initialize() {

	}

}
