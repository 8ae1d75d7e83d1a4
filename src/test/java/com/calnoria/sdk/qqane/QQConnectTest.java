/*
 * Drives QQConnect through init, login and logout, relying on the sign-in stub to answer at once.
 * A completed login becomes a login event with the response JSON. An error becomes an error event
 * with the UiError fields as JSON. A cancel becomes a cancel event with an empty level.
 */
package com.calnoria.sdk.qqane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class QQConnectTest extends ExtensionHost {

	@Test
	public void initTracksTheStatsEventAndSendsNone() {
		call("QQConnect", "init", "1101");
		assertTrue(events.isEmpty());
		// The stats stub logs the event name and then its argument array, so this shows init
		// tracked "onCreate" with the single argument "ane init".
		assertEquals("onCreate [ane init]", ShadowLog.getLogsForTag("StatService").get(0).msg);
	}

	@Test
	public void loginSendsTheResponseAsLoginEvent() throws Exception {
		call("QQConnect", "init", "1101");
		call("QQConnect", "login", "get_user_info");
		assertEquals(1, events.size());
		String[] event = events.get(0).split("\t");
		assertEquals("login", event[0]);
		JSONObject response = new JSONObject(event[1]);
		assertEquals("1101", response.getString("appid"));
		assertEquals("get_user_info", response.getString("scope"));
	}

	@Test
	public void loginErrorAndCancelBecomeEvents() {
		call("QQConnect", "init", "1101");
		call("QQConnect", "login", "");
		// The stub's login checks isFinishing before the scope, so the next login takes its cancel
		// path.
		activity.finish();
		call("QQConnect", "login", "get_user_info");
		assertEquals(List.of(
				"error\t{\"errorCode\":-1,\"errorMessage\":\"empty scope\",\"errorDetail\":\"login needs a scope\"}",
				"cancel\t"), events);
	}

	@Test
	public void loginBeforeInitIsAnError() {
		call("QQConnect", "login", "get_user_info");
		assertEquals(1, events.size());
		// Only the error code is checked here; the level's text is left open.
		assertTrue(events.get(0).startsWith("error\t"));
	}

	@Test
	public void logoutAfterInitSendsNoError() {
		call("QQConnect", "init", "1101");
		call("QQConnect", "logout");
		assertTrue(events.isEmpty());
	}
}
