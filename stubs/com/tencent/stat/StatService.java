// Stand-in for the stats SDK: writes each event to the log and sends nothing.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class StatService {
	public static void trackCustomEvent(Context context, String event, String... args) {
		Log.i("StatService", event + " " + Arrays.toString(args));
	}
}
