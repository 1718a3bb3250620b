/*
 * Holds the names ActionScript uses to call each native function; the Uc names other than
 * DebugFunction also equal the event types their functions dispatch back.
 */
package com.syroro.ane;

public class FunctionKey {
	/** 友盟分析 **/
	public static final class YouMeng {
		public static final String MobclickAgent = "MobclickAgent";
		public static final String SocializeFunction = "SocializeFunction";
	}

	public static final class Uc {
		public static final String InitFunction = "InitFunction";
		public static final String PayFunction = "PayFunction";
		public static final String EnterPlatfromFunction = "EnterPlatfromFunction";
		public static final String LoginFunction = "LoginFunction";
		public static final String DebugFunction = "DebugFunction";
	}
}
