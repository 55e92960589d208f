package com.tencent.mm.sdk.modelbase;

/** Stand-in for WeChat's SDK. */
public class BaseReq {
}
