/*
 * Reads the "mc_share" preferences file, where mode 0 is Context.MODE_PRIVATE; each getInstance
 * call builds a new wrapper over it.
 */
package com.mobcent.share.db;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareSharedPreferencesDB {
	private SharedPreferences prefs;

	public static ShareSharedPreferencesDB getInstance(Context context) {
		ShareSharedPreferencesDB db = new ShareSharedPreferencesDB();
		db.prefs = context.getSharedPreferences("mc_share", 0);
		return db;
	}

	public int getPlatType() {
		// Gives 0 when no platType has been stored.
		return prefs.getInt("platType", 0);
	}
}
