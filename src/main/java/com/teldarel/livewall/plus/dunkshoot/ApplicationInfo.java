package com.teldarel.livewall.plus.dunkshoot;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * One row of an app or shortcut list: its label, package, activity class, icon (loaded on first
 * display) and the intent that launches it.
 */
public class ApplicationInfo {
	CharSequence title;
	String packagename;
	String classname;
	Drawable icon;
	Intent intent;

	/** Keeps a launcher intent for the component, started with the given flags. */
	final void setActivity(ComponentName className, int launchFlags) {
		intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setComponent(className);
		intent.setFlags(launchFlags);
	}

	public String getClassname() {
		return classname;
	}

	public String getPackagename() {
		return packagename;
	}
}
