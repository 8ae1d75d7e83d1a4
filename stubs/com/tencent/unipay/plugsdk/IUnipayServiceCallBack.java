// Stand-in for the pay SDK: how the pay service answers.
package com.tencent.unipay.plugsdk;

import android.os.RemoteException;

public interface IUnipayServiceCallBack {
	void UnipayNeedLogin() throws RemoteException;

	void UnipayCallBack(int resultCode, int payChannel, int payState, int provideState, int saveNum,
			String resultMsg, String extendInfo) throws RemoteException;

	abstract class Stub implements IUnipayServiceCallBack {
	}
}
