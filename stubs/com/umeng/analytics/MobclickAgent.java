/*
 * Replacement for the Umeng analytics agent: it sends nothing, it records each call it
 * receives, with its arguments, in the log under the tag MobclickAgent. Only the members that
 * the project calls.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	private static void record(String call) {
		Log.i(TAG, call);
	}

	/**
	 * Catches no crashes in this stub, unlike Umeng's onError, which reports the app's uncaught
	 * exceptions.
	 */
	public static void onError(Context context) {
		record("onError");
	}

	public static void reportError(Context context, String error) {
		record("reportError error=" + error);
	}

	public static void updateOnlineConfig(Context context) {
		record("updateOnlineConfig");
	}

	public static void onResume(Context context) {
		record("onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		record("onPause " + context.getClass().getSimpleName());
	}

	public static void setAutoLocation(boolean autoLocation) {
		record("setAutoLocation " + autoLocation);
	}

	public static void onEvent(Context context, String eventId) {
		record("onEvent id=" + eventId);
	}

	public static void onEvent(Context context, String eventId, String label) {
		record("onEvent id=" + eventId + " label=" + label);
	}

	public static void onEvent(Context context, String eventId, Map<String, String> map) {
		record("onEvent id=" + eventId + " map=" + map);
	}

	/**
	 * Keeps no start time, so onEventEnd records no duration, unlike Umeng, which times the event
	 * between the two calls.
	 */
	public static void onEventBegin(Context context, String eventId) {
		record("onEventBegin id=" + eventId);
	}

	public static void onEventEnd(Context context, String eventId) {
		record("onEventEnd id=" + eventId);
	}

	public static void onKVEventBegin(Context context, String eventId, Map<String, String> map, String flag) {
		record("onKVEventBegin id=" + eventId + " map=" + map + " flag=" + flag);
	}

	public static void onKVEventEnd(Context context, String eventId, String flag) {
		record("onKVEventEnd id=" + eventId + " flag=" + flag);
	}
}
