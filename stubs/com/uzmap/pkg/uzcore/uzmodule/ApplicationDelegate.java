/*
 * Stand-in for the hybrid-app engine's application delegate: the engine calls a module's
 * delegate when the app starts and as its activities finish, resume and pause.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Context;

public abstract class ApplicationDelegate {

	public abstract void onApplicationCreate(Context context, AppInfo info);

	public abstract void onActivityFinish(Activity activity, AppInfo info);

	public abstract void onActivityResume(Activity activity, AppInfo info);

	public abstract void onActivityPause(Activity activity, AppInfo info);

	public abstract boolean supportMulti();
}
