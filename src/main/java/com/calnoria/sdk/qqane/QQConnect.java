/*
 * Routes ActionScript calls to the Tencent login SDK by the action string in the first argument,
 * and reports results only as status events through SDKExtension.emitEvent. "init" has to run
 * first, because it creates the Tencent instance that "login" and "logout" use. Any exception,
 * such as one from a missing argument, is caught and sent as an "error" event. Login results
 * arrive later through a UiListener that is tagged with the action name.
 */
package com.calnoria.sdk.qqane;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.gson.Gson;
import com.tencent.stat.StatService;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

class QQConnect implements FREFunction {
	/**
	 * This stays null until an "init" call, so a "login" or "logout" before it throws inside the
	 * try and ends as an "error" event.
	 */
	private Tencent mTencent;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Activity a = context.getActivity();
		System.out.println("call qqconnect args nums: " + args.length);
		try {
			String action = args[0].getAsString();
			System.out.println("action --> " + action);

			if (action.equals("init")) {
				StatService.trackCustomEvent(a, "onCreate", "ane init");
				String appid = args[1].getAsString();
				mTencent = Tencent.createInstance(appid,
						a.getApplicationContext());
			} else if (action.equals("login")) {
				String scope = args[1].getAsString();
				mTencent.login(a, scope, new UiListener(action));
			} else if (action.equals("logout")) {
				mTencent.logout(a);
			} else if (action.equals("shareToQQ") ||
					action.equals("shareToQzone")) {
				// not implemented
			} else if (action.equals("add_pic_t")) {
				// not implemented
			}
		} catch (Exception e) {
			e.printStackTrace();
			SDKExtension.emitEvent("error", e.getMessage());
		}
		// Always returns null, so the caller gets results only through events.
		return null;
	}

	private class UiListener implements IUiListener {
		private String mType;

		public UiListener(String type) {
			mType = type;
		}

		@Override
		public void onError(UiError error) {
			SDKExtension.emitEvent("error", new Gson().toJson(error));
		}

		@Override
		public void onCancel() {
			SDKExtension.emitEvent("cancel", "");
		}

		@Override
		public void onComplete(Object response) {
			// Emits the response under the tag given at construction, so a completed login arrives
			// as a "login" event.
			SDKExtension.emitEvent(mType, response.toString());
		}
	}
}
