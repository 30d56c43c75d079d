/*
 * Runs login and payment through PayManager, QihooAgent and QihooApi, with a local UserInfoServer
 * answering user-info fetches. Each test starts from an initialised agent and checks three things:
 * the activities started, told apart by their function_code extra; the user QihooApi stores; and
 * the result codes the game's listener gets. Static flags and Matrix answers survive between
 * tests, so setup and teardown reset them.
 */
package com.ralbeFen.Qihoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import com.example.userinfo.UserInfoServer;
import com.lanreLio.PayAgents.QihooAgent;
import com.lanreLio.PayManager;
import com.lanreLio.PayParams;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Login and payment as the game runs them: PayManager, QihooAgent, QihooApi, the SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QihooPayLoginTest {
	static final String PAID = "{\"error_code\":0}";
	final UserInfoServer server = new UserInfoServer();
	final List<Integer> results = new ArrayList<Integer>();
	/**
	 * The default pay answer, saved so teardown can restore it after a test replaces it.
	 */
	final String unpaid = Matrix.payAnswer;
	Activity activity;
	QihooApi api = QihooApi.getInstance();

	@Before
	public void initPayAndLogIn() throws Exception {
		server.start();
		QihooApi.accessTokenValid = QihooApi.qtValid = true;
		api.userInfo = null;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// PayManager is a singleton, so each setup replaces the previous test's listener and
		// agent; the listener is set before init so no result is missed.
		PayManager.getInstance().setPayResultListener(p -> results.add(p.getPayResult()));
		PayManager.getInstance().init(activity, new QihooAgent());
		settle();
		// Init must end with an activity started with function code 257.
		assertEquals(257, next().getIntExtra("function_code", 0));
	}

	@After
	public void stop() {
		server.stop();
		Matrix.payAnswer = unpaid;
	}

	/** Runs the main looper until no user-info fetch is left. */
	void settle() throws InterruptedException {
		// A showing ProgressDialog means a fetch is still running; 500 rounds of 10 ms cap the
		// wait at about five seconds.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (!(dialog instanceof ProgressDialog) || !dialog.isShowing()) {
				return;
			}
			Thread.sleep(10);
		}
	}

	Intent next() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void loginShowsProgressAndStoresTheFetchedUser() throws Exception {
		assertTrue(api.userInfo.hasUserId());
		api.userInfo = null;
		PayManager.getInstance().login();
		assertEquals(258, next().getIntExtra("function_code", 0));
		// Running one task is enough to show the progress dialog while the fetch runs.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		settle();
		assertTrue(api.userInfo.hasUserId());
	}

	@Test
	public void cancellingTheProgressStopsTheFetch() throws Exception {
		List<Runnable> fetches = new ArrayList<Runnable>();
		// Async tasks are queued instead of run, so the dialog is cancelled before the fetch does
		// any work.
		ShadowPausedAsyncTask.overrideExecutor(fetches::add);
		PayManager.getInstance().login();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		fetches.forEach(Runnable::run);
		settle();
		// Even the user stored during setup is gone, because the cancelled fetch left userInfo
		// null.
		assertNull(api.userInfo);
	}

	@Test
	public void aFetchWithoutUserClearsItAndPaymentsCarryNoUserId() throws Exception {
		server.stop();
		PayManager.getInstance().login();
		settle();
		assertNull(api.userInfo);
		server.start();
		PayManager.getInstance().pay(new PayParams(600, 1));
		settle();
		assertFalse(next().getExtras().containsKey("qihoo_user_id"));
	}

	@Test
	public void sdkRequestedLoginOpensTheLoginUi() {
		// Code 257 from the SDK starts nothing, while 258 opens the login UI.
		Matrix.callBack.execute(activity, 257, "");
		assertNull(next());
		Matrix.callBack.execute(activity, 258, "");
		assertEquals(258, next().getIntExtra("function_code", 0));
	}

	@Test
	public void payResultsReachTheGame() throws Exception {
		PayParams params = new PayParams(600, 1);
		// PAID, the default answer and error code -1 must give 0, 1 and 2 in turn. Each payment
		// starts the 1025 activity with the stored user id and the product name of the fee item at
		// price 600, index 1.
		for (String answer : new String[] {PAID, unpaid, "{\"error_code\":-1}"}) {
			Matrix.payAnswer = answer;
			PayManager.getInstance().pay(params);
			settle();
			Intent pay = next();
			assertEquals(1025, pay.getIntExtra("function_code", 0));
			assertEquals(api.userInfo.getUserId(), pay.getStringExtra("qihoo_user_id"));
			assertEquals("60钻石", pay.getStringExtra("product_name"));
		}
		assertEquals(Arrays.asList(0, 1, 2), results);
		assertEquals("1001", params.getProductId());

		// There is no fee item for price 600 at index 2, so nothing starts and no result comes.
		PayManager.getInstance().pay(new PayParams(600, 2));
		settle();
		assertNull(next());
		// An agent that was never initialised reports -2 at once, through the singleton's
		// listener.
		new QihooAgent().pay(activity, params);
		assertEquals(Arrays.asList(0, 1, 2, -2), results);
	}

	@Test
	public void expiredTokenOrNoAccountLogsInAndPaysAgainOnce() throws Exception {
		// After the first result the answer turns to PAID, so the single retry succeeds.
		PayManager.getInstance().setPayResultListener(p -> {
			results.add(p.getPayResult());
			Matrix.payAnswer = PAID;
		});
		// Each reply must give failure then success, with this order of starts: a pay start, a 257
		// login start, one repeated pay start for the 300 fee item, and nothing more.
		for (String answer : new String[] {"{\"errno\":-100}", "{\"error_code\":4010201}", "{\"error_code\":4009911}"}) {
			QihooApi.accessTokenValid = QihooApi.qtValid = true;
			results.clear();
			Matrix.payAnswer = answer;
			PayManager.getInstance().pay(new PayParams(3000, 2));
			settle();
			assertEquals(answer, Arrays.asList(1, 0), results);
			assertEquals(1025, next().getIntExtra("function_code", 0));
			assertEquals(257, next().getIntExtra("function_code", 0));
			assertEquals("300钻石", next().getStringExtra("product_name"));
			assertNull(next());
		}
		// the relogin made the QT valid again; an invalid one fails at once, nothing sent
		results.clear();
		// Matrix.payAnswer is still PAID from the listener, so this payment returns 0.
		PayManager.getInstance().pay(new PayParams(3000, 2));
		settle();
		assertEquals(1025, next().getIntExtra("function_code", 0));
		QihooApi.qtValid = false;
		PayManager.getInstance().pay(new PayParams(3000, 2));
		settle();
		assertEquals(Arrays.asList(0, 1), results);
		assertNull(next());
	}

	@Test
	public void userCenterTellsOnlyButtonTwo() {
		final int[] actions = {0};
		// All four replies start the 2050 activity, but only which 2 runs the action, so the count
		// ends at 1.
		for (String answer : new String[] {"{}", "{\"which\":1}", "{\"which\":2}", "not json"}) {
			Matrix.userCenterAnswer = answer;
			api.openUserCenter(() -> actions[0]++);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(2050, next().getIntExtra("function_code", 0));
		}
		assertEquals(1, actions[0]);
	}

	@Test
	public void payCallbackReportsEachReplyOnce() {
		final List<Integer> codes = new ArrayList<Integer>();
		QihooApi.PayListener listener = new QihooApi.PayListener() {
			public void onPaySuccess(int statusCode, String message) { codes.add(statusCode); }
			public void onPayFailed(int statusCode, String message) { codes.add(statusCode); }
			public void onPayCancel(int statusCode, String message) { codes.add(statusCode); }
		};
		QihooApi.accessTokenValid = QihooApi.qtValid = false;
		for (String data : new String[] {"{\"error_code\":-2}", "{\"error_code\":7}", "{\"errno\":5}", "{\"x\":1}", "oops", ""}) {
			api.new PayCallback(listener, null).onFinished(data);
		}
		// Six replies give five codes: error_code or errno becomes the status, a reply with
		// neither and unparseable text both give -10, and the empty reply reports nothing.
		assertEquals(Arrays.asList(-2, 7, 5, -10, -10), codes);
		// Handling the replies set both token flags back to valid.
		assertTrue(QihooApi.accessTokenValid && QihooApi.qtValid);
		assertNotNull(api.userInfo);
	}
}
