/*
 * Opens the UC platform screen by launching LandspaceActivity with the ENTERPLATFROMUC flag and
 * reports the outcome to ActionScript asynchronously. call returns null at once, and the result
 * arrives later as an OUTPLATFORM_EVENT status event when the stored listener fires. The listener
 * goes into the static CustomConfig.ucCallbackListener slot, which InitFunction and LoginFunction
 * also overwrite, so only the most recently started flow's listener is kept.
 */
package com.syroro.ane.uc;

import android.content.Intent;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.renvolia.example.uc.CustomConfig;
import com.renvolia.example.uc.LandspaceActivity;
import com.syroro.ane.ReturnString;

/**
 * 回到平台界面
 * @命名
 * （以InitFunction）为例。
 *  InitFunction  调用类静态常量
 *  INIT_EVENT　　分发事件静态常量
 *  dispatchStatusEventAsync(InitFunction.INIT_EVENT,String.valueOf(backString));　　回调调用
 */
public class EnterPlatfromFunction implements FREFunction {
	public static final String OUTPLATFORM_EVENT = "EnterPlatfromFunction";//进入平台事件
	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		try {
			CustomConfig.isAneToUC = true;
			// isOutUc stays false while the platform screen is active and is set back to true when
			// the callback runs.
			CustomConfig.isOutUc = false;
			Log.d("CustomConfig.isOutUc", "enterplatfrom false");
			CustomConfig.ucCallbackListener = new UCCallbackListener<String>() {
				@Override
				public void callback(int statuscode, String data) {//UCGameSDK退出接口返回数据
					//正常退出  statuscode=0  
					CustomConfig.isOutUc = true;
					Log.d("CustomConfig.isOutUc", "enterplatfrom true");
					switch (statuscode) {
					case -11:  
						context.dispatchStatusEventAsync(OUTPLATFORM_EVENT, ReturnString.FAIL + ":PLATFORM_NO_LOGIN");
						break;
					//调用平台接口失败，未初始化
					case -10:  
						context.dispatchStatusEventAsync(OUTPLATFORM_EVENT, ReturnString.FAIL + ":PLATFORM_NO_INIT");
						break;
					case 0: //正常退出
						// Success carries the code itself, so the event level reads succeed:0.
						context.dispatchStatusEventAsync(OUTPLATFORM_EVENT, ReturnString.SUCCEED + ":" + statuscode);
						break;
					default:
						context.dispatchStatusEventAsync(OUTPLATFORM_EVENT, ReturnString.FAIL + ":PLATFORM_UNKNOW");
						break;
					}
				}
			};
			Intent intent = new Intent(context.getActivity(),LandspaceActivity.class);
			intent.setFlags(CustomConfig.ENTERPLATFROMUC);
			context.getActivity().startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
