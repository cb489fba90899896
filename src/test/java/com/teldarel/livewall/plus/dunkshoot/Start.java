/*
 * The property start picks what to render, with livewallpaper when unset. The wallpaper is driven
 * through its host calls onto a display-sized bitmap surface; any other name is looked up as an
 * Activity in this package, started with a launcher intent after a clock app and a shortcut
 * creator are installed, given time to finish its background load, and its decor view is drawn
 * into a bitmap. The bitmap is then saved as a PNG and its size printed.
 */
package com.teldarel.livewall.plus.dunkshoot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start: does the host's part for one entry point, named by -Dstart (livewallpaper, setting,
 * ShortMain, GetAllApp or ShortCutActivity), and writes what the screen shows to target/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEngine.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		String name = System.getProperty("start", "livewallpaper");
		Bitmap screen;
		if (name.equals("livewallpaper")) {
			screen = wallpaper();
		} else {
			// The name must be a simple class name in this package: Class.forName throws if it is
			// absent and asSubclass throws ClassCastException if it is not an Activity.
			Class<? extends Activity> type = Class.forName(getClass().getPackage().getName() + "." + name)
					.asSubclass(Activity.class);
			Device.install("org.example.clock/.Clock", "Clock", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
			Device.install("org.example.contacts/.Dial", "Direct dial", Intent.ACTION_CREATE_SHORTCUT, null);
			// The same ACTION_MAIN and CATEGORY_LAUNCHER intent a launcher sends.
			Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
			Activity activity = Robolectric.buildActivity(type, launch).setup().get();
			Device.settle();
			View window = activity.getWindow().getDecorView();
			// After setup() the decor view has the window's size; drawing it captures the whole
			// window, not only the content.
			screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
			window.draw(new Canvas(screen));
			System.out.println("Started " + name + " as the launcher does");
		}
		String file = "target/" + name + ".png";
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 does not change the pixels.
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote " + file + " (" + screen.getWidth() + "x" + screen.getHeight() + ")");
	}

	/** The wallpaper picker's part: a screen-sized surface, a visible engine and a tilted device. */
	private Bitmap wallpaper() {
		livewallpaper service = Robolectric.setupService(livewallpaper.class);
		SensorManager sensors = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
		Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		shadowOf(sensors).addSensor(orientation);
		// The surface takes the display's pixel size so the picture matches the configured screen.
		int width = service.getResources().getDisplayMetrics().widthPixels;
		int height = service.getResources().getDisplayMetrics().heightPixels;
		BitmapSurfaceHolder holder = new BitmapSurfaceHolder(width, height);

		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, 0, width, height);
		engine.onVisibilityChanged(true);
		// xOffset 0.5 with a step of 0.25 is the middle of five launcher pages.
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(orientation, new float[] {0, -20, 10}).build());
		// One second of looper time lets frames draw and the coin move before the bitmap is
		// returned.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		System.out.println("Wallpaper shown on a " + width + "x" + height + " screen: " + holder.posted
				+ " frames, coin " + (BackGround.mCoin == null ? "off" : "at " + BackGround.mCoin.mRect));
		return holder.screen;
	}
}
