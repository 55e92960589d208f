package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.*;

/** Stand-in for WeChat's SDK. */
public interface IWXAPIEventHandler {
	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
