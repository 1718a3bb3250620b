/*
 * Checks SocializeFunction, which opens a share panel for one of MockDataHelper's sample TVs,
 * chosen by its index. Services come from UMServiceFactory by TV name. Choosing a panel item
 * shares and sends one status event of the form status, share content and platform to the context
 * that asked. The share image is set in the background, so tests wait before counting or choosing.
 */
package com.syroro.ane.youmeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;

import com.syroro.ane.AirHost;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.media.UMImage;
import com.umeng.soexample.socialize.dashboard.MockDataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

/** Each test shares another sample TV: the sharing service keeps one service for each TV. */
@RunWith(RobolectricTestRunner.class)
public class SocializeFunctionTest {
	private final AirHost air = new AirHost();
	/**
	 * The sample list has three TVs, as the out-of-bounds message in failsOnABadIndex shows.
	 */
	private final List<MockDataHelper.TV> tvs = MockDataHelper.getTVs(air.game);

	private UMSocialService service(int tv) {
		return UMServiceFactory.getUMSocialService(tvs.get(tv).name, RequestType.SOCIAL);
	}

	private void initialize(UMSocialService service, String content) {
		service.setShareContent(content);
		service.initEntity(air.game, new SocializeListeners.SocializeClientListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(int status, SocializeEntity entity) {
			}
		});
	}

	/** How often a share image was set for the TV, as the sharing service logs it. */
	private int imagesSet(int tv) throws Exception {
		// A fixed 300 ms pause so that an image set in the background is logged before the lines
		// are counted.
		AirHost.waitFor(300, () -> false);
		String set = tvs.get(tv).name + ": share image";
		return (int) ShadowLog.getLogsForTag("UMSocialService").stream().filter(log -> log.msg.startsWith(set)).count();
	}

	@Test
	public void sharesTheChosenTvToTheChosenPlatform() throws Exception {
		assertEquals("succeed", air.call("SocializeFunction", "0"));
		AlertDialog panel = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(panel.isShowing());
		// The share image arrives in the background, so the test waits up to 2 s before choosing a
		// platform.
		assertTrue(AirHost.waitFor(2000, () -> service(0).hasShareImage()));
		// The SMS item is found by its label, not by its position.
		shadowOf(panel).clickOnItem(Arrays.asList(shadowOf(panel).getItems()).indexOf("SMS"));
		AirHost.waitFor(0, () -> true);
		// The share content is the chosen TV's des, and the status is 200.
		assertEquals(Arrays.asList("SocializeFunction status:200-shareContent:" + tvs.get(0).des + "-SHARE_MEDIA:SMS"),
				air.events);
	}

	@Test
	public void answersEachShareOnceToTheContextThatAsked() throws Exception {
		assertEquals("succeed", air.call("SocializeFunction", "2"));
		AirHost later = new AirHost();
		// Three shares of TV 2: one from air and two from later, all through the same service and
		// each choosing item 0. Each answer reaches only the host that asked, once per share, so
		// air gets one event and later gets two.
		for (AirHost host : Arrays.asList(air, later, later)) {
			assertEquals("succeed", host.call("SocializeFunction", "2"));
			AlertDialog panel = (AlertDialog) ShadowDialog.getLatestDialog();
			shadowOf(panel).clickOnItem(0);
		}
		AirHost.waitFor(0, () -> true);
		String shared = "SocializeFunction status:200-shareContent:" + tvs.get(2).des + "-SHARE_MEDIA:SMS";
		assertEquals(Arrays.asList(shared), air.events);
		assertEquals(Arrays.asList(shared, shared), later.events);
	}

	@Test
	public void keepsTheContentAndTheImageThatAServiceAlreadyHas() throws Exception {
		// The service already has content and an image before the call. The function keeps
		// "earlier" and adds no second image, so the count stays at 1.
		initialize(service(1), "earlier");
		service(1).setShareImage(new UMImage(air.game, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)));
		assertEquals("succeed", air.call("SocializeFunction", "1"));
		assertEquals(1, imagesSet(1));
		assertEquals("earlier", service(1).getEntity().getShareContent());
	}

	@Test
	public void failsOnABadIndex() throws Exception {
		// A bad index answers "fail-e:" plus the exception message: an out-of-range index gives
		// the list's bounds message, and a non-numeric one gives the number-parsing message.
		assertEquals("fail-e:Index 99 out of bounds for length 3", air.call("SocializeFunction", "99"));
		assertEquals("fail-e:For input string: \"x\"", air.call("SocializeFunction", "x"));
	}
}
