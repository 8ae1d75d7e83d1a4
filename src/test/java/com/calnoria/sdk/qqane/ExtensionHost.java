/*
 * Base for the Robolectric tests. Before each test it starts an activity, initializes the
 * extension, creates a context, attaches it and takes its function map. Subclasses drive the
 * functions through call and read the results from events.
 */
package com.calnoria.sdk.qqane;

import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Plays the host runtime's part: starts SDKExtension with a plain Activity as the app's activity,
 * calls its functions and keeps the status events that come back, as "code\tlevel". Bitmaps are
 * decoded for real, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ExtensionHost {
	/**
	 * The attached callback fills this in the order events are sent. JUnit makes a new test
	 * instance per test, so each test starts with an empty list.
	 */
	protected final List<String> events = new ArrayList<String>();
	protected SDKExtension extension = new SDKExtension();
	protected Activity activity;
	protected FREContext context;
	protected Map<String, FREFunction> functions;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(Activity.class);
		extension.initialize();
		context = extension.createContext("");
		// Must come before any call. In the stub context, dispatchStatusEventAsync goes to this
		// callback and getActivity returns this activity.
		context.attach(activity, (code, level) -> events.add(code + "\t" + level));
		functions = context.getFunctions();
	}

	/** Calls a function with String and Boolean arguments. */
	protected void call(String function, Object... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			// Any argument that is not a Boolean is cast to String, so a number or other type
			// throws ClassCastException here.
			objects[i] = args[i] instanceof Boolean ? FREObject.newObject((Boolean) args[i])
					: FREObject.newObject((String) args[i]);
		}
		// Every function must return null. An unknown function name gets null from the map, and
		// calling it throws NullPointerException.
		assertNull(functions.get(function).call(context, objects));
	}
}
