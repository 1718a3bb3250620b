/*
 * Example: one tab item view (cn.uc.gamesdk.view.c.e) on an activity, on Robolectric as the
 * Android host. It selects it, deselects it, gives it a column count, and prints what it shows
 * after each step: label, text colour, icon, background and width. Images are told by the
 * colour at their centre.
 */
package com.syroro.ane.example;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import cn.uc.gamesdk.view.c.e;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes bitmaps hold drawn pixels, so centre can read a real colour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabItemExample {

	public static void main(String[] args) {
		Result result = new JUnitCore().run(TabItemExample.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout tabs = new LinearLayout(activity);
		e item = new e(activity);
		// Adding the item to a LinearLayout gives it layout params, which show reads for the
		// width; at first that width is wrap_content, printed as -2.
		tabs.addView(item);
		activity.setContentView(tabs);
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		System.out.println("screen " + metrics.widthPixels + "x" + metrics.heightPixels);
		show("new e(activity)", item);
		item.a(true);
		show("a(true)", item);
		item.a(false);
		show("a(false)", item);
		// As TabItemTest checks, a count of 4 sets the width to the shorter screen side divided by
		// 4.
		item.a(4);
		show("a(4)", item);
	}

	private static void show(String step, e item) {
		System.out.println(step + ": label \"" + item.c().getText() + "\", text colour "
				+ colour(item.c().getCurrentTextColor()) + ", icon " + centre(item.b().getDrawable())
				+ ", background " + centre(item.getBackground()) + ", width " + item.getLayoutParams().width);
	}

	private static String centre(Drawable drawable) {
		if (!(drawable instanceof BitmapDrawable)) {
			// Drawables that are not bitmaps are printed through String.valueOf, so a missing
			// drawable prints "null".
			return String.valueOf(drawable);
		}
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		// Reads the middle pixel: a 100x50 bitmap is read at (50, 25).
		return colour(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
	}

	private static String colour(int argb) {
		// Prints all eight hex digits with alpha first, so 0xFF555555 prints as #FF555555.
		return String.format("#%08X", argb);
	}
}
