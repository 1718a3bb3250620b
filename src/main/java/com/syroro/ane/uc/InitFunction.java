/*
 * Starts UC SDK initialisation: it shows a non-cancelable progress dialog, stores a result
 * listener in CustomConfig.ucCallbackListener, then launches LandspaceActivity with the INITUC
 * flag. The listener dismisses the dialog and dispatches INIT_EVENT with succeed for code 0 or
 * fail for -100; any other code dispatches nothing. Optional arguments add a timeout that
 * dismisses the dialog even if no callback arrives.
 */
package com.syroro.ane.uc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.syroro.ane.ReturnString;
import com.renvolia.example.uc.CustomConfig;
import com.renvolia.example.uc.LandspaceActivity;
import com.renvolia.example.uc.UCSdkConfig;

/**
 * 初始化 UC
 * 
 * @命名 （以InitFunction）为例。 InitFunction 调用类静态常量 INIT_EVENT 分发事件静态常量
 *       dispatchStatusEventAsync
 *       (InitFunction.INIT_EVENT,String.valueOf(backString)); 回调调用
 */
public class InitFunction implements FREFunction {

	public static final String INIT_EVENT = "InitFunction";// sdkinit事件

	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		final ProgressDialog dialog = ProgressDialog.show(context.getActivity(), "", "正在初始化",
				true);
		dialog.setCancelable(false);
		// Arguments are optional: when the first is "true", the second is a delay in milliseconds,
		// e.g. ("true","5000") dismisses the dialog after 5 seconds if it is still showing; parse
		// errors here are swallowed and initialisation goes ahead.
		if (args.length >= 2) {
			try {
				boolean isTest = Boolean.parseBoolean(args[0].getAsString().trim());
				if (isTest) {
					final long time = Long.parseLong(args[1].getAsString().trim());
					new Thread() {
						public void run() {
							Log.d("CustomConfig.isOutUc", "dialog.isShowing :"
									+ dialog.isShowing());
							try {
								sleep(time);
								// The callback may already have dismissed the dialog, so it is
								// only dismissed if it is still showing.
								if (dialog != null && dialog.isShowing()) {
									dialog.dismiss();
								}
								Log.d("CustomConfig.isOutUc", "dialog.dismiss 50s");
							} catch (Exception e) {
								Log.d("CustomConfig.isOutUc", "e:" + e.getMessage());
							}
						}
					}.start();
					
				}
			} catch (Exception e) {
			}

		}
		try {
			Log.d("UCSdkConfig", "cpid：" + UCSdkConfig.cpId + "-gameId:"
					+ UCSdkConfig.gameId + "-serverId:"
					+ UCSdkConfig.serverId);
			CustomConfig.isAneToUC = true;
			CustomConfig.isOutUc = false;
			Log.d("CustomConfig.isOutUc", "init false");
			CustomConfig.ucCallbackListener = new UCCallbackListener<String>() {
				@Override
				public void callback(int code, String msg) {
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
					}
					CustomConfig.isOutUc = true;
					Log.d("CustomConfig.isOutUc", "init true");
					Log.e("RenvoLia", "UCGameSDK初始化接口返回数据 msg:" + msg + ",code:" + code
							+ ",debug:" + UCSdkConfig.getDebugMode() + "\n");
					switch (code) {
					case 0:
						context.dispatchStatusEventAsync(INIT_EVENT, ReturnString.SUCCEED);
						break;
					case -100:
						context.dispatchStatusEventAsync(INIT_EVENT, ReturnString.FAIL);
						break;
					// Codes other than 0 and -100 only close the dialog; ActionScript receives no
					// event for them.
					default:
						break;
					}
				}
			};
			Intent intent = new Intent(context.getActivity(),
					LandspaceActivity.class);
			intent.setFlags(CustomConfig.INITUC);
			context.getActivity().startActivity(intent);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return null;
	}

}
