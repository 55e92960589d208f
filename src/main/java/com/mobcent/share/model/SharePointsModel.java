/*
 * Holds the fixed URL whose GET claims share points.
 */
package com.mobcent.share.model;

public class SharePointsModel {
	public final String url;

	public SharePointsModel(String url) {
		this.url = url;
	}
}
