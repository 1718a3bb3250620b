/*
 * Checks how MobclickAgentFunction turns string arguments into analytics calls. The first argument
 * names the call; the rest are read as id, flag, label or key:value pairs, and every call answers
 * "succeed" or "fail". The analytics class logs each call it receives under the tag MobclickAgent,
 * and recorded() reads those lines in order. ShadowLog is cleared before each test so that only
 * lines from that test count.
 */
package com.syroro.ane.youmeng;

import static org.junit.Assert.assertEquals;

import com.syroro.ane.AirHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MobclickAgentFunctionTest {
	private AirHost air;

	@Before
	public void setUp() {
		ShadowLog.clear();
		air = new AirHost();
	}

	/** What the analytics replacement recorded. */
	private static List<String> recorded() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
			calls.add(item.msg);
		}
		return calls;
	}

	@Test
	public void passesAnEventWithItsMap() throws Exception {
		assertEquals("succeed", air.call("MobclickAgent", "onEvent", "buy", "item:sword", "count:2"));
		assertEquals(List.of("onEvent id=buy map={item=sword, count=2}"), recorded());
	}

	@Test
	public void readsALabelOrAMapByTheColonRule() throws Exception {
		assertEquals("succeed", air.call("MobclickAgent", "onEvent", "level_up"));
		assertEquals("succeed", air.call("MobclickAgent", "onEvent", "buy", "sword"));
		// The colon rule: an argument with no colon, or one starting with a colon such as
		// ":sword", is a label. Otherwise it is read as key:value into the map.
		assertEquals("succeed", air.call("MobclickAgent", "onEvent", "buy", ":sword"));
		// A repeated key keeps the last value, so the map ends as {a=d}.
		assertEquals("succeed", air.call("MobclickAgent", "onEvent", "buy", "a:b:c", "a:d"));
		assertEquals(List.of("onEvent id=level_up", "onEvent id=buy label=sword", "onEvent id=buy label=:sword",
				"onEvent id=buy map={a=d}"), recorded());
	}

	@Test
	public void passesKvEventsWithTheirFlagAndOtherCalls() throws Exception {
		assertEquals("succeed", air.call("MobclickAgent", "onKVEventBegin", "play", "f1", "level:3"));
		assertEquals("succeed", air.call("MobclickAgent", "onKVEventEnd", "play", "f1"));
		// The value is trimmed, so " true " reads as true, while "yes" reads as false.
		assertEquals("succeed", air.call("MobclickAgent", "setAutoLocation", " true "));
		assertEquals("succeed", air.call("MobclickAgent", "setAutoLocation", "yes"));
		assertEquals("succeed", air.call("MobclickAgent", "reportError", "boom"));
		assertEquals("succeed", air.call("MobclickAgent", "onResume"));
		// An unknown call name still answers "succeed" but records nothing.
		assertEquals("succeed", air.call("MobclickAgent", "unknown"));
		assertEquals(List.of("onKVEventBegin id=play map={level=3} flag=f1", "onKVEventEnd id=play flag=f1",
				"setAutoLocation true", "setAutoLocation false", "reportError error=boom", "onResume Activity"),
				recorded());
	}

	@Test
	public void failsOnMissingOrBadArguments() throws Exception {
		assertEquals("fail", air.call("MobclickAgent"));
		assertEquals("fail", air.call("MobclickAgent", "onEvent"));
		// An empty value after the colon fails the whole call.
		assertEquals("fail", air.call("MobclickAgent", "onEvent", "buy", "a:"));
		assertEquals("fail", air.call("MobclickAgent", "onKVEventBegin", "play"));
		// The KV calls need both an id and a flag. Their pairs must contain a colon, so "level"
		// fails here, although in onEvent it would be a label.
		assertEquals("fail", air.call("MobclickAgent", "onKVEventBegin", "play", "f1", "level"));
		// Failing calls never reach the analytics class.
		assertEquals(List.of(), recorded());
	}
}
