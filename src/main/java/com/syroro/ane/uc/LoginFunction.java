/*
 * Starts UC login by storing a result listener in the shared CustomConfig.ucCallbackListener slot
 * and launching LandspaceActivity with the LOGINUC flag; call itself returns null. The listener
 * sets isOutUc back to true and dispatches LOGIN_EVENT with a level of succeed:<sid> on code 0, or
 * fail with a reason otherwise.
 */
package com.syroro.ane.uc;

import android.content.Intent;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.RenvoLia;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.renvolia.example.uc.CustomConfig;
import com.renvolia.example.uc.LandspaceActivity;
import com.syroro.ane.ReturnString;

/**
 * UC登录
 * @命名
 * （以InitFunction）为例。
 *  InitFunction  调用类静态常量
 *  INIT_EVENT　　分发事件静态常量
 *  dispatchStatusEventAsync(InitFunction.INIT_EVENT,String.valueOf(backString));　　回调调用
 */
public class LoginFunction implements FREFunction {
	public static final String LOGIN_EVENT = "LoginFunction";//UCsdk登录事件
	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		try {
			
			CustomConfig.isAneToUC = true;
			// isOutUc is false from here until the login callback runs.
			CustomConfig.isOutUc = false;
			Log.d("CustomConfig.isOutUc", "login false");
			CustomConfig.ucCallbackListener =  new UCCallbackListener<String>() {
				@Override
				public void callback(int code, String msg) {
					  CustomConfig.isOutUc = true;
					  Log.d("CustomConfig.isOutUc", "login true");
					  Log.e("RenvoLia", "UCGameSdk登录接口返回数据:"+"code=" + code + ",msg=" + msg);
					  // The session id is read from the SDK's default instance only on success,
					  // e.g. a sid of abc gives succeed:abc.
					  if(code==0){//登录成功
						  //该方法向指定事件名的侦听器分发一个事件
						  context.dispatchStatusEventAsync(LOGIN_EVENT, ReturnString.SUCCEED + ":" + RenvoLia.defaultSDK().getSid());
					  }else if(code==-10){//登录失败，未初始化
						  context.dispatchStatusEventAsync(LOGIN_EVENT, ReturnString.FAIL + ":LOGIN_NO_INIT");
					  }else if(code==-600){//用户退出登录界面
						  context.dispatchStatusEventAsync(LOGIN_EVENT, ReturnString.FAIL + ":LOGIN_EXIT");
					  }else{
						//该方法向指定事件名的侦听器分发一个事件
						  context.dispatchStatusEventAsync(LOGIN_EVENT, ReturnString.FAIL + ":LOGIN_UNKNOW");
					  }
				}
			};
			Intent intent = new Intent(context.getActivity(),LandspaceActivity.class);
			intent.setFlags(CustomConfig.LOGINUC);
			// Any exception while launching is only printed; no event is dispatched, so
			// ActionScript hears nothing back for that call.
			context.getActivity().startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
