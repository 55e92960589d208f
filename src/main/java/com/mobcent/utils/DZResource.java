/*
 * Resolves string resources by name at run time, looking the name up as a "string" id in the app's
 * own package.
 */
package com.mobcent.utils;

import android.content.Context;

public class DZResource {
	private Context context;

	public static DZResource getInstance(Context context) {
		DZResource resource = new DZResource();
		resource.context = context;
		return resource;
	}

	public String getString(String name) {
		// An unknown name gives id 0, and getString(0) throws Resources.NotFoundException.
		return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
	}
}
