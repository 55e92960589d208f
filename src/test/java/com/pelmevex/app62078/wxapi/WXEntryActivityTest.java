/*
 * Robolectric tests that launch WXEntryActivity with errCode, code and state extras, which
 * WXAPIFactory's handleIntent passes on as a SendAuth.Resp. They check the toasts, the dialog, the
 * finishing state, listener and config callbacks, and points recorded by StandInServer. setUp
 * starts the local HTTP server; start returns early once a server exists, so later tests reuse it
 * and its points map.
 */
package com.pelmevex.app62078.wxapi;

import static org.junit.Assert.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import android.content.Intent;

import com.mobcent.discuz.application.config.LowestManager;
import com.mobcent.discuz.module.person.delegate.PlatformAuthorizationCodeResultListener;
import com.mobcent.share.helper.ShareWeChatHelper;
import com.mobcent.share.model.SharePointsModel;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
	String base = "http://127.0.0.1:18451/"; // mc_wechat_base_url
	String results = "";

	@Before
	public void setUp() throws Exception {
		StandInServer.start(base);
		// Runs each AsyncTask's background work inline on the calling thread instead of on a pool.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@Test
	public void login() {
		// Appends each reported openid to results.
		PlatformAuthorizationCodeResultListener.listener = user -> results += user.getOpenid();
		WXEntryActivity activity = launch(0, "a1", "wechat_login");
		// Right after launch the dialog must still show and the activity must not be finishing,
		// until the queued UI tasks run.
		assertFalse(ShadowDialog.getLatestDialog().isShowing() || activity.isFinishing());
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		assertTrue(activity.isFinishing());
		// The server answers "o" plus the code's hashCode: for "a1" that is 97*31+49 = 3056.
		assertEquals("o3056", results);
	}

	@Test
	public void refusedOrFailedLogin() {
		assertTrue(launch(-4, "a1", "wechat_login").isFinishing());
		assertTrue(ShadowToast.showedToast("WeChat refused"));
		// An empty code leaves nothing after "code=", and split drops the trailing empty string,
		// so the server replies {"errcode":1} with no openid.
		assertTrue(launch(0, "", "wechat_login").isFinishing());
		assertTrue(ShadowToast.showedToast("Sign-in failed"));
	}

	@Test
	public void share() {
		// Records each share result as "platType isSuccess ".
		LowestManager.config = (platType, isSuccess) -> results += platType + " " + isSuccess + " ";
		ShareWeChatHelper.sharePointsModel = new SharePointsModel(base + "points?uid=7");
		launch(-2, null, null);
		launch(0, null, null);
		assertEquals("0 false 0 true ", results);
		// A single entry of 10 shows that the server got exactly one claim for uid=7.
		assertEquals("{uid=7=10}", StandInServer.points.toString());
	}

	/**
	 * setup() drives the activity through create, start and resume, so handleIntent has already
	 * run when it returns.
	 */
	WXEntryActivity launch(int errCode, String code, String state) {
		return Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("errCode", errCode)
				.putExtra("code", code).putExtra("state", state)).setup().get();
	}
}
