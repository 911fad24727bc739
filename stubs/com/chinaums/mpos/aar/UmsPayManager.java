/*
 * Stand-in for the card-payment SDK and its card reader: it never pays. Until init() has
 * started it for the app, it answers a Bundle without "ums_response"; once started, it
 * answers "ums_response" as JSON text that says unpaid and holds the "ums_request" it was
 * handed. It answers at once, on the calling thread.
 */
package com.chinaums.mpos.aar;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class UmsPayManager {

	private static final UmsPayManager INSTANCE = new UmsPayManager();

	private Context startedApp;

	public static UmsPayManager getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
		startedApp = context.getApplicationContext();
	}

	public void umspay(Context context, Bundle request, IUmsPayListener listener) {
		Bundle result = new Bundle();
		if (startedApp != null && startedApp == context.getApplicationContext()) {
			try {
				JSONObject response = new JSONObject();
				response.put("paid", false);
				response.put("ums_request", new JSONObject(request.getString("ums_request")));
				result.putString("ums_response", response.toString());
			} catch (JSONException e) {
				throw new IllegalArgumentException(e);
			}
		}
		listener.onReturnResult(result);
	}
}
