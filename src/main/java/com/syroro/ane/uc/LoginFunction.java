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
	public FREObject call(final FREContext context, FREObject[] p1) {
		FREObject object = null;
		try {
			
			// The listener is stored before the activity starts and replaces any earlier one.
			// isOutUc stays false until the callback runs.
			CustomConfig.isAneToUC = true;
			CustomConfig.isOutUc = false;
			Log.d("CustomConfig.isOutUc", "login false");
			CustomConfig.ucCallbackListener =  new UCCallbackListener<String>() {
				@Override
				public void callback(int code, String msg) {
					  CustomConfig.isOutUc = true;
					  Log.d("CustomConfig.isOutUc", "login true");
					  Log.e("RenvoLia", "UCGameSdk登录接口返回数据:"+"code=" + code + ",msg=" + msg);
					  // Success sends "succeed:" plus the SDK session id. -10 sends
					  // "fail:LOGIN_NO_INIT", -600 "fail:LOGIN_EXIT", and other codes
					  // "fail:LOGIN_UNKNOW".
					  if(code==0){//登录成功
						  String sidString="succeed"+":"+RenvoLia.defaultSDK().getSid();
						  //该方法向指定事件名的侦听器分发一个事件
						  context.dispatchStatusEventAsync(LOGIN_EVENT, sidString);
					  }else if(code==-10){//登录失败，未初始化
						  String paramString2="fail"+":"+"LOGIN_NO_INIT";
						  context.dispatchStatusEventAsync(LOGIN_EVENT, String.valueOf(paramString2));
					  }else if(code==-600){//用户退出登录界面
						  String paramString2="fail"+":"+"LOGIN_EXIT";
						  context.dispatchStatusEventAsync(LOGIN_EVENT, String.valueOf(paramString2));
					  }else{
						//该方法向指定事件名的侦听器分发一个事件
						  String paramString2="fail"+":"+"LOGIN_UNKNOW";
						  context.dispatchStatusEventAsync(LOGIN_EVENT, String.valueOf(paramString2));
					  }
				}
			};
			Intent intent = new Intent(context.getActivity(),LandspaceActivity.class);
			intent.setFlags(CustomConfig.LOGINUC);
			context.getActivity().startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Always null; the outcome arrives as a LOGIN_EVENT.
		return object;
	}

}
