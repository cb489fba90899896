/*
 * Runs CoinSurfaceView on a bitmap surface: the shadow makes getHolder return the shared holder,
 * the test creates the surface, waits for three posted frames, destroys it, and checks that frames
 * stop and the orientation listener is removed, then re-added when the surface returns. Pixels are
 * checked last.
 */
package com.teldarel.livewall.plus.dunkshoot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CoinSurfaceViewTest.ShadowBitmapSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoinSurfaceViewTest {
	/**
	 * Static so the shadow, which Robolectric creates on its own, can return it; each test sets it
	 * before building the view.
	 */
	static BitmapSurfaceHolder holder;

	/** The window system's part: the view's surface is a bitmap. */
	@Implements(SurfaceView.class)
	public static class ShadowBitmapSurfaceView extends ShadowSurfaceView {
		@Implementation
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}

	@Test
	public void drawsTheCoinOverWhiteUntilTheSurfaceGoes() throws Exception {
		holder = new BitmapSurfaceHolder(200, 300);
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
		CoinSurfaceView view = new CoinSurfaceView(RuntimeEnvironment.getApplication());
		view.layout(0, 0, 200, 300);
		view.surfaceCreated(holder);
		// Frames are posted from another thread, so this polls and stops as soon as three arrive,
		// giving up after five seconds.
		long end = System.currentTimeMillis() + 5000;
		while (holder.posted < 3 && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		view.surfaceDestroyed(holder);
		int posted = holder.posted;
		// A 100 ms pause gives a drawing loop that is still running time to post; an unchanged
		// count shows drawing stopped with the surface.
		Thread.sleep(100);
		assertEquals(posted, holder.posted); // no frame once the surface is gone
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
		view.surfaceCreated(holder); // the surface is back: so is the sensor
		assertEquals(1, shadowOf(sensors).getListeners().size());
		view.surfaceDestroyed(holder);
		// Checked only after the surface is destroyed, so a slow run still stops drawing before
		// the test fails.
		assertTrue(posted >= 3);
		assertEquals(Color.WHITE, holder.screen.getPixel(5, 5));
		// The 200x300 frame's centre is where a centred coin sits, while (5, 5) is far from it.
		int centre = holder.screen.getPixel(100, 150);
		assertTrue(centre != Color.WHITE && Color.alpha(centre) == 255);
	}
}
