/*
 * Example: plays the AIR runtime's part for the extension, on Robolectric as the Android host.
 * It builds the game's activity on a landscape display, creates FTXExtension and its context as
 * the runtime does, and calls the functions given in -Dane.calls ("name,arg,...;name,..."),
 * printing each returned value and each status event. Where a call starts an activity, it
 * launches the Intent and lets it run until it has closed itself. Where a call opens the share
 * panel, it chooses the platform named by -Dane.share, if any.
 */
package com.syroro.ane.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.syroro.ane.FTXExtension;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class AirRuntimeExample {
	/** The stand-ins for the outside services log what they receive under these tags. */
	private static final List<String> STAND_IN_TAGS = Arrays.asList("RenvoLia", "MobclickAgent", "UMSocialService");
	/**
	 * Counts the ShadowLog entries already looked at, so that after each call printStandInLogs
	 * shows only the log lines caused since the last call.
	 */
	private int logsShown;

	/**
	 * Runs the test through JUnitCore so the example starts as a plain program. It prints each
	 * failure's trace and exits with 0 only if the run passed.
	 */
	public static void main(String[] args) {
		Result result = new JUnitCore().run(AirRuntimeExample.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		// setup takes the activity through create, start and resume, using the landscape
		// configuration from @Config.
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		FREExtension extension = new FTXExtension();
		// initialize comes before createContext, in the order the runtime uses.
		extension.initialize();
		FREContext context = extension.createContext("");
		// The lambda receives every status event the extension sends, and each one is printed as
		// its code and level.
		context.attach(game, (code, level) -> System.out.println("  event " + code + ": " + level));
		Map<String, FREFunction> functions = context.getFunctions();
		// With no -Dane.calls, "" splits to one empty call: it has no name, so "no function " is
		// printed and nothing runs.
		for (String call : System.getProperty("ane.calls", "").split(";")) {
			// Limit -1 keeps trailing empty strings, so "f,a," passes two arguments, "a" and "",
			// instead of only "a".
			String[] parts = call.split(",", -1);
			FREObject[] args = new FREObject[parts.length - 1];
			for (int i = 1; i < parts.length; i++) {
				args[i - 1] = FREObject.newObject(parts[i]);
			}
			System.out.println(call);
			FREFunction function = functions.get(parts[0]);
			if (function == null) {
				System.out.println("  no function " + parts[0]);
				continue;
			}
			// The latest dialog is taken before the call so that a dialog left over from an
			// earlier call, which is the same object, is not counted as opened.
			Dialog before = ShadowDialog.getLatestDialog();
			FREObject returned = function.call(context, args);
			System.out.println("  returned " + (returned == null ? null : returned.getAsString()));
			Dialog dialog = ShadowDialog.getLatestDialog();
			boolean opened = dialog != null && dialog != before && dialog.isShowing();
			if (opened) {
				System.out.println("  " + dialog.getClass().getSimpleName() + " shows");
			}
			// Any started activity runs before settle, so its results and events are printed under
			// this call.
			runStartedActivity(game);
			settle();
			// A showing AlertDialog with a list view is treated as the share panel. Any other
			// opened dialog is reported only if it closed while things settled.
			if (opened && dialog instanceof AlertDialog && ((AlertDialog) dialog).getListView() != null) {
				choosePlatform((AlertDialog) dialog);
			} else if (opened && !dialog.isShowing()) {
				System.out.println("  " + dialog.getClass().getSimpleName() + " dismissed");
			}
			// Logs are printed last so they include lines from the started activity and the share
			// choice.
			printStandInLogs();
		}
		// The context is disposed before the extension, in reverse order of creation.
		context.dispose();
		extension.dispose();
	}

	/** Launches the Intent that the call started, as Android would, and waits until it closes. */
	private static void runStartedActivity(Activity game) throws Exception {
		// Takes the next started Intent off the shadow's queue; it is null when the call started
		// no activity.
		Intent started = shadowOf(game).getNextStartedActivity();
		if (started == null) {
			return;
		}
		// The Intent must name an Activity class on the classpath, or forName or asSubclass throws
		// and the run fails.
		Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
		// The Intent's flags are printed as the request code; UcFunctionsTest reads the same field
		// for codes 1 to 4.
		System.out.println("  starts " + type.getSimpleName() + " with request code " + started.getFlags());
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, started).setup();
		// Polls in 100 ms steps, idling the main looper so that posted work runs. After 100 rounds
		// (10 s) it gives up.
		for (int waited = 0; !controller.get().isFinishing() && waited < 10000; waited += 100) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("  " + type.getSimpleName() + (controller.get().isFinishing() ? " closed itself" : " still open after 10 s"));
		// The lifecycle is ended whether or not the activity finished, so it does not stay resumed
		// during later calls.
		controller.pause().stop().destroy();
	}

	/** Lets background work and posted events run. */
	private static void settle() throws InterruptedException {
		// Five rounds of about 100 ms each: sleeping lets other threads progress, and idling runs
		// whatever they posted to the main looper.
		for (int i = 0; i < 5; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The share panel: prints its platforms and chooses the one named by -Dane.share. */
	private static void choosePlatform(AlertDialog panel) throws InterruptedException {
		List<CharSequence> platforms = Arrays.asList(shadowOf(panel).getItems());
		System.out.println("  share panel: " + platforms);
		// -Dane.share must equal an item label exactly. With no name or a name that doesn't match,
		// indexOf gives -1, nothing is clicked and the panel stays open.
		int chosen = platforms.indexOf(System.getProperty("ane.share", ""));
		if (chosen >= 0) {
			System.out.println("  chooses " + platforms.get(chosen));
			shadowOf(panel).clickOnItem(chosen);
			settle();
		}
	}

	private void printStandInLogs() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (ShadowLog.LogItem item : logs.subList(logsShown, logs.size())) {
			if (STAND_IN_TAGS.contains(item.tag)) {
				System.out.println("  log " + item.tag + ": " + item.msg);
			}
		}
		// Later calls skip everything up to here.
		logsShown = logs.size();
	}
}
