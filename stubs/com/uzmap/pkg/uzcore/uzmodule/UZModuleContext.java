/*
 * Stand-in for the hybrid-app engine's context of one JS call: it carries the call's JSON
 * arguments and keeps the JSON that success() hands to the JS callback.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONException;
import org.json.JSONObject;

public class UZModuleContext {

	private final JSONObject args;
	private JSONObject callbackJson;

	public UZModuleContext(String args) throws JSONException {
		this.args = new JSONObject(args);
	}

	public JSONObject optJSONObject(String name) {
		return args.optJSONObject(name);
	}

	public String optString(String name) {
		return args.optString(name);
	}

	public void success(JSONObject json, boolean delete) {
		callbackJson = json;
	}

	public JSONObject getCallbackJson() {
		return callbackJson;
	}
}
