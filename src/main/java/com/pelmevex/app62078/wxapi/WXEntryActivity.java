/*
 * Activity that receives WeChat SDK callbacks for both login authorization and sharing. On
 * creation or a new intent it registers the app id read from resources. It lets the SDK dispatch
 * the intent to onResp, and then parses the same extras itself as an auth response. Only a
 * response whose state is "wechat_login" and whose errCode is 0 starts RequstWeChatInfoTask, which
 * exchanges the code for user info off the main thread. A successful exchange marks the helper's
 * shared login model as validated and hands it to the registered authorization listener before the
 * activity finishes.
 */
package com.pelmevex.app62078.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;

import com.mobcent.discuz.activity.constant.FinalConstant;
import com.mobcent.discuz.application.config.LowestManager;
import com.mobcent.discuz.module.person.delegate.PlatformAuthorizationCodeResultListener;
import com.mobcent.share.action.GetSharePointTask;
import com.mobcent.share.db.ShareSharedPreferencesDB;
import com.mobcent.share.helper.PlatformLoginHelper;
import com.mobcent.share.helper.ShareWeChatHelper;
import com.mobcent.share.model.PlatformLoginInfoModel;
import com.mobcent.utils.DZProgressDialogUtils;
import com.mobcent.utils.DZResource;
import com.mobcent.utils.DZToastUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler,
		FinalConstant {

	/**
	 * Holds this activity, so that later code can get the application context from it.
	 */
	private Activity activity;
	private IWXAPI mWxApi;
	private ShareSharedPreferencesDB db;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		db = ShareSharedPreferencesDB.getInstance(this);
		String weChatAppId = DZResource.getInstance(activity)
				.getString("mc_wechat_appid");
		// The same resource app id is used to create the API and to register it, so both must
		// point at one WeChat app.
		mWxApi = WXAPIFactory.createWXAPI(this, weChatAppId, false);
		mWxApi.registerApp(weChatAppId);
		// The SDK is given the intent first, so share results reach onResp before handleIntent may
		// finish the activity.
		mWxApi.handleIntent(getIntent(), this);
		handleIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent, so that getIntent returns this latest callback rather than
		// the one that first created the activity.
		setIntent(intent);
		mWxApi.handleIntent(intent, this);
		handleIntent(intent);
	}

	@SuppressLint("ShowToast")
	private void handleIntent(Intent intent) {
		if (intent == null || intent.getExtras() == null) {
			finish();
			return;
		}
		// Extras from any callback are parsed as an auth response, so a share result with no
		// "wechat_login" state ends in the finish branch.
		SendAuth.Resp resp = new SendAuth.Resp(intent.getExtras());
		if (resp != null) {
			if (!"wechat_login".equals(resp.state)) {
				finish();
				return;
			} else {
				// An errCode of 0 means the user granted authorization; any other value shows a
				// toast and closes the activity.
				if (resp.errCode == 0) {
					new RequstWeChatInfoTask(activity.getApplicationContext(),
							resp.code).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				} else {
					DZToastUtils.toastByResName(getApplicationContext(),
							"mc_forum_user_wechat_authorization_error");
					finish();
				}
			}
		} else {
			finish();
		}
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp baseResp) {
		// A null response counts as a failure, just like a nonzero errCode.
		boolean isSuccess = baseResp != null && baseResp.errCode == 0;
		// Reports the outcome together with the platform type stored in ShareSharedPreferencesDB,
		// but only when a config is present.
		if (LowestManager.getInstance().getConfig() != null)
			LowestManager.getInstance().getConfig()
					.onJsShareResult(db.getPlatType(), isSuccess);
		// Share points are requested only after a successful share, using the static model held by
		// ShareWeChatHelper.
		if(isSuccess && ShareWeChatHelper.sharePointsModel != null){
			new GetSharePointTask(ShareWeChatHelper.sharePointsModel).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	private class RequstWeChatInfoTask extends AsyncTask<Void, Void, PlatformLoginInfoModel> {
		private String code;
		private DZResource resource;
		private Context context;

		/**
		 * Takes the application context, not the activity, so the task does not hold a reference
		 * to the activity.
		 */
		public RequstWeChatInfoTask(Context context, String code) {
			this.code = code;
			this.resource = DZResource.getInstance(context);
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DZProgressDialogUtils.showProgressDialog(context,
					"mc_forum_user_wechat_authorization", this);
		}

		@Override
		protected PlatformLoginInfoModel doInBackground(Void... params) {
			// Runs on a worker thread and sends the code, app id and app secret from resources to
			// PlatformLoginHelper.
			return PlatformLoginHelper.getInstance().requestWeChatInfo(context,
					code, resource.getString("mc_wechat_appid"),
					resource.getString("mc_wechat_appsecret"));
		}

		@Override
		protected void onPostExecute(PlatformLoginInfoModel loginInfoModel) {
			super.onPostExecute(loginInfoModel);
			DZProgressDialogUtils.hideProgressDialog();
			// A result counts as success only when it is non-null and has a non-empty openid.
			if (loginInfoModel != null
					&& !TextUtils.isEmpty(loginInfoModel.getOpenid())) {
				// Waits 1000 ms on the main thread. It then passes the helper's shared
				// loginInfoModel, not the returned one, to the listener.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						PlatformLoginHelper.getInstance().loginInfoModel.setValidation(true);
						PlatformLoginHelper.getInstance().loginInfoModel
								.setAction("login");
						PlatformAuthorizationCodeResultListener.OnPlarformAuthorizationCodeResultListener listener = 
								PlatformAuthorizationCodeResultListener.getInstance()
										.getOnPlarformAuthorizationCodeResultListener();
						if (listener != null) {
							listener.onPlatformAuthorizationCodeResult(
									PlatformLoginHelper.getInstance().loginInfoModel);

						}
						// Finishes even when no listener is registered.
						finish();
					}
				}, 1000);

			} else {
				DZToastUtils.toast(context, resource
						.getString("mc_forum_other_platform_wechat_login_fail"));
				finish();
			}
		}

	}
}
