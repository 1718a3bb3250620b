/*
 * Stand-in for the Umeng sharing service (an outside service, not rebuilt here): only the
 * members that the project calls. Nothing leaves the device; a post succeeds at once.
 */
package com.umeng.socialize.controller;

import java.util.HashMap;
import java.util.Map;

public class UMServiceFactory {
	private static final Map<String, UMSocialService> services = new HashMap<String, UMSocialService>();

	/** One service for each name: a second call for the same name gets the same service. */
	public static synchronized UMSocialService getUMSocialService(String name, RequestType type) {
		UMSocialService service = services.get(name);
		if (service == null) {
			service = new UMSocialService(name);
			services.put(name, service);
		}
		return service;
	}
}
