/*
 * Stand-in for the Umeng sharing service (an outside service, not rebuilt here): only the
 * members that the project calls. Nothing leaves the device; a post succeeds at once.
 */
package com.umeng.socialize.bean;

/** The platforms that the share panel offers. */
public enum SHARE_MEDIA {
	SMS, EMAIL, WEIBO
}
