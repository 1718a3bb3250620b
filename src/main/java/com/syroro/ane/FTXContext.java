package com.syroro.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.syroro.ane.uc.DebugFunction;
import com.syroro.ane.uc.EnterPlatfromFunction;
import com.syroro.ane.uc.InitFunction;
import com.syroro.ane.uc.LoginFunction;
import com.syroro.ane.uc.PayFunction;
import com.syroro.ane.youmeng.MobclickAgentFunction;
import com.syroro.ane.youmeng.SocializeFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Supplies the AIR native extension's function table, mapping each FunctionKey name to the handler
 * that ActionScript invokes by that name.
 */
public class FTXContext extends FREContext{

	/**
	 * Static, so every context shares one table; each getFunctions call overwrites the same seven
	 * keys with new handler instances instead of growing the map.
	 */
	private static Map<String,FREFunction> map = new HashMap<String,FREFunction>();
	/**
	 * Nothing is released because the context keeps no state of its own.
	 */
	@Override
	public void dispose() {

	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		map.put(FunctionKey.YouMeng.MobclickAgent, new MobclickAgentFunction());
		map.put(FunctionKey.YouMeng.SocializeFunction, new SocializeFunction());
		map.put(FunctionKey.Uc.InitFunction, new InitFunction());
		map.put(FunctionKey.Uc.LoginFunction, new LoginFunction());
		map.put(FunctionKey.Uc.EnterPlatfromFunction, new EnterPlatfromFunction());
		map.put(FunctionKey.Uc.PayFunction, new PayFunction());
		map.put(FunctionKey.Uc.DebugFunction, new DebugFunction());
		return map;
	}

}
