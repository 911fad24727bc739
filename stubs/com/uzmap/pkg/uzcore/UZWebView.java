/*
 * Stand-in for the hybrid-app engine's web view (the engine is not served by any registry):
 * it only holds the app's Context, which the engine hands to each module it creates.
 */
package com.uzmap.pkg.uzcore;

import android.content.Context;

public class UZWebView {

	private final Context context;

	public UZWebView(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}
}
