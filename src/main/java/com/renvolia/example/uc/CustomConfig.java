package com.renvolia.example.uc;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.info.OrderInfo;

/**
 * Static state set on the AIR side before LandspaceActivity starts. INITUC to PAYUC are the
 * request codes that chooseMethod reads from the intent flags.
 */
public class CustomConfig {

	// 当前应用是否从AIR传递进入UCActivity类
	public static boolean isAneToUC = false;
	public static UCCallbackListener<String> ucCallbackListener = null;
	public static final int INITUC = 1;
	public static final int LOGINUC = 2;
	public static final int ENTERPLATFROMUC = 3;
	public static final int PAYUC = 4;
	// 支付参数
	public static UCCallbackListener<OrderInfo> payUCCallbackListener = null;
	public static int amount = 0;
	public static String customInfo = null;

	public static boolean isOutUc = false;
	/**
	 * Used as a handler message code. It must stay different from LandspaceActivity's beginUcUI.
	 */
	public static int outUc = -1;
	
	public static boolean outBroadcastMsg = false;
}
