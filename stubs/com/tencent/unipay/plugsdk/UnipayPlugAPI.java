// Stand-in for the pay SDK, a billing service that is not rebuilt: every pay call answers unpaid.
package com.tencent.unipay.plugsdk;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

public class UnipayPlugAPI {
	private IUnipayServiceCallBack mCallBack;
	private boolean mBound;
	private String mOfferId = "";
	private String mEnv = "";
	private boolean mLogEnable;
	private boolean mNumVisible;

	public UnipayPlugAPI(Context context) {
	}

	public void setCallBack(IUnipayServiceCallBack callBack) {
		mCallBack = callBack;
	}

	public void bindUnipayService() {
		log("bindUnipayService");
		mBound = true;
	}

	public void unbindUnipayService() {
		log("unbindUnipayService");
		mBound = false;
	}

	public void setOfferId(String offerId) {
		log("setOfferId " + offerId);
		mOfferId = offerId;
	}

	public void setEnv(String env) {
		log("setEnv " + env);
		mEnv = env;
	}

	public void setLogEnable(boolean logEnable) {
		mLogEnable = logEnable;
		log("setLogEnable " + logEnable);
	}

	public void setNumVisible(boolean numVisible) {
		log("setNumVisible " + numVisible);
		mNumVisible = numVisible;
	}

	public void SaveGameCoinsWithoutNum(String userId, String userKey, String sessionId, String sessionType,
			String zoneId, String pf, String pfKey, String acctType, byte[] resData) throws RemoteException {
		pay("SaveGameCoinsWithoutNum", userKey, sessionId, resData);
	}

	public void SaveGameCoinsWithNum(String userId, String userKey, String sessionId, String sessionType,
			String zoneId, String pf, String pfKey, String acctType, String saveValue, boolean isCanChange,
			byte[] resData) throws RemoteException {
		pay("SaveGameCoinsWithNum", userKey, sessionId, resData);
	}

	public void SaveGoods(String userId, String userKey, String sessionId, String sessionType, String zoneId,
			String pf, String pfKey, String tokenUrl, byte[] resData, String remark) throws RemoteException {
		pay("SaveGoods", userKey, sessionId, resData);
	}

	public void OpenServiceWithoutNum(String userId, String userKey, String sessionId, String sessionType,
			String pf, String pfKey, String serviceCode, String serviceName, byte[] resData, String remark)
			throws RemoteException {
		pay("OpenServiceWithoutNum", userKey, sessionId, resData);
	}

	public void OpenServiceWithNum(String userId, String userKey, String sessionId, String sessionType,
			String pf, String pfKey, String serviceCode, String serviceName, byte[] resData, String openMonth,
			boolean automaticPayment, String remark) throws RemoteException {
		pay("OpenServiceWithNum", userKey, sessionId, resData);
	}

	private void pay(String call, String userKey, String sessionId, byte[] resData) throws RemoteException {
		log(call);
		if (!mBound) {
			throw new IllegalStateException(call + " before bindUnipayService");
		}
		if (userKey.isEmpty() || sessionId.isEmpty()) {
			mCallBack.UnipayNeedLogin();
		} else {
			mCallBack.UnipayCallBack(-1, 0, 0, 0, 0, call + ": not paid, no pay service here",
					"offerId " + mOfferId + ", env " + mEnv + ", numVisible " + mNumVisible + ", image "
							+ resData.length + " bytes");
		}
	}

	private void log(String call) {
		if (mLogEnable) {
			Log.i("UnipayPlugAPI", call);
		}
	}
}
