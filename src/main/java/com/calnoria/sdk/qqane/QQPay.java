/*
 * Passes ActionScript calls to the Tencent Unipay payment plugin: the first argument names an
 * action, later arguments are read by position, and results return only as status events through
 * SDKExtension.emitEvent. The first call builds one UnipayPlugAPI for the calling activity and
 * registers the callback. That callback turns login requests and payment results into "pay_login"
 * and "pay" events, and sends the "pay" result as JSON. Purchase actions go through save, which
 * reads seven shared session arguments and then action-specific ones, and uses decodeBmp to turn
 * image paths into PNG bytes. Any exception becomes an "error" event that holds the full stack
 * trace.
 */
package com.calnoria.sdk.qqane;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.RemoteException;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.gson.Gson;
import com.tencent.unipay.plugsdk.IUnipayServiceCallBack;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

class QQPay implements FREFunction {

	/**
	 * Created on the first call and reused afterwards, so every later call keeps the activity from
	 * that first call.
	 */
	private UnipayPlugAPI unipayAPI = null;
	// 支付SDK回调：UnipayNeedLogin 请求登录，UnipayCallBack 返回支付结果，均转发为事件
	private IUnipayServiceCallBack.Stub callback = new IUnipayServiceCallBack.Stub() {
		public void UnipayNeedLogin() throws RemoteException {
			SDKExtension.emitEvent("pay_login", "need login before pay");
		}

		public void UnipayCallBack(int resultCode,
				int payChannel,
				int payState,
				int provideState,
				int saveNum,
				String resultMsg,
				String extendInfo)
				throws RemoteException {
			// Gson serializes SDKCallback's fields, so the message is a JSON object keyed by those
			// field names, from resultCode through extendInfo.
			SDKExtension.emitEvent("pay", new Gson().toJson(new SDKCallback(resultCode,
					payChannel, payState, provideState, saveNum, resultMsg, extendInfo)));
		}
	};

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Activity a = context.getActivity();
		// Registering the callback here, before any action runs, means that bind and purchase
		// actions always have it in place.
		if (unipayAPI == null) {
			unipayAPI = new UnipayPlugAPI(a);
			unipayAPI.setCallBack(callback);
		}
		try {
			String val;
			String action = args[0].getAsString();
			if (action.equals("bindPay")) {
				unipayAPI.bindUnipayService();
			} else if (action.equals("unbindPay")) {
				unipayAPI.unbindUnipayService();
			} else if (action.equals("setOfferId")) {
				val = args[1].getAsString();
				unipayAPI.setOfferId(val);
			} else if (action.equals("setEnv")) {
				val = args[1].getAsString();
				unipayAPI.setEnv(val);
			} else if (action.equals("setLogEnable")) {
				boolean b = args[1].getAsBool();
				unipayAPI.setLogEnable(b);
			} else if (action.equals("setNumVisible")) {
				boolean b = args[1].getAsBool();
				unipayAPI.setNumVisible(b);
			} else if (action.startsWith("save") || action.startsWith("open")) {
				save(action, args);
			}
		} catch (Exception e) {
			// The whole stack trace is sent, not only the message that QQConnect sends.
			SDKExtension.emitEvent("error", stackTrace(e));
			e.printStackTrace();
		}
		return null;
	}

	// Exception printStackTrace to string
	private static String stackTrace(Throwable t) {
		// Returns null for a null throwable; otherwise the printed trace is turned back into text
		// with the platform default charset by ByteArrayOutputStream.toString().
		if (t == null)
			return null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			t.printStackTrace(new PrintStream(baos));
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return baos.toString();
	}

	private void save(String action, FREObject[] args) throws Exception {
		// Indexes 1 to 7 are shared by all five actions. From index 8 each action reads its own
		// layout; for example, saveGameCoinsWithNum reads account type at 8, amount as a string at
		// 9, the changeable flag at 10 and the image path at 11. Too few arguments throw, and call
		// reports that as an "error" event.
		String user_id = args[1].getAsString();
		String user_key = args[2].getAsString();
		String sessionId = args[3].getAsString();
		String sessionType = args[4].getAsString();
		String app_zoneid = args[5].getAsString();
		String pf = args[6].getAsString();
		String pf_key = args[7].getAsString();

		if (action.equals("saveGameCoinsWithoutNum")) {
			String acctType = args[8].getAsString();
			byte[] appResData = decodeBmp(args[9].getAsString());
			unipayAPI.SaveGameCoinsWithoutNum(user_id, user_key, sessionId,
					sessionType, app_zoneid, pf, pf_key, acctType, appResData);
		} else if (action.equals("saveGameCoinsWithNum")) {
			String acctType = args[8].getAsString();
			String saveValue = args[9].getAsString();
			boolean isCanChange = args[10].getAsBool();
			byte[] appResData = decodeBmp(args[11].getAsString());
			unipayAPI.SaveGameCoinsWithNum(user_id, user_key, sessionId,
					sessionType, app_zoneid, pf, pf_key, acctType, saveValue,
					isCanChange, appResData);
		} else if (action.equals("saveGoods")) {
			String tokenUrl = args[8].getAsString();
			byte[] goodsResData = decodeBmp(args[9].getAsString());
			String remark = args[10].getAsString();
			unipayAPI.SaveGoods(user_id, user_key, sessionId, sessionType,
					app_zoneid, pf, pf_key, tokenUrl, goodsResData, remark);
		} else if (action.equals("openServiceWithoutNum")) {
			String serviceCode = args[8].getAsString();
			String serviceName = args[9].getAsString();
			// For the service actions the image sits at index 10, after code and name, while the
			// save actions keep it at 9 or 11.
			byte[] serviceResId = decodeBmp(args[10].getAsString());
			String remark = args[11].getAsString();
			unipayAPI.OpenServiceWithoutNum(user_id, user_key, sessionId,
					sessionType, pf, pf_key, serviceCode, serviceName,
					serviceResId, remark);
		} else if (action.equals("openServiceWithNum")) {
			String serviceCode = args[8].getAsString();
			String serviceName = args[9].getAsString();
			byte[] serviceResId = decodeBmp(args[10].getAsString());
			String openMonth = args[11].getAsString();
			boolean automaticPayment = args[12].getAsBool();
			String remark = args[13].getAsString();
			unipayAPI.OpenServiceWithNum(user_id, user_key, sessionId,
					sessionType, pf, pf_key, serviceCode, serviceName,
					serviceResId, openMonth, automaticPayment, remark);
		}
	}

	// empty path falls back to the bundled asset image
	private byte[] decodeBmp(String pathName) throws Exception {
		// Loads the image and re-encodes it as PNG (PNG ignores the quality value 100), then
		// returns the bytes. If decoding fails, bmp is null and the compress call throws, so the
		// purchase is never sent and an "error" event is emitted instead.
		Bitmap bmp;
		if ("".equals(pathName)) {
			// Uses the static freContext rather than the context given to call, so it relies on
			// SDKExtension having already created one.
			bmp = BitmapFactory.decodeStream(SDKExtension.freContext
					.getActivity().getAssets().open("sample_yuanbao.png"));
		} else {
			bmp = BitmapFactory.decodeFile(pathName);
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}

	/**
	 * Payload for the "pay" event: it holds the seven callback values unchanged so that Gson can
	 * write them out.
	 */
	private class SDKCallback {
		public final int resultCode;
		public final int payChannel;
		public final int payState;
		public final int provideState;
		public final int saveNum;
		public final String resultMsg;
		public final String extendInfo;

		public SDKCallback(int resultCode,
				int payChannel,
				int payState,
				int provideState,
				int saveNum,
				String resultMsg,
				String extendInfo) {
			this.resultCode = resultCode;
			this.payChannel = payChannel;
			this.payState = payState;
			this.provideState = provideState;
			this.saveNum = saveNum;
			this.resultMsg = resultMsg;
			this.extendInfo = extendInfo;
		}

	}
}
