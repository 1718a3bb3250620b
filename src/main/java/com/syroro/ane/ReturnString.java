/*
 * Status prefixes sent to ActionScript, often followed by a colon and a reason code.
 */
package com.syroro.ane;

public class ReturnString {
	public static final String SUCCEED = "succeed";
	public static final String FAIL = "fail";
}
