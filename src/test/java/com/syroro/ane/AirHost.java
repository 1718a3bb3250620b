/*
 * Acts as the AIR runtime for tests. It owns one game activity and one FTXExtension context
 * attached to it, calls functions by name with string arguments, and runs any activity a call
 * started. Status events land in events in arrival order, so tests compare the whole list. waitFor
 * is how tests let work posted to the main looper run, either as a bounded wait or as a fixed
 * pause.
 */
package com.syroro.ane;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Test helper: the AIR runtime's part, as the example plays it, without the printing. */
public class AirHost {
	public final Activity game = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * The context is created without calling initialize on the extension first, unlike the example
	 * program.
	 */
	public final FREContext context = new FTXExtension().createContext("");
	/** Status events received, each "code level". */
	public final List<String> events = new ArrayList<String>();

	public AirHost() {
		context.attach(game, (code, level) -> events.add(code + " " + level));
	}

	/** Calls a registered function by name; its returned string, or null. */
	public String call(String name, String... args) throws Exception {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = FREObject.newObject(args[i]);
		}
		// A name that is not registered gives null from the map, so the call fails the test with a
		// NullPointerException.
		FREObject result = context.getFunctions().get(name).call(context, objects);
		return result == null ? null : result.getAsString();
	}

	/** Launches the activity that the last call started and waits up to 5 s for it to close. */
	public ActivityController<? extends Activity> runStartedActivity() throws Exception {
		Intent started = shadowOf(game).getNextStartedActivity();
		if (started == null) {
			return null;
		}
		Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, started).setup();
		// The controller is returned whether or not the activity finished in 5 s, so callers check
		// isFinishing themselves.
		waitFor(5000, () -> controller.get().isFinishing());
		return controller;
	}

	/** Runs the main looper every 20 ms until the condition holds or the time is up. */
	public static boolean waitFor(long millis, java.util.function.BooleanSupplier condition) throws InterruptedException {
		// Polls in 20 ms steps: waitFor(100, () -> false) sleeps and idles five times, then
		// returns false, which tests use as a fixed pause.
		for (long waited = 0; !condition.getAsBoolean() && waited < millis; waited += 20) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// This extra idle runs even when the condition already holds, so waitFor(0, () -> true)
		// drains the main looper once.
		shadowOf(Looper.getMainLooper()).idle();
		return condition.getAsBoolean();
	}
}
