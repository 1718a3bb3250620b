/*
 * Stand-in for the Umeng sharing service (an outside service, not rebuilt here): only the
 * members that the project calls. Nothing leaves the device; a post succeeds at once.
 */
package com.umeng.socialize.controller;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

/** One named share: its content, its image, and the listeners told of each post. */
public class UMSocialService {
	/** The status of a post that went through. */
	public static final int OK = 200;
	private static final String TAG = "UMSocialService";
	private final String name;
	private final SocializeEntity entity = new SocializeEntity();
	private final List<SocializeListeners.SnsPostListener> listeners = new ArrayList<SocializeListeners.SnsPostListener>();
	private UMImage shareImage;

	UMSocialService(String name) {
		this.name = name;
	}

	public SocializeEntity getEntity() {
		return entity;
	}

	public void setShareContent(String content) {
		entity.setShareContent(content);
	}

	public void initEntity(Context context, SocializeListeners.SocializeClientListener listener) {
		listener.onStart();
		entity.initialized = true;
		listener.onComplete(OK, entity);
	}

	public boolean hasShareImage() {
		return shareImage != null;
	}

	public void setShareImage(UMImage image) {
		shareImage = image;
		Log.i(TAG, name + ": share image " + image);
	}

	public void registerListener(SocializeListeners.SnsPostListener listener) {
		listeners.add(listener);
	}

	/** Shows the share panel: choosing a platform posts the share to it. */
	public void openShare(Context context, boolean directShare) {
		final SHARE_MEDIA[] platforms = SHARE_MEDIA.values();
		String[] names = new String[platforms.length];
		for (int i = 0; i < platforms.length; i++) {
			names[i] = platforms[i].name();
		}
		new AlertDialog.Builder(context).setTitle(name).setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				post(platforms[which]);
			}
		}).show();
	}

	private void post(SHARE_MEDIA platform) {
		Log.i(TAG, name + ": post to " + platform + ": " + entity.getShareContent() + " image " + shareImage);
		for (SocializeListeners.SnsPostListener listener : new ArrayList<SocializeListeners.SnsPostListener>(listeners)) {
			listener.onStart();
			listener.onComplete(platform, OK, entity);
		}
	}
}
