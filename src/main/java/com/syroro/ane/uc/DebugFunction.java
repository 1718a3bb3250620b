package com.syroro.ane.uc;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.syroro.ane.ReturnString;
import com.renvolia.example.uc.UCSdkConfig;

public class DebugFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] p1) {
		FREObject object = null;
		try {
			// The first argument must parse as an integer: 1 turns debug mode on, any other number
			// turns it off. No arguments returns "fail", and a parse error returns null.
			if (p1.length != 0) {
				Log.d("DebugFunction",
						"p:" + Integer.parseInt(p1[0].getAsString()));
				UCSdkConfig
						.setDebugMode(Integer.parseInt(p1[0].getAsString()) == 1 ? true
								: false);
				object = FREObject.newObject(ReturnString.SUCCEED);
			}else{
				object = FREObject.newObject(ReturnString.FAIL);
			}
		} catch (Exception e) {
			Log.d("DebugFunction", "e:" + (e != null ? e.getMessage() : "null"));
		}
		return object;
	}

}
