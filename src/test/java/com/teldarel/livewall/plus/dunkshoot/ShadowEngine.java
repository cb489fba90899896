package com.teldarel.livewall.plus.dunkshoot;

import android.service.wallpaper.WallpaperService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the wallpaper host, which Robolectric lacks: the system's attach that tells an engine
 * whether it runs in the picker's preview.
 */
@Implements(WallpaperService.Engine.class)
public class ShadowEngine {
	static boolean preview;

	@Implementation
	protected boolean isPreview() {
		return preview;
	}
}
