/*
 * Stand-in for the AIR runtime's Java API (the host that loads this extension): only the
 * members that the project calls, and attach, with which the runtime (here the example or a
 * test) hands a context its activity and the receiver of its status events.
 */
package com.adobe.fre;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.function.BiConsumer;

/** An extension context: the functions ActionScript may call and the way back to it. */
public abstract class FREContext {
	private Activity activity;
	private BiConsumer<String, String> statusEvents;

	/** The runtime's part: the game's activity and where status events go (code, level). */
	public void attach(Activity activity, BiConsumer<String, String> statusEvents) {
		this.activity = activity;
		this.statusEvents = statusEvents;
	}

	/**
	 * Null here until attach is called; in AIR the runtime supplies the activity itself.
	 */
	public Activity getActivity() {
		return activity;
	}

	/** Delivers the event later on the main thread, as the runtime hands it to ActionScript. */
	public void dispatchStatusEventAsync(final String code, final String level) {
		final BiConsumer<String, String> receiver = statusEvents;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (receiver != null) {
					receiver.accept(code, level);
				}
			}
		});
	}

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();
}
