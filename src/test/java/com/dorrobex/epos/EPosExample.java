/*
 * Runs either the module or the trade store once, on inputs given as system properties, with
 * Robolectric in place of a device, and prints the outcome rather than asserting it. "method"
 * names the JS method; "args" and "trade" hold paths to UTF-8 JSON files.
 */
package com.dorrobex.epos;

import android.content.Context;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CardTradeStore;

/**
 * Plays the engine's part: app start, one JS call of the module by name, the callback's JSON.
 * Not named like a test, so that `mvn test` leaves it out; see README for the commands.
 */
@RunWith(RobolectricTestRunner.class)
public class EPosExample {

	@Test
	public void module() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The delegate must run first, because the SDK stub answers only for an app it was started
		// for.
		new EPosModuleDelegate().onApplicationCreate(app, new AppInfo());
		EPosModule module = new EPosModule(new UZWebView(app));
		UZModuleContext call = new UZModuleContext(read("args"));
		// Looks up the public method named "jsmethod_" plus the property's value; an unknown name
		// throws NoSuchMethodException.
		EPosModule.class.getMethod("jsmethod_" + System.getProperty("method"), UZModuleContext.class)
				.invoke(module, call);
		System.out.println(call.getCallbackJson());
		module.onClean();
	}

	@Test
	public void tradeStore() throws Exception {
		JSONObject trade = new JSONObject(read("trade"));
		Hashtable<String, String> data = new Hashtable<>();
		for (Iterator<String> keys = trade.keys(); keys.hasNext(); ) {
			String key = keys.next();
			data.put(key, trade.getString(key));
		}
		CardTradeStore store = new CardTradeStore(RuntimeEnvironment.getApplication());
		store.saveData(data);
		System.out.println(store.loadData());
	}

	private static String read(String property) throws Exception {
		// An unset property makes Paths.get throw NullPointerException.
		return new String(Files.readAllBytes(Paths.get(System.getProperty(property))), StandardCharsets.UTF_8);
	}
}
