/*
 * Stand-in for the ad SDK's AdSize (the ad service is not rebuilt here): only the banner size that
 * ShortMain asks for, in density-independent pixels.
 */
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
