/*
 * Drives Ad360Agent the way a host does: init, then loadAdSource, then per-ad calls whose outcome
 * is read back from the ADParam status and click count. Dialogs and delayed work are observed
 * through ShadowDialog and by idling the main looper.
 */
package com.norneVio.ADAgents;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ak.torch.shell.TorchAd;
import com.ak.torch.shell.loader.rewardvideo.RwdVdAdLoader;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The ad agent as a host loads it: init, ad source, then ADParams whose state it reads back. */
@RunWith(RobolectricTestRunner.class)
public class Ad360AgentTest {
	Activity activity;
	Ad360Agent agent = new Ad360Agent();

	@Before
	public void createActivity() {
		// TorchAd.appId is static and outlives a test, so clearing it keeps the appId check from
		// passing on an old value.
		TorchAd.appId = null;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	void start() {
		agent.init(activity);
		agent.loadAdSource(new ADSourceParam("app42"));
	}

	/**
	 * Taps an ad dialog by clicking the first child of its content frame.
	 */
	static void click(Dialog dialog) {
		((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
	}

	@Test
	public void initAsksForMissingPermissionsAndStartsTheSdk() {
		// With only phone state granted, the request must list exactly the two location
		// permissions, so only missing permissions are asked for.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		start();
		assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
				shadowOf(activity).getLastRequestedPermission().requestedPermissions);
		assertEquals("app42", TorchAd.appId);

		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		// Uses a fresh activity because the shadow keeps the first activity's request; with
		// everything granted, init requests nothing.
		Activity granted = Robolectric.buildActivity(Activity.class).setup().get();
		new Ad360Agent().init(granted);
		assertNull(shadowOf(granted).getLastRequestedPermission());
	}

	@Test
	public void interstitialOpensIsClickedAndCloses() {
		start();
		ADParam ad = new ADParam(1, "inter");
		agent.loadIntersitial(ad);
		assertEquals(ADParam.ADItemStaus_LoadSuccess, ad.getStatus());
		agent.openIntersitial(ad);
		assertEquals(ADParam.ADItemStaus_Opened, ad.getStatus());
		click(ShadowDialog.getLatestDialog());
		ShadowDialog.getLatestDialog().dismiss();
		// Idling lets the dismiss handling run before the click count and Closed are checked.
		ShadowLooper.idleMainLooper();
		assertEquals(1, ad.getClickCount());
		assertEquals(ADParam.ADItemStaus_Closed, ad.getStatus());

		// Opening an item that was never loaded marks it OpenFail.
		ADParam never = new ADParam(2, "inter");
		agent.openIntersitial(never);
		assertEquals(ADParam.ADItemStaus_OpenFail, never.getStatus());
	}

	@Test
	public void bannerShowsAtTheBottomAndRefreshesUntilClosed() {
		start();
		ADParam ad = new ADParam(3, "banner");
		ViewGroup content = activity.findViewById(android.R.id.content);
		agent.loadBanner(ad);
		// A second load must not add a second banner view.
		agent.loadBanner(ad);
		assertEquals(1, content.getChildCount());
		ViewGroup container = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		// The container sits at the bottom of its parent; a nonzero rule value means that rule is
		// set.
		assertNotEquals(0, ((RelativeLayout.LayoutParams) container.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

		agent.openBanner(ad);
		assertEquals(ADParam.ADItemStaus_Opened, ad.getStatus());
		View first = container.getChildAt(0);
		// Thirty seconds later the container holds one view, but a different one, so the banner
		// refreshed by swapping its view.
		ShadowLooper.idleMainLooper(30, SECONDS);
		assertEquals(1, container.getChildCount());
		assertNotSame(first, container.getChildAt(0));

		agent.closeBanner(ad);
		assertEquals(0, container.getChildCount());
		// Closing empties the container at once, and no later refresh puts a view back.
		ShadowLooper.idleMainLooper(30, SECONDS);
		assertEquals(0, container.getChildCount());
	}

	@Test
	public void rewardedVideoShowsOnlyWhenReady() {
		// loadAdSource has not run yet, so both open and load fail.
		agent.init(activity);
		ADParam ad = new ADParam(4, "video");
		agent.openVideo(ad);
		assertEquals(ADParam.ADItemStaus_OpenFail, ad.getStatus());
		agent.loadVideo(ad);
		assertEquals(ADParam.ADItemStaus_LoadFail, ad.getStatus());
		agent.openVideo(ad);
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(ADParam.ADItemStaus_OpenFail, ad.getStatus());

		agent.loadAdSource(new ADSourceParam("app42"));
		agent.loadVideo(ad);
		assertEquals(ADParam.ADItemStaus_LoadSuccess, ad.getStatus());
		agent.openVideo(ad);
		Dialog video = ShadowDialog.getLatestDialog();
		ShadowLooper.idleMainLooper(RwdVdAdLoader.VIDEO_TIME, MILLISECONDS);
		assertEquals(ADParam.ADItemStaus_Opened, ad.getStatus());
		video.dismiss();
		ShadowLooper.idleMainLooper();
		assertEquals(ADParam.ADItemStaus_Closed, ad.getStatus());
		// A closed video is not shown again without a new load, so no new dialog appears.
		agent.openVideo(ad);
		assertEquals(video, ShadowDialog.getLatestDialog());
	}

	/**
	 * 360 by 640 dp at xhdpi gives density 2, so 10 dp is 20 px, 14 sp is 28 px at font scale 1,
	 * and the screen is 720 by 1280 px.
	 */
	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void sizesFollowTheDisplay() {
		assertEquals(20, Ad360Agent.dpToPx(10));
		assertEquals(28, Ad360Agent.sp2px(14));
		assertEquals(720, Ad360Agent.getScreenWidth(activity));
		assertEquals(1280, Ad360Agent.getScreenHeight(activity));
	}
}
