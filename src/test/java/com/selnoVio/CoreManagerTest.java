/*
 * Drives CoreManager's game-facing calls under Robolectric and checks what they leave behind. That
 * means toasts, dialogs and started intents on the activity, plus the fields the helper classes
 * record. Each test gets a fresh singleton bound to a new activity. The GameHelper singleton and
 * the CoreManagerNative flag are static, so tests that read them reset them first. The network
 * test must run its offline half before its online half, because it restores the saved network
 * only at the end.
 */
package com.selnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.dmservice.Defender;
import com.google.extra.GameHelper;
import com.google.psoffers.PsWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** CoreManager's tasks as the game calls them. */
@RunWith(RobolectricTestRunner.class)
public class CoreManagerTest {
	/**
	 * A loopback address the tests only compare against. The shadowed WebView records loadUrl
	 * instead of fetching, so nothing needs to answer there.
	 */
	static final String URL = "http://127.0.0.1/page.html";
	Activity activity;
	CoreManager core;

	@Before
	public void startCore() {
		// setup() runs create, start and resume, so the activity can host dialogs and record the
		// activities it starts.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Clearing the static instance before getInstance keeps one test's manager, and the dialog
		// it holds, out of the next test.
		CoreManager.instance = null;
		core = CoreManager.getInstance();
		// From here on, toasts, dialogs and started intents are looked for on this activity.
		core.init(activity);
	}

	/**
	 * Takes child 0 of the dialog's content frame. WebDialog calls setContentView(webView), so
	 * that child is its WebView; a dialog with any other first child would make the cast throw.
	 */
	static WebView webViewOf(Dialog dialog) {
		return (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void toastShowsTheText() {
		core.showToast("你好");
		// Runs anything queued on the main looper first, so the toast is found whether it is shown
		// directly or from a posted task.
		ShadowLooper.idleMainLooper();
		assertEquals("你好", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void webDialogShowsTheUrlUnderTheTitle() {
		core.openWebDialog("活动", URL);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("活动", shadowOf(dialog).getTitle());
		// WebDialog.show loads its url when the WebView has none yet, so the last loaded url is
		// URL.
		assertEquals(URL, shadowOf(webViewOf(dialog)).getLastLoadedUrl());
	}

	@Test
	public void nativeWebDialogPreloadsTellsTheEngineAndShowsLater() {
		// Cleared so that the assertTrue below can only pass through this test's page-finished
		// callback.
		CoreManagerNative.webDialogLoaded = false;
		core.loadNativeWebDialog(URL);
		// No dialog may be shown yet: preloading only builds the dialog and loads the page.
		assertNull(ShadowDialog.getLatestDialog());
		WebView page = webViewOf(core.webDialog);
		assertEquals(URL, shadowOf(page).getLastLoadedUrl());
		// Robolectric never finishes a page load on its own, so the test fires onPageFinished by
		// hand. WebDialog's client then calls its listener, and the engine flag is expected to
		// turn true.
		shadowOf(page).getWebViewClient().onPageFinished(page, URL);
		assertTrue(CoreManagerNative.webDialogLoaded);
		core.showNativeWebDialog();
		// assertSame: showing must reuse the preloaded dialog, not build a new one.
		assertSame(core.webDialog, ShadowDialog.getLatestDialog());
		assertTrue(core.webDialog.isShowing());
	}

	@Test
	public void gameCallsWaitForANetwork() {
		// The helper is a process-wide singleton, so its recorded urls are nulled to make the null
		// checks below reflect only this test.
		GameHelper helper = GameHelper.b();
		helper.openedUrl = helper.requestedUrl = null;
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// With no active network, Utils.get_net_state returns 0.
		shadowOf(cm).setActiveNetworkInfo(null);
		core.gameInvoke("invoke://a");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the click's work run before the started intent is read.
		ShadowLooper.idleMainLooper();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		core.gameRequest("request://b");
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(prompt.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(helper.openedUrl);
		assertNull(helper.requestedUrl);

		// Back online, both calls are expected to reach the helper directly, without a prompt.
		shadowOf(cm).setActiveNetworkInfo(network);
		core.gameInvoke("invoke://a");
		core.gameRequest("request://b");
		assertEquals("invoke://a", helper.openedUrl);
		assertEquals("request://b", helper.requestedUrl);
	}

	@Test
	public void webViewStartsWithTheUrl() {
		core.openWebView(URL);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(PsWebView.class.getName(), intent.getComponent().getClassName());
		// The url travels in the Defender's field j under the "info" extra, which is where
		// PsWebView reads it.
		assertEquals(URL, ((Defender) intent.getSerializableExtra("info")).j);
	}

	@Test
	public void updateCheckPromptsWithTheMapsFields() {
		// There is no "tips" entry, yet the message is expected to be empty text rather than
		// missing.
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("version", "2.1");
		info.put("downurl", URL);
		// Flag "1" makes Updater treat the update as forced: the prompt is not cancelable and has
		// no negative button.
		info.put("flag", "1");
		core.checkUpdate(info);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本 2.1", shadowOf(prompt).getTitle());
		assertEquals("", shadowOf(prompt).getMessage());
		assertFalse(shadowOf(prompt).isCancelable());
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(URL, shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
