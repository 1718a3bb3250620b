/*
 * Checks tab item view e against the values of style c. Selecting it swaps the text colour, icon
 * and background, and deselecting restores the very same normal icon object and the original
 * colour. A column count sets the item's width to a share of the shorter screen side. The field
 * initializers give each test a fresh activity, style and item.
 */
package cn.uc.gamesdk.view.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import cn.uc.gamesdk.e.a.a.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabItemTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final c style = new c();
	private final e item = new e(activity);

	@Test
	public void selectingSwitchesColourIconAndBackgroundAndBack() {
		Drawable normalIcon = item.b().getDrawable();
		assertNotNull(normalIcon);
		assertEquals(style.g(), item.c().getCurrentTextColor());
		assertNull(item.getBackground());
		item.a(true);
		assertEquals(style.h(), item.c().getCurrentTextColor());
		assertNotSame(normalIcon, item.b().getDrawable());
		assertNotNull(item.getBackground());
		item.a(false);
		assertEquals(style.g(), item.c().getCurrentTextColor());
		assertSame(normalIcon, item.b().getDrawable());
		assertNull(item.getBackground());
		assertEquals(style.e(), item.c().getText().toString());
	}

	@Test
	public void columnsSplitTheShorterScreenSide() {
		// The item needs a parent to have layout params; the width it gets before any count is the
		// wrap value kept for comparison.
		new LinearLayout(activity).addView(item);
		int wrap = item.getLayoutParams().width;
		// A count of 0 leaves the width as it was instead of dividing by zero.
		item.a(0);
		assertEquals(wrap, item.getLayoutParams().width);
		item.a(4);
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// Integer division of the shorter side: on a 480x800 screen, 480 / 4 = 120.
		assertEquals(Math.min(metrics.widthPixels, metrics.heightPixels) / 4, item.getLayoutParams().width);
	}
}
