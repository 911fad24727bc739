/*
 * Stand-in for the hybrid-app engine's module base class: a module is created with the
 * engine's UZWebView and reaches the app's Context through it.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {

	private final UZWebView webView;

	public UZModule(UZWebView webView) {
		this.webView = webView;
	}

	protected void onClean() {
	}

	public Context context() {
		return webView.getContext();
	}
}
