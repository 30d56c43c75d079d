/*
 * Tests the Qihoo user-info helpers: QihooUserInfo.parse on good and broken replies, a full fetch
 * against a local UserInfoServer, and the retry limit of SdkHttpTask against a JDK HttpServer on a
 * free local port.
 */
package com.ralbeFen.Qihoo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.userinfo.UserInfoServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class UserInfoFetchTest {
	@Test
	public void parseReadsTheUserWithOrWithoutStatus() {
		// The id is read from data when the status is ok, or from the top level when there is no
		// status. An error status, a missing id, broken JSON or an empty string all give null.
		assertEquals("7", QihooUserInfo.parse("{\"status\":\"ok\",\"data\":{\"id\":\"7\",\"name\":\"a\",\"avatar\":\"b\"}}").getUserId());
		assertEquals("8", QihooUserInfo.parse("{\"id\":\"8\",\"name\":\"a\",\"avatar\":\"b\"}").getUserId());
		assertNull(QihooUserInfo.parse("{\"status\":\"error\",\"data\":{\"id\":\"7\",\"name\":\"a\",\"avatar\":\"b\"}}"));
		assertNull(QihooUserInfo.parse("{\"status\":\"ok\",\"data\":{\"name\":\"a\",\"avatar\":\"b\"}}"));
		assertNull(QihooUserInfo.parse("{oops"));
		assertNull(QihooUserInfo.parse(""));
	}

	@Test
	public void fetchSendsTheWholeToken() throws Exception {
		UserInfoServer server = new UserInfoServer();
		server.start();
		final QihooUserInfo[] user = {null};
		try {
			// The expected id is the token's hash code as unsigned text, so it matches only if the
			// token reaches the server unchanged, with its plus, ampersand and equals signs.
			QihooUserInfoTask.create().fetch(RuntimeEnvironment.getApplication(), "a+b&c=d", "key", info -> user[0] = info);
			for (int i = 0; i < 500 && user[0] == null; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
		} finally {
			server.stop();
		}
		assertEquals(Integer.toUnsignedString("a+b&c=d".hashCode()), user[0].getUserId());
	}

	@Test
	public void httpTaskTriesThreeTimesAtMost() throws Exception {
		final AtomicInteger requests = new AtomicInteger();
		final int[] answerOn = {3};
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Answers 204 with no body until request number answerOn. With 3, the third try brings
			// ok; with 4, the task gives up after three requests and reports null.
			if (requests.incrementAndGet() < answerOn[0]) {
				exchange.sendResponseHeaders(204, -1); // no body: the task tries again
				exchange.close();
				return;
			}
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("ok".getBytes());
			exchange.close();
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
			assertEquals("ok", fetch(url));
			assertEquals(3, requests.get());
			requests.set(0);
			answerOn[0] = 4;
			assertNull(fetch(url));
			assertEquals(3, requests.get());
		} finally {
			server.stop(0);
		}
	}

	private static String fetch(String url) throws InterruptedException {
		// none marks that no callback came, which keeps it distinct from a null result.
		final String[] result = {"none"};
		new SdkHttpTask(RuntimeEnvironment.getApplication()).start(new SdkHttpCallback() {
			public void onCancel() {
			}

			public void onResult(String body) {
				result[0] = body;
			}
		}, url);
		for (int i = 0; i < 500 && "none".equals(result[0]); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return result[0];
	}
}
