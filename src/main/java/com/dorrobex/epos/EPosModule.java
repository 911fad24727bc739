/*
 * Bridges script calls from the hosting web view to a payment manager and to RSA signing. Each
 * jsmethod_ entry reads a "ums_request" JSON object from the call context. The pay entry first
 * fills in a missing "sign" field: it flattens the request's "data" object with
 * buildSignStringFromJson and signs that text with doSign. The request is then passed as a string
 * in a Bundle to UmsPayManager.umspay, which relies on the init call made by EPosModuleDelegate.
 * Results reach the caller through moduleContext.success as JSON whose boolean "status" says
 * whether a response or signature was produced.
 */
package com.dorrobex.epos;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dorrobex.epos.util.Base64Utils;
import com.chinaums.mpos.aar.IUmsPayListener;
import com.chinaums.mpos.aar.UmsPayManager;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.EncodedKeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EPosModule extends UZModule {

	/**
	 * Used by sign(): the standard JCA name for a SHA-1 digest signed with RSA PKCS#1 v1.5.
	 */
	public static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

	public EPosModule(UZWebView webView) {
		super(webView);
	}

	/*
	 * 当 Module 被 release 时，执行该方法。可以在这里回收一些资源
	 */
	@Override
	protected void onClean() {
		super.onClean();
	}

	/**
	 * Forwards the caller's request unchanged, with no signing step, to the payment manager. The
	 * listener reports status false when "ums_response" is empty or absent, and otherwise status
	 * true plus that response parsed as JSON.
	 */
	public void jsmethod_eposUmsSetupDevice(final UZModuleContext moduleContext) {
		final JSONObject jsonObject = moduleContext.optJSONObject("ums_request");
		UmsPayManager umsPayManager = UmsPayManager.getInstance();
		Bundle bundle = new Bundle();
		bundle.putString("ums_request", jsonObject.toString());
		umsPayManager.umspay(context(), bundle, new IUmsPayListener() {
			@Override
			public void onReturnResult(Bundle bundle) {
				String umsResponse = bundle.getString("ums_response");
				if(TextUtils.isEmpty(umsResponse)){
					JSONObject json = new JSONObject();
					try {
						json.put("status",false);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					moduleContext.success(json,true);
				} else {
					JSONObject json = new JSONObject();
					try {
						json.put("status",true);
						// If the response text is not valid JSON, the exception is caught after
						// status was already set, so the caller gets status true with no
						// "ums_response" field.
						json.put("ums_response",new JSONObject(umsResponse));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					moduleContext.success(json,true);
				}
			}
		});
	}

	/**
	 * Only when "sign" is empty or absent is a signature computed from "data" with the caller's
	 * "key" and written back into the request. A sign the caller supplied is sent as is.
	 */
	public void jsmethod_eposUmsPay(final UZModuleContext moduleContext) {
		JSONObject jsonObject = moduleContext.optJSONObject("ums_request");
		String key = moduleContext.optString("key");
		try {
			String sign = jsonObject.optString("sign");
			if(TextUtils.isEmpty(sign)){
				JSONObject dataObj = jsonObject.getJSONObject("data");
				Log.e("", "signTarget = " + dataObj.toString());
				String signTarget = buildSignStringFromJson(dataObj);
				 sign = doSign(signTarget, key);
				Log.e("", "加签内容:" + signTarget);
				Log.e("", "签名:" + sign);
				jsonObject.put("sign", sign);
			}
		} catch (Exception e) {
			e.printStackTrace();
			JSONObject json = new JSONObject();
			try {
				json.put("status",false);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			moduleContext.success(json,true);
			return;
		}
		UmsPayManager umsPayManager = UmsPayManager.getInstance();
		Bundle bundle = new Bundle();
		bundle.putString("ums_request", jsonObject.toString());
		// Handles the callback the same way as eposUmsSetupDevice: empty response gives status
		// false, otherwise status true plus the parsed response.
		umsPayManager.umspay(context(), bundle, new IUmsPayListener() {
			@Override
			public void onReturnResult(Bundle bundle) {
				String umsResponse = bundle.getString("ums_response");
				if(TextUtils.isEmpty(umsResponse)){
					JSONObject json = new JSONObject();
					try {
						json.put("status",false);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					moduleContext.success(json,true);
				} else {
					JSONObject json = new JSONObject();
					try {
						json.put("status",true);
						json.put("ums_response",new JSONObject(umsResponse));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					moduleContext.success(json,true);
				}
			}
		});
	}

	/**
	 * Returns only the signature and never contacts the payment manager. It always signs "data",
	 * ignoring any "sign" already in the request, and any exception becomes status false.
	 */
	public void jsmethod_sign(UZModuleContext moduleContext) {
		JSONObject jsonObject = moduleContext.optJSONObject("ums_request");
		String key = moduleContext.optString("key");
		try {
			JSONObject dataObj = jsonObject.getJSONObject("data");
			Log.e("", "signTarget = " + dataObj.toString());
			String signTarget = buildSignStringFromJson(dataObj);
			String sign = doSign(signTarget, key);
			Log.e("", "加签内容:" + signTarget);
			Log.e("", "签名:" + sign);
			JSONObject result = new JSONObject();
			result.put("status", true);
			result.put("sign", sign);
			moduleContext.success(result,true);
		} catch (Exception e) {
			JSONObject json = new JSONObject();
			try {
				json.put("status",false);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			moduleContext.success(json,true);
		}
	}

	/**
	 * json转签名字符串
	 */
	public static String buildSignStringFromJson(JSONObject json) {
		// Flattens one level of a JSON object into key=value pairs joined by "&", with keys in
		// ascending String order (so uppercase before lowercase), skipping keys whose string form
		// is empty. For example, {"b":"2","a":"TRUE","c":""} gives "a=true&b=2".
		StringBuilder sb = null;
		List<String> params = new ArrayList<String>(json.length());
		Iterator<String> keys = json.keys();
		// 生成参数列表，并过滤掉值为空的参数
		while (keys.hasNext()) {
			String key = keys.next();
			if (TextUtils.isEmpty(json.optString(key))) {
				continue;
			}
			// 增加参数
			params.add(key);
		}
		// 根据参数名称升序排列
		Collections.sort(params);
		sb = new StringBuilder();
		String key, value;
		for (int i = 0; i < params.size(); i++) {
			key = params.get(i);
			value = json.optString(key);
			// Any casing of true or false, such as "TRUE", is written in lowercase in the signed
			// text.
			if("true".equalsIgnoreCase(value)){
				value = "true";
			}
			if("false".equalsIgnoreCase(value)){
				value = "false";
			}
			// The last pair gets no trailing "&"; an object whose values are all empty yields an
			// empty string.
			if (i == (params.size() - 1)) {
				sb.append(key + "=" + value);
			} else {
				sb.append(key + "=" + value + "&");
			}
		}
		return sb.toString();
	}

	/**
	 * Signs the bytes of the string in the platform default charset and returns the signature
	 * passed through Base64Utils.encode.
	 */
	public static String doSign(String signTarget, String merchantPrivateKey) throws Exception {
		byte[] sign = sign(signTarget.getBytes(), merchantPrivateKey);
		return  new String(Base64Utils.encode(sign));
	}

	private static byte[] sign(byte[] content, String merchantPrivateKey) throws Exception {
		// After Base64Utils.decode the key must be an unencrypted PKCS#8 RSA private key; any
		// other format makes generatePrivate throw, which both callers turn into status false.
		byte[] decodedKey = Base64Utils.decode(merchantPrivateKey);
		EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(decodedKey);
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		PrivateKey privateKey = keyFactory
				.generatePrivate(privateKeySpec);
		Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
		signature.initSign(privateKey);
		signature.update(content);
		return signature.sign();
	}

}
