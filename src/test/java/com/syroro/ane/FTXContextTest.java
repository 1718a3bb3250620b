/*
 * Checks the context FTXExtension creates. Its function map must hold exactly seven names, each
 * bound to its own class; the runtime calls by these keys, including the spelling
 * EnterPlatfromFunction, so they must match exactly. DebugFunction switches UCSdkConfig's static
 * ids between two fixed sets and sets debug mode.
 */
package com.syroro.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.adobe.fre.FREFunction;
import com.renvolia.example.uc.UCSdkConfig;
import com.syroro.ane.uc.DebugFunction;
import com.syroro.ane.uc.EnterPlatfromFunction;
import com.syroro.ane.uc.InitFunction;
import com.syroro.ane.uc.LoginFunction;
import com.syroro.ane.uc.PayFunction;
import com.syroro.ane.youmeng.MobclickAgentFunction;
import com.syroro.ane.youmeng.SocializeFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FTXContextTest {

	@Test
	public void theSevenNamesLeadToTheSevenFunctions() {
		Map<String, FREFunction> functions = new FTXExtension().createContext("").getFunctions();
		assertEquals(7, functions.size());
		assertEquals(MobclickAgentFunction.class, functions.get("MobclickAgent").getClass());
		assertEquals(SocializeFunction.class, functions.get("SocializeFunction").getClass());
		assertEquals(InitFunction.class, functions.get("InitFunction").getClass());
		assertEquals(LoginFunction.class, functions.get("LoginFunction").getClass());
		assertEquals(EnterPlatfromFunction.class, functions.get("EnterPlatfromFunction").getClass());
		assertEquals(PayFunction.class, functions.get("PayFunction").getClass());
		assertEquals(DebugFunction.class, functions.get("DebugFunction").getClass());
	}

	@Test
	public void debugFunctionSwitchesTheIdsAndRejectsBadArguments() throws Exception {
		AirHost air = new AirHost();
		// Argument "0" selects the first id set and "1" the second; both answer "succeed", and "1"
		// also turns debug mode on.
		assertEquals("succeed", air.call("DebugFunction", "0"));
		assertEquals(21255, UCSdkConfig.cpId);
		assertEquals(504643, UCSdkConfig.gameId);
		assertEquals(1749, UCSdkConfig.serverId);
		assertEquals("succeed", air.call("DebugFunction", "1"));
		assertEquals(1, UCSdkConfig.cpId);
		assertEquals(267, UCSdkConfig.gameId);
		assertEquals(273, UCSdkConfig.serverId);
		assertEquals(true, UCSdkConfig.getDebugMode());
		// No argument answers "fail". A non-numeric one answers null, and debug mode stays as the
		// last good call set it.
		assertEquals("fail", air.call("DebugFunction"));
		assertNull(air.call("DebugFunction", "x"));
		assertEquals(true, UCSdkConfig.getDebugMode());
	}
}
