/*
 * Tests QQPay against the pay stub, which answers every pay call unpaid. A pay action takes an
 * action name, the seven SESSION strings, then the action's own arguments; pay builds that array
 * and payAt parses a pay event's JSON level. Settings made before a pay show up in the answer's
 * extendInfo. An empty session gives a pay_login event, and a thrown exception comes back as an
 * error event carrying its stack trace.
 */
package com.calnoria.sdk.qqane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Set;

public class QQPayTest extends ExtensionHost {
	/**
	 * The seven session strings sent after the action name. emptySessionAsksForLogin blanks the
	 * third one to get a login request instead of an answer.
	 */
	private static final String[] SESSION = { "user", "key", "session", "kp_actoken", "1", "pf", "pfkey" };

	private void pay(String action, Object... rest) {
		// For example, pay("saveGoods", "/v1/token", "", "remark") gives 1 + 7 + 3 = 11 arguments,
		// with the action first.
		Object[] args = new Object[1 + SESSION.length + rest.length];
		args[0] = action;
		System.arraycopy(SESSION, 0, args, 1, SESSION.length);
		System.arraycopy(rest, 0, args, 1 + SESSION.length, rest.length);
		call("QQPay", args);
	}

	private JsonObject payAt(int index) {
		// Splits on the tab into the code and the level, which must be the answer's JSON.
		String[] event = events.get(index).split("\t");
		assertEquals("pay", event[0]);
		return JsonParser.parseString(event[1]).getAsJsonObject();
	}

	private void assertLastError(String text) {
		String event = events.get(events.size() - 1);
		// The event itself is the assertion message, so a failure shows what actually came back.
		assertTrue(event, event.startsWith("error\t") && event.contains(text));
	}

	@Test
	public void eachPayActionAnswersUnpaid() {
		// bindPay comes first because the stub throws IllegalStateException for any pay call
		// before bindUnipayService.
		call("QQPay", "bindPay");
		pay("saveGameCoinsWithoutNum", "common", "");
		pay("saveGameCoinsWithNum", "common", "60", true, "");
		pay("saveGoods", "/v1/token", "", "remark");
		pay("openServiceWithoutNum", "vip", "VIP", "", "remark");
		pay("openServiceWithNum", "vip", "VIP", "", "3", false, "remark");
		String[] calls = { "SaveGameCoinsWithoutNum", "SaveGameCoinsWithNum", "SaveGoods",
				"OpenServiceWithoutNum", "OpenServiceWithNum" };
		// Five pay calls give exactly five events, so bindPay itself sends none.
		assertEquals(calls.length, events.size());
		for (int i = 0; i < calls.length; i++) {
			JsonObject answer = payAt(i);
			assertEquals(Set.of("resultCode", "payChannel", "payState", "provideState", "saveNum", "resultMsg",
					"extendInfo"), answer.keySet());
			// The stub starts resultMsg with its method name and a colon, so this checks that each
			// action reached the matching pay method.
			assertTrue(answer.get("resultMsg").getAsString().startsWith(calls[i] + ":"));
		}
	}

	@Test
	public void settingsShowInTheNextAnswerAndTheLog() {
		// setLogEnable goes first because the stub logs only once logging is on. The log then
		// holds "setLogEnable true" at index 0 and "setOfferId 1450000001" at index 1.
		call("QQPay", "setLogEnable", true);
		call("QQPay", "setOfferId", "1450000001");
		call("QQPay", "setEnv", "test");
		call("QQPay", "setNumVisible", true);
		call("QQPay", "bindPay");
		pay("saveGoods", "/v1/token", "", "remark");
		// extendInfo lists offerId, env, numVisible and then the image's byte count, so this
		// prefix shows all three settings reached the stub.
		assertTrue(payAt(events.size() - 1).get("extendInfo").getAsString()
				.startsWith("offerId 1450000001, env test, numVisible true, image "));
		assertEquals("setOfferId 1450000001", ShadowLog.getLogsForTag("UnipayPlugAPI").get(1).msg);
	}

	@Test
	public void emptySessionAsksForLogin() {
		call("QQPay", "bindPay");
		// Called directly to blank the session id. The stub then calls UnipayNeedLogin, which
		// arrives as a pay_login event.
		call("QQPay", "saveGameCoinsWithoutNum", "user", "key", "", "kp_actoken", "1", "pf", "pfkey", "common", "");
		assertEquals("pay_login\tneed login before pay", events.get(0));
	}

	@Test
	public void imageIsReadFromAFileOrTheBundledAsset() throws Exception {
		File png = File.createTempFile("goods", ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// A real 4x4 PNG, encoded with native graphics. Only the image byte count differs
			// between the two answers, so the assertion needs this file's length to differ from
			// the asset used when the path is empty.
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		call("QQPay", "bindPay");
		pay("saveGoods", "/v1/token", png.getPath(), "remark");
		String fromFile = payAt(events.size() - 1).get("extendInfo").getAsString();
		pay("saveGoods", "/v1/token", "", "remark");
		assertNotEquals(fromFile, payAt(events.size() - 1).get("extendInfo").getAsString());
	}

	@Test
	public void failuresBecomeErrorEventsWithTheStackTrace() {
		// There is no bindPay yet, so the stub throws, and the error names SaveGoods.
		pay("saveGoods", "/v1/token", "", "remark");
		assertLastError("java.lang.IllegalStateException: SaveGoods before bindUnipayService");
		call("QQPay", "bindPay");
		// A path to no file ends in a NullPointerException.
		pay("saveGoods", "/v1/token", "/no/such.png", "remark");
		assertLastError("java.lang.NullPointerException");
		// With only two session strings, reading the missing arguments throws
		// ArrayIndexOutOfBoundsException.
		call("QQPay", "saveGoods", "user", "key");
		assertLastError("java.lang.ArrayIndexOutOfBoundsException");
		// unbindPay clears the binding, so a pay call fails again as it did before bindPay.
		call("QQPay", "unbindPay");
		pay("saveGoods", "/v1/token", "", "remark");
		assertLastError("IllegalStateException");
		// The first error's level holds stack frames, each as a tab, "at" and the frame, so the
		// whole trace is sent.
		assertTrue(events.get(0).contains("\tat com.calnoria.sdk.qqane.QQPay"));
	}
}
