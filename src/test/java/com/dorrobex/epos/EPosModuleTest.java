/*
 * Checks the module's JS methods through the stubbed engine and payment SDK, building a fresh
 * module and call context for each test. Signatures are checked against one key pair made for the
 * whole class: call() hands the private key to the module as Base64 text, and verifies() checks
 * the returned sign with the public key over the expected sorted string.
 */
package com.dorrobex.epos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EPosModuleTest {

	private static final String DATA = "{\"orderId\":\"A1\",\"amount\":\"100\",\"memo\":\"\",\"isCard\":\"TRUE\"}";
	/**
	 * This is what the module must sign for DATA: keys in alphabetical order, the empty memo
	 * dropped and "TRUE" lower-cased to "true".
	 */
	private static final String SIGN_STRING = "amount=100&isCard=true&orderId=A1";

	private static KeyPair keys;

	@BeforeClass
	public static void makeKeys() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		keys = generator.generateKeyPair();
	}

	/** Plays the engine: app start when asked, then one JS call; returns what the callback got. */
	private JSONObject call(boolean appStarted, String method, String umsRequest) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Left false, the SDK stub is never initialised and answers without "ums_response".
		if (appStarted) {
			new EPosModuleDelegate().onApplicationCreate(app, new AppInfo());
		}
		EPosModule module = new EPosModule(new UZWebView(app));
		// The PKCS#8 bytes of the private key, in standard Base64, go in as the call's "key"
		// argument.
		String key = Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded());
		UZModuleContext context = new UZModuleContext(
				new JSONObject().put("key", key).put("ums_request", new JSONObject(umsRequest)).toString());
		EPosModule.class.getMethod("jsmethod_" + method, UZModuleContext.class).invoke(module, context);
		// This is null if the method never called success().
		return context.getCallbackJson();
	}

	private boolean verifies(String sign) throws Exception {
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initVerify(keys.getPublic());
		signature.update(SIGN_STRING.getBytes(StandardCharsets.UTF_8));
		return signature.verify(Base64.getDecoder().decode(sign));
	}

	@Test
	public void signSignsSortedNonEmptyDataWithTheKey() throws Exception {
		JSONObject answer = call(false, "sign", "{\"data\":" + DATA + "}");
		assertTrue(answer.getBoolean("status"));
		assertTrue(verifies(answer.getString("sign")));
	}

	@Test
	public void signWithoutDataAnswersStatusFalse() throws Exception {
		// Comparing the whole text proves the answer holds the status field and nothing else.
		assertEquals("{\"status\":false}", call(false, "sign", "{\"other\":1}").toString());
	}

	@Test
	public void umsPayHandsTheSignedRequestToTheSdk() throws Exception {
		// The SDK stub echoes the request it was handed inside its response, so this reads what
		// the module actually sent, including the sign it added.
		JSONObject answer = call(true, "eposUmsPay", "{\"data\":" + DATA + "}");
		assertTrue(answer.getBoolean("status"));
		JSONObject handed = answer.getJSONObject("ums_response").getJSONObject("ums_request");
		assertTrue(verifies(handed.getString("sign")));
		assertEquals("A1", handed.getJSONObject("data").getString("orderId"));
	}

	@Test
	public void umsPayKeepsAGivenSign() throws Exception {
		JSONObject answer = call(true, "eposUmsPay", "{\"sign\":\"given\",\"data\":" + DATA + "}");
		assertEquals("given", answer.getJSONObject("ums_response").getJSONObject("ums_request").getString("sign"));
	}

	@Test
	public void setupDeviceHandsTheRequestOnUnchanged() throws Exception {
		String request = "{\"data\":{\"deviceType\":\"reader\"}}";
		JSONObject answer = call(true, "eposUmsSetupDevice", request);
		assertTrue(answer.getBoolean("status"));
		// Equal text shows the module passes the request on without adding a sign or any other
		// field.
		assertEquals(request, answer.getJSONObject("ums_response").getJSONObject("ums_request").toString());
	}

	@Test
	public void setupDeviceAnswersStatusFalseWhenTheSdkWasNeverStarted() throws Exception {
		// Without app start the stub answers with no "ums_response", which the module must report
		// as status false.
		JSONObject answer = call(false, "eposUmsSetupDevice", "{\"data\":{}}");
		assertFalse(answer.getBoolean("status"));
	}
}
