package com.teldarel.livewall.plus.dunkshoot;

import static org.junit.Assert.*;

import android.graphics.Color;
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
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CoinSurfaceViewTest.ShadowBitmapSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoinSurfaceViewTest {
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
		CoinSurfaceView view = new CoinSurfaceView(RuntimeEnvironment.getApplication());
		view.layout(0, 0, 200, 300);
		view.surfaceCreated(holder);
		long end = System.currentTimeMillis() + 5000;
		while (holder.posted < 3 && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		view.surfaceDestroyed(holder);
		Thread.sleep(100);
		int posted = holder.posted;
		Thread.sleep(100);
		assertEquals(posted, holder.posted);
		assertTrue(posted >= 3);
		assertEquals(Color.WHITE, holder.screen.getPixel(5, 5));
		int centre = holder.screen.getPixel(100, 150);
		assertTrue(centre != Color.WHITE && Color.alpha(centre) == 255);
	}
}
