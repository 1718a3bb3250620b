/*
 * Stand-in for the Umeng sharing service (an outside service, not rebuilt here): only the
 * members that the project calls. Nothing leaves the device; a post succeeds at once.
 */
package com.umeng.socialize.bean;

/** What one service shares. */
public class SocializeEntity {
	public boolean initialized;
	private String shareContent;

	public String getShareContent() {
		return shareContent;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}
}
