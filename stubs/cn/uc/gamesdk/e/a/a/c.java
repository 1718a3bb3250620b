/*
 * Stand-in for the UC game SDK's tab item style (the SDK can't be had): only the members that
 * the tab item view calls, with working defaults. The images it names are beside a_2.
 */
package cn.uc.gamesdk.e.a.a;

public class c {

	/** Left padding in dp. */
	public int a() {
		return 4;
	}

	/** Right padding in dp. */
	public int b() {
		return 4;
	}

	/** The normal icon. */
	public String c() {
		return "tab_icon";
	}

	/** The selected icon. */
	public String d() {
		return "tab_icon_selected";
	}

	/** The selected background. */
	public String k() {
		return "tab_background_selected";
	}

	/** The label. */
	public String e() {
		return "Home";
	}

	/** The text size in sp. */
	public float f() {
		return 12f;
	}

	/** The normal text colour: dark grey. */
	public int g() {
		return 0xFF555555;
	}

	/** The selected text colour: white, on the dark blue selected background. */
	public int h() {
		return 0xFFFFFFFF;
	}
}
