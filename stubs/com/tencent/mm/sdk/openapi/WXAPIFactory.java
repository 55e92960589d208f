package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendAuth;

/** Stand-in for WeChat's SDK. */
public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		// Ignores all arguments and always calls onResp, never onReq.
		return (intent, handler) -> handler.onResp(new SendAuth.Resp(intent.getExtras()));
	}
}
