// Stand-in for the AIR runtime's native extension API: the context that the extension creates and
// the host attaches to its activity and its event queue.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.function.BiConsumer;

public abstract class FREContext {
	private Activity mActivity;
	private BiConsumer<String, String> mHost;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	/** Called by the host: its activity, and where the status events go, in the order sent. */
	public void attach(Activity activity, BiConsumer<String, String> host) {
		mActivity = activity;
		mHost = host;
	}

	public Activity getActivity() {
		return mActivity;
	}

	/**
	 * Passes the event to the host at once on the caller's thread, where AIR queues it for later
	 * dispatch.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		mHost.accept(code, level);
	}
}
