/*
 * Claims share points by sending a GET to the model's URL off the UI thread and closing the stream
 * unread, so only the request itself counts.
 */
package com.mobcent.share.action;

import java.net.URL;

import android.os.AsyncTask;

import com.mobcent.share.model.SharePointsModel;

public class GetSharePointTask extends AsyncTask<Void, Void, Void> {
	private SharePointsModel model;

	public GetSharePointTask(SharePointsModel model) {
		this.model = model;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// Any failure, including a null model or URL, is swallowed, and the task returns null
			// either way.
			new URL(model.url).openStream().close();
		} catch (Exception e) {
			// the points are lost
		}
		return null;
	}
}
