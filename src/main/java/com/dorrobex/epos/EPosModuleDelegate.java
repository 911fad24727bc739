/*
 * Initialises the payment manager with the application context when the application is created,
 * ahead of the module's umspay calls. The activity callbacks do nothing, and supportMulti returns
 * true.
 */
package com.dorrobex.epos;

import android.app.Activity;
import android.content.Context;

import com.chinaums.mpos.aar.UmsPayManager;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.ApplicationDelegate;

public class EPosModuleDelegate extends ApplicationDelegate{

	@Override
	public void onApplicationCreate(Context context, AppInfo info) {
		UmsPayManager.getInstance().init(context);
	}

	@Override
	public void onActivityFinish(Activity activity, AppInfo info) {
	}

	@Override
	public void onActivityResume(Activity activity, AppInfo info) {
	}

	@Override
	public void onActivityPause(Activity activity, AppInfo info) {
	}

	@Override
	public boolean supportMulti() {
		return true;
	}

}
