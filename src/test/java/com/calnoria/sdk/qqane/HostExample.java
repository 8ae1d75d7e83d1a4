/*
 * Reads a JSON array of calls from the path in the calls property. It turns each call's values
 * into Boolean or String arguments and runs them through call in order. Then it prints the
 * collected events and disposes the extension.
 */
package com.calnoria.sdk.qqane;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.Test;

import java.io.FileReader;

/**
 * The example: runs the calls file named by -Dcalls, a JSON array of calls, each the function's
 * name and then its arguments, and prints every status event that came back.
 */
public class HostExample extends ExtensionHost {

	@Test
	public void run() throws Exception {
		// If the calls property is not set, the FileReader gets a null path and throws
		// NullPointerException.
		for (JsonElement line : JsonParser.parseReader(new FileReader(System.getProperty("calls"))).getAsJsonArray()) {
			JsonArray call = line.getAsJsonArray();
			Object[] args = new Object[call.size() - 1];
			for (int i = 1; i < call.size(); i++) {
				JsonPrimitive arg = call.get(i).getAsJsonPrimitive();
				// Other primitives go as their string form, for example 60 becomes "60", because
				// call only takes Strings and Booleans.
				args[i - 1] = arg.isBoolean() ? (Object) arg.getAsBoolean() : arg.getAsString();
			}
			call(call.get(0).getAsString(), args);
		}
		events.forEach(System.out::println);
		extension.dispose();
	}
}
