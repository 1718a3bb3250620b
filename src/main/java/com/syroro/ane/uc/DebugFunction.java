/*
 * Sets the UC SDK config's debug mode from ActionScript: the first argument is parsed as an
 * integer, 1 turns debug on and any other number turns it off.
 */
package com.syroro.ane.uc;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.syroro.ane.ReturnString;
import com.renvolia.example.uc.UCSdkConfig;

public class DebugFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject object = null;
		try {
			// No arguments returns fail; a non-numeric argument such as "true" throws, is logged,
			// and the call returns null.
			if (args.length != 0) {
				int debug = Integer.parseInt(args[0].getAsString());
				Log.d("DebugFunction", "p:" + debug);
				UCSdkConfig.setDebugMode(debug == 1);
				object = FREObject.newObject(ReturnString.SUCCEED);
			}else{
				object = FREObject.newObject(ReturnString.FAIL);
			}
		} catch (Exception e) {
			Log.d("DebugFunction", "e:" + e.getMessage());
		}
		return object;
	}

}
