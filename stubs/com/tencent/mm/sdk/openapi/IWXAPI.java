package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/** Stand-in for WeChat's SDK. */
public interface IWXAPI {
	/**
	 * Does nothing, whereas the SDK's registerApp registers and returns boolean.
	 */
	default void registerApp(String appId) {
	}

	void handleIntent(Intent intent, IWXAPIEventHandler handler);
}
