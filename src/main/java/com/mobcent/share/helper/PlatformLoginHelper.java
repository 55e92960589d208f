/*
 * Exchanges a WeChat authorization code for the user's openid with one blocking HTTP GET to
 * sns/oauth2/access_token, under the base URL in the mc_wechat_base_url string resource. The last
 * successful result is kept on the shared instance.
 */
package com.mobcent.share.helper;

import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

import android.content.Context;

import com.mobcent.share.model.PlatformLoginInfoModel;
import com.mobcent.utils.DZResource;

public class PlatformLoginHelper {
	private static PlatformLoginHelper instance = new PlatformLoginHelper();
	public PlatformLoginInfoModel loginInfoModel;

	public static PlatformLoginHelper getInstance() {
		return instance;
	}

	public PlatformLoginInfoModel requestWeChatInfo(Context context, String code, String appId, String appSecret) {
		try {
			PlatformLoginInfoModel model = new PlatformLoginInfoModel();
			// The "\\A" delimiter makes Scanner return the whole body as one token, which is
			// parsed as JSON and must hold an openid key.
			model.setOpenid(new JSONObject(new Scanner(new URL(DZResource.getInstance(context)
					.getString("mc_wechat_base_url") + "sns/oauth2/access_token?appid=" + appId + "&secret="
					+ appSecret + "&code=" + code).openStream()).useDelimiter("\\A").next()).getString("openid"));
			return loginInfoModel = model;
		} catch (Exception e) {
			return null;
		}
	}
}
