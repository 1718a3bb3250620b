/*
 * Stand-in for the UC game SDK's view helper (the SDK can't be had): only the members that the
 * tab item view calls. Its images are plain placeholder images beside this file.
 */
package cn.uc.gamesdk.view;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class a_2 {

	/** dp to pixels with the display's density. */
	public static int a(int dp) {
		return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
	}

	/** The image of that name, or null where there is none. */
	public static Drawable a(String name) {
		try (InputStream in = a_2.class.getResourceAsStream(name + ".png")) {
			return in == null ? null : Drawable.createFromStream(in, name);
		} catch (IOException e) {
			return null;
		}
	}
}
