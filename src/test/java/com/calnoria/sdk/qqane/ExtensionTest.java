/*
 * Checks that the extension's context is an SDKContext offering exactly the two functions, and
 * that GetVersionCode.main prints only its version.
 */
package com.calnoria.sdk.qqane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import air.com.gamehetu.wkqnemyappane.GetVersionCode;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Set;

public class ExtensionTest extends ExtensionHost {

	@Test
	public void startsAndOffersBothFunctions() {
		assertTrue(context instanceof SDKContext);
		assertEquals(Set.of("QQConnect", "QQPay"), functions.keySet());
		assertTrue(functions.get("QQConnect") instanceof QQConnect);
		assertTrue(functions.get("QQPay") instanceof QQPay);
	}

	@Test
	public void getVersionCodePrintsOnlyTheVersion() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output goes to a buffer and is restored in finally, so a throwing main does not leave
		// later tests printing into it.
		System.setOut(new PrintStream(printed));
		try {
			GetVersionCode.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// The exact match means one println of the version and nothing else.
		assertEquals("1.2.32" + System.lineSeparator(), printed.toString());
	}
}
