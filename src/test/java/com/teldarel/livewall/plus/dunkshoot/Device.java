package com.teldarel.livewall.plus.dunkshoot;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The device's part: other apps' activities in the package manager, and time for background work. */
class Device {
	static ComponentName install(String component, String label, String action, String category) {
		ComponentName name = ComponentName.unflattenFromString(component);
		ActivityInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addActivityIfNotPresent(name);
		info.nonLocalizedLabel = label;
		IntentFilter filter = new IntentFilter(action);
		if (category != null) {
			filter.addCategory(category);
		}
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(name, filter);
		return name;
	}

	/** Lets a background load finish and the main thread handle what it posts. */
	static void settle() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			Thread.sleep(25);
			ShadowLooper.idleMainLooper();
		}
	}
}
