/*
 * A SurfaceHolder whose canvases all draw into one ARGB bitmap the test can read pixel by pixel,
 * and whose unlockCanvasAndPost counts frames instead of showing them. Callback, sizing and format
 * calls do nothing.
 */
package com.teldarel.livewall.plus.dunkshoot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

/** The screen as the host hands it over: a surface whose canvas draws into a bitmap. */
class BitmapSurfaceHolder implements SurfaceHolder {
	final Bitmap screen;
	/**
	 * Written by whichever thread posts frames and polled by the test's thread; volatile lets each
	 * poll see the newest count.
	 */
	volatile int posted;

	BitmapSurfaceHolder(int width, int height) {
		screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}

	/**
	 * Each lock gives a new Canvas, but every one paints the same screen bitmap, so a frame draws
	 * over the one before it.
	 */
	@Override public Canvas lockCanvas() { return new Canvas(screen); }
	@Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
	@Override public void unlockCanvasAndPost(Canvas canvas) { posted++; }
	@Override public Rect getSurfaceFrame() { return new Rect(0, 0, screen.getWidth(), screen.getHeight()); }
	@Override public Surface getSurface() { return null; }
	@Override public boolean isCreating() { return false; }
	@Override public void addCallback(Callback callback) {}
	@Override public void removeCallback(Callback callback) {}
	@Override public void setType(int type) {}
	@Override public void setFixedSize(int width, int height) {}
	@Override public void setSizeFromLayout() {}
	@Override public void setFormat(int format) {}
	@Override public void setKeepScreenOn(boolean screenOn) {}
}
