/*
 * Entry point of the native extension. createContext stores the new context in a static field, and
 * emitEvent uses that field to send asynchronous status events back to ActionScript from the
 * function classes.
 */
package com.calnoria.sdk.qqane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class SDKExtension implements FREExtension {
	public static FREContext freContext;

	@Override
	public FREContext createContext(String contextType) {
		System.out.println("--> ext create");
		freContext = new SDKContext();
		return freContext;
	}

	@Override
	public void dispose() {
		System.out.println("--> ext dispose");
	}

	@Override
	public void initialize() {
		System.out.println("--> ext init");
	}

	public static void emitEvent(String code, String msg) {
		// Events emitted before createContext has run are dropped without notice.
		if (freContext == null)
			return;
		System.out.println("emit --> " + code + " --> " + msg);
		freContext.dispatchStatusEventAsync(code, msg);
	}
}
