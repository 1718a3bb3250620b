/*
 * Drives the four SDK functions through AirHost. Each call starts LandspaceActivity with a request
 * code in the Intent flags (1 init, 2 login, 3 user centre, 4 pay). The activity makes the
 * RenvoLia call and closes, and the outcome arrives later as a status event. RenvoLia is one
 * shared object and UCSdkConfig's debug mode is static, so both are reset before each test.
 * Failure events carry names such as LOGIN_NO_INIT built from the SDK's codes.
 */
package com.syroro.ane.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import cn.uc.gamesdk.RenvoLia;

import com.renvolia.example.uc.CustomConfig;
import com.renvolia.example.uc.LandspaceActivity;
import com.renvolia.example.uc.UCSdkConfig;
import com.syroro.ane.AirHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class UcFunctionsTest {
	private AirHost air;

	@Before
	public void newProcess() {
		// Reset before building AirHost, so every test starts with RenvoLia not initialized, not
		// logged in and unpaid, and with debug mode off.
		RenvoLia.defaultSDK().resetForTest();
		UCSdkConfig.setDebugMode(false);
		air = new AirHost();
	}

	/** Calls the function, runs the activity it started, checks its request code and that it closed. */
	private void run(int requestCode, String name, String... args) throws Exception {
		// The function's own return is null; its real answer comes as an event once the started
		// activity has run.
		assertNull(air.call(name, args));
		ActivityController<? extends Activity> activity = air.runStartedActivity();
		assertEquals(LandspaceActivity.class, activity.get().getClass());
		// The request code travels in the started Intent's flags.
		assertEquals(requestCode, activity.get().getIntent().getFlags());
		// The activity must finish by itself within AirHost's 5 s; the landscape @Config on the
		// class lets it do so, as the portrait test below contrasts.
		assertTrue("LandspaceActivity closes itself", activity.get().isFinishing());
	}

	/** The SDK stand-in's last line; the project logs under the same tag, but as errors. */
	private String lastLog() {
		// Keeps only DEBUG entries and reduces to the last one; get() throws if the SDK logged
		// nothing at DEBUG.
		return ShadowLog.getLogsForTag("RenvoLia").stream().filter(log -> log.type == android.util.Log.DEBUG)
				.reduce((first, second) -> second).get().msg;
	}

	@Test
	public void initShowsADialogAndAnswersSucceed() throws Exception {
		// "0" selects the id set that the expected log line shows.
		air.call("DebugFunction", "0");
		run(1, "InitFunction");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ProgressDialog);
		// The progress dialog shown during init is gone once init has answered.
		assertFalse(dialog.isShowing());
		assertEquals("initSDK cpId=21255 gameId=504643 serverId=1749 debug=false log=DEBUG", lastLog());
		assertEquals(Arrays.asList("InitFunction succeed"), air.events);
	}

	@Test
	public void initTestTimerClosesTheDialogWithoutAnAnswer() throws Exception {
		// With arguments true and 50, no activity is run; the dialog must close by itself within 2
		// s, and no event may arrive.
		air.call("InitFunction", "true", "50");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(AirHost.waitFor(2000, () -> !dialog.isShowing()));
		assertEquals(Collections.emptyList(), air.events);
	}

	@Test
	public void loginAnswersTheSessionId() throws Exception {
		run(1, "InitFunction");
		run(2, "LoginFunction");
		// The login event carries the session id that RenvoLia created at login.
		assertEquals(Arrays.asList("InitFunction succeed", "LoginFunction succeed:" + RenvoLia.defaultSDK().getSid()),
				air.events);
	}

	@Test
	public void loginBeforeInitFails() throws Exception {
		run(2, "LoginFunction");
		// Login before init gets NO_INIT from the SDK, reported as LOGIN_NO_INIT.
		assertEquals(Arrays.asList("LoginFunction fail:LOGIN_NO_INIT"), air.events);
	}

	@Test
	public void userCentreAnswersSucceedOnceLoggedIn() throws Exception {
		run(1, "InitFunction");
		run(2, "LoginFunction");
		// Cleared so that only the user centre answer is compared.
		air.events.clear();
		run(3, "EnterPlatfromFunction");
		assertEquals(Arrays.asList("EnterPlatfromFunction succeed:0"), air.events);
	}

	@Test
	public void userCentreBeforeInitAndBeforeLoginFails() throws Exception {
		run(3, "EnterPlatfromFunction");
		run(1, "InitFunction");
		run(3, "EnterPlatfromFunction");
		// The SDK checks init before login, so the first call reports PLATFORM_NO_INIT and the
		// call after init reports PLATFORM_NO_LOGIN.
		assertEquals(Arrays.asList("EnterPlatfromFunction fail:PLATFORM_NO_INIT", "InitFunction succeed",
				"EnterPlatfromFunction fail:PLATFORM_NO_LOGIN"), air.events);
	}

	@Test
	public void payIsLeftUnpaid() throws Exception {
		run(1, "InitFunction");
		run(4, "PayFunction", "100", "gold");
		assertEquals("pay amount=100 customInfo=gold serverId=1749 unpaid", lastLog());
		// By default the SDK leaves an order unpaid, and that is reported as PAY_USER_EXIT.
		assertEquals(Arrays.asList("InitFunction succeed", "PayFunction fail:PAY_USER_EXIT"), air.events);
	}

	@Test
	public void payAnswersAPaidOrderBeforeInitFailsAndABadAmountStartsNothing() throws Exception {
		run(4, "PayFunction", "100", "gold");
		assertEquals(Arrays.asList("PayFunction fail:PAY_NO_INIT"), air.events);
		run(1, "InitFunction");
		// After this, pay completes the order. The event is "succeed:" followed by the amount, a
		// 36-character order id and 1.
		RenvoLia.defaultSDK().payForTest(true);
		run(4, "PayFunction", "100", "gold");
		assertTrue(air.events.get(2), air.events.get(2).matches("PayFunction succeed:100,[0-9a-f-]{36},1"));
		// A non-numeric amount returns null and starts no activity. After a 100 ms pause there are
		// still only three events, so it sends none.
		assertNull(air.call("PayFunction", "abc", "gold"));
		assertNull(air.runStartedActivity());
		AirHost.waitFor(100, () -> false);
		assertEquals(3, air.events.size());
	}

	@Test
	public void listenersMapTheSdksOtherCodes() throws Exception {
		// Listeners are fed directly, without running activities. Each call puts its own listener
		// into CustomConfig, replacing the last one, so every callback reaches the function called
		// just before it. Login maps -600 to LOGIN_EXIT and 7 to LOGIN_UNKNOW. User centre maps 7
		// to PLATFORM_UNKNOW. Pay maps 7 to PAY_UNKNOW, and pay code 0 with null data adds no
		// event. Init maps -100 to a plain fail, and 7 adds nothing.
		air.call("LoginFunction");
		CustomConfig.ucCallbackListener.callback(-600, null);
		CustomConfig.ucCallbackListener.callback(7, null);
		air.call("EnterPlatfromFunction");
		CustomConfig.ucCallbackListener.callback(7, null);
		air.call("PayFunction", "1", "x");
		CustomConfig.payUCCallbackListener.callback(7, null);
		CustomConfig.payUCCallbackListener.callback(0, null);
		air.call("InitFunction");
		CustomConfig.ucCallbackListener.callback(-100, null);
		CustomConfig.ucCallbackListener.callback(7, null);
		// Idles the main looper once so events posted there arrive before the comparison.
		AirHost.waitFor(0, () -> true);
		assertEquals(Arrays.asList("LoginFunction fail:LOGIN_EXIT", "LoginFunction fail:LOGIN_UNKNOW",
				"EnterPlatfromFunction fail:PLATFORM_UNKNOW", "PayFunction fail:PAY_UNKNOW", "InitFunction fail"),
				air.events);
		assertTrue(CustomConfig.isOutUc);
	}

	@Test
	@Config(qualifiers = "port")
	public void theActivityStaysOpenOnAPortraitDisplayUntilItTurns() throws Exception {
		// On a portrait display the init event still arrives, but LandspaceActivity stays open.
		air.call("InitFunction");
		ActivityController<? extends Activity> activity = air.runStartedActivity();
		assertEquals(Arrays.asList("InitFunction succeed"), air.events);
		assertFalse(activity.get().isFinishing());
		// Turning the display to landscape and letting 500 ms of looper time pass makes the
		// activity finish.
		RuntimeEnvironment.setQualifiers("land");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(activity.get().isFinishing());
	}
}
