/*
 * Builds the host's name-to-function map, "QQConnect" and "QQPay", with new function objects on
 * every getFunctions call; dispose only prints a line.
 */
package com.calnoria.sdk.qqane;

import java.util.HashMap;
import java.util.Map;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

public class SDKContext extends FREContext {

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("QQConnect", new QQConnect());
		functions.put("QQPay", new QQPay());
		return functions;
	}

	@Override
	public void dispose() {
		System.out.println("--> context dispose");
	}
}
