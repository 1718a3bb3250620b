/*
 * Stand-in for the sharing sample's data helper: a few sample TVs and their pictures, which are
 * plain placeholder images beside this file. Only the members that the project calls.
 */
package com.umeng.soexample.socialize.dashboard;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MockDataHelper {

	/** A sample TV: its name, its description and the name of its picture. */
	public static class TV {
		public final String name;
		public final String des;
		final String picture;

		TV(String name, String des, String picture) {
			this.name = name;
			this.des = des;
			this.picture = picture;
		}
	}

	public static List<TV> getTVs(Context context) {
		List<TV> tvs = new ArrayList<TV>();
		tvs.add(new TV("Red TV", "A red TV with a wide screen", "tv_red.png"));
		tvs.add(new TV("Green TV", "A green TV for the garden", "tv_green.png"));
		tvs.add(new TV("Blue TV", "A small blue TV", "tv_blue.png"));
		return tvs;
	}

	/** Loads a TV's picture in the background and hands it to onComplate on the main thread. */
	public static abstract class BindIMGTAsk {
		private final Context context;
		private final TV tv;

		public BindIMGTAsk(Context context, TV tv) {
			this.context = context;
			this.tv = tv;
		}

		public abstract void onComplate(Drawable drawable);

		public void execute() {
			final Handler main = new Handler(Looper.getMainLooper());
			new Thread() {
				@Override
				public void run() {
					Drawable picture = null;
					try (InputStream in = MockDataHelper.class.getResourceAsStream(tv.picture)) {
						picture = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in));
					} catch (Exception e) {
						picture = null;
					}
					final Drawable loaded = picture;
					main.post(new Runnable() {
						@Override
						public void run() {
							onComplate(loaded);
						}
					});
				}
			}.start();
		}
	}
}
