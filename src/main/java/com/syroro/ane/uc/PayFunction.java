/*
 * Starts a UC payment: the amount and custom info from ActionScript are stored in static
 * CustomConfig fields, a listener goes into the separate payUCCallbackListener slot, and
 * LandspaceActivity is launched with the PAYUC flag. call returns null; the outcome reaches
 * ActionScript later as a PAY_EVENT status event whose level starts with succeed or fail.
 */
package com.syroro.ane.uc;

import android.content.Intent;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.info.OrderInfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.renvolia.example.uc.CustomConfig;
import com.renvolia.example.uc.LandspaceActivity;
import com.syroro.ane.ReturnString;

/**
 * UC支付
 * @命名
 * （以InitFunction）为例。
 *  InitFunction  调用类静态常量
 *  INIT_EVENT　　分发事件静态常量
 *  dispatchStatusEventAsync(InitFunction.INIT_EVENT,String.valueOf(backString));　　回调调用
 */
public class PayFunction implements FREFunction {
	public static final String PAY_EVENT = "PayFunction";//uc支付
	
	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		int amount = 0;

		try {
			String customInfo = "nothing";
			// With fewer than two arguments the defaults, amount 0 and customInfo "nothing", are
			// stored; a non-integer amount throws before any CustomConfig field changes, so
			// nothing is launched and no event follows.
			if (args.length >= 2) {
				amount = Integer.parseInt(args[0].getAsString().trim());
				customInfo = args[1].getAsString();
			}
			CustomConfig.customInfo = customInfo;
			CustomConfig.amount = amount;
			CustomConfig.isAneToUC = true;
			CustomConfig.isOutUc = false;
			Log.d("CustomConfig.isOutUc", "pay false");
			CustomConfig.payUCCallbackListener = new UCCallbackListener<OrderInfo>() {
				@Override
				public void callback(int statusCode, OrderInfo orderInfo) {
					CustomConfig.isOutUc = true;
					Log.d("CustomConfig.isOutUc", "pay true");
				     String texts="";
				     switch (statusCode) {
				     case 0: //UCGameSDK调用支付下订单成功。支付回调信息＝
				      if (orderInfo != null) {
				       // The level joins amount, order id and pay way with commas, giving
				       // succeed:<amount>,<orderId>,<payWay>.
				       texts = orderInfo.getOrderAmount() + ","+ orderInfo.getOrderId() + ",";
				       texts = texts + orderInfo.getPayWay();
				       Log.d("RenvoLia", "UCGameSDK调用支付下订单成功。支付回调信息＝" + texts);
				       //该方法向指定事件名的侦听器分发一个事件
				       context.dispatchStatusEventAsync(PAY_EVENT, ReturnString.SUCCEED + ":" + texts);
				      }
				      // A success code with a null orderInfo reaches this break without
				      // dispatching, so ActionScript gets no event.
				      break;
				     case -500: //支付界面退出
				      texts = texts + "UCGameSDK支付界面退出" + "\n";
				      Log.e("RenvoLia", texts);
				      Log.e("RenvoLia", "PAY_USER_EXIT");
				      context.dispatchStatusEventAsync(PAY_EVENT, ReturnString.FAIL + ":PAY_USER_EXIT");
				      break;
				     case -10: //调用支付接口失败，未初始化
				      texts = texts + "UCGameSDK调用支付接口失败，未初始化" + "\n";
				      Log.e("RenvoLia", texts);
				      Log.e("RenvoLia", "PAY_NO_INIT");
				      context.dispatchStatusEventAsync(PAY_EVENT, ReturnString.FAIL + ":PAY_NO_INIT");
				      break;
				     // Any code other than 0, -500 and -10 is reported as PAY_UNKNOW.
				     default:
				      Log.e("RenvoLia", "未知原因充值失败");
				      Log.e("RenvoLia", "PAY_UNKNOW");
				      context.dispatchStatusEventAsync(PAY_EVENT, ReturnString.FAIL + ":PAY_UNKNOW");
				      break;
				     }
				}
			};
			Intent intent = new Intent(context.getActivity(),LandspaceActivity.class);
			intent.setFlags(CustomConfig.PAYUC);
			context.getActivity().startActivity(intent);
		} catch (Exception e) {
			Log.e("RenvoLia", "UCGameSDK支付接口调用异常", e);
		}
		return null;
	}

}
