package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;

/** Stand-in for WeChat's SDK. */
public class SendAuth {
	public static class Resp extends BaseResp {
		public String code, state;

		public Resp(Bundle bundle) {
			// Reads plain extras, unlike the SDK, which uses prefixed bundle keys.
			errCode = bundle.getInt("errCode");
			code = bundle.getString("code");
			state = bundle.getString("state");
		}
	}
}
