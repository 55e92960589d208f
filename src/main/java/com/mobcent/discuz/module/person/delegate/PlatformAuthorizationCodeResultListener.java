/*
 * Keeps the authorization-code result listener in one static field. getInstance makes a new object
 * on every call, yet each getter reads that same field, so a listener assigned once is seen by all
 * callers.
 */
package com.mobcent.discuz.module.person.delegate;

import com.mobcent.share.model.PlatformLoginInfoModel;

public class PlatformAuthorizationCodeResultListener {
	public static OnPlarformAuthorizationCodeResultListener listener;

	public static PlatformAuthorizationCodeResultListener getInstance() {
		return new PlatformAuthorizationCodeResultListener();
	}

	public OnPlarformAuthorizationCodeResultListener getOnPlarformAuthorizationCodeResultListener() {
		// Null until some code assigns the static listener field.
		return listener;
	}

	public interface OnPlarformAuthorizationCodeResultListener {
		void onPlatformAuthorizationCodeResult(PlatformLoginInfoModel model);
	}
}
