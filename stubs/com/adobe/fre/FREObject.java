// Stand-in for the AIR runtime's native extension API: a value passed between the script and Java.
package com.adobe.fre;

public class FREObject {
	private final Object mValue;

	private FREObject(Object value) {
		mValue = value;
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) {
		return new FREObject(value);
	}

	// Asking for the wrong type throws ClassCastException.
	public String getAsString() {
		// Where this stub throws ClassCastException, AIR throws FRETypeMismatchException.
		return (String) mValue;
	}

	public boolean getAsBool() {
		return (Boolean) mValue;
	}
}
