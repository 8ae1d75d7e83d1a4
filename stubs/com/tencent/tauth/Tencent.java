// Stand-in for the sign-in SDK, which is not rebuilt: it signs in no one at a server and answers
// at once from what it is given.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

public class Tencent {
	private final String mAppId;

	private Tencent(String appId) {
		mAppId = appId;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		if (activity.isFinishing()) {
			listener.onCancel();
		} else if (scope.isEmpty()) {
			listener.onError(new UiError(-1, "empty scope", "login needs a scope"));
		} else {
			listener.onComplete(new JSONObject(Map.of("appid", mAppId, "scope", scope)));
		}
		return 0;
	}

	public void logout(Context context) {
		// No session is kept, so there is nothing to clear.
	}
}
