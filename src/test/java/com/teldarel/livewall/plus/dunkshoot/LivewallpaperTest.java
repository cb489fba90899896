/*
 * Drives the livewallpaper engine through the calls a wallpaper host makes. ShadowEngine answers
 * isPreview, the sensor manager gets an orientation sensor, and a 320x470 BitmapSurfaceHolder
 * captures each frame. Time moves only through the main looper, so frames(ms) runs whatever the
 * engine has posted for that long. Tests compare pixels with two colours of the background image,
 * follow the coin's rectangle, and tap through onCommand to see which activity starts.
 */
package com.teldarel.livewall.plus.dunkshoot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.concurrent.TimeUnit;

/** The wallpaper as the picker drives it: frames, launcher offset, tilting coin and coin tap. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEngine.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LivewallpaperTest {
	static final int BLUE = 0xFF3979D6; // the disc in the middle of bg_top1
	static final int BACKDROP = 0xFF213039; // bg_top1 around the disc
	livewallpaper service;
	SensorManager sensors;
	Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
	BitmapSurfaceHolder holder = new BitmapSurfaceHolder(320, 470);

	@Before
	public void setUp() {
		// BackGround.mCoin is static and survives from one test to the next, so it is cleared
		// first; the coin-off test relies on it staying null.
		BackGround.mCoin = null;
		// Also static; reset so only the preview test sees true.
		ShadowEngine.preview = false;
		service = Robolectric.setupService(livewallpaper.class);
		sensors = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(orientation);
	}

	/**
	 * The order a host uses: create, surface created, sized to the holder's 320x470, made visible,
	 * then 200 ms of looper time to draw frames.
	 */
	WallpaperService.Engine show() {
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, 0, 320, 470);
		engine.onVisibilityChanged(true);
		frames(200);
		return engine;
	}

	static void frames(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	/**
	 * TYPE_ORIENTATION values are laid out as azimuth, pitch, roll; azimuth stays 0.
	 */
	void tilt(float pitch, float roll) {
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(orientation, new float[] {0, pitch, roll}).build());
	}

	@Test
	public void framesFollowTheLauncherOffsetAndStopWhenHidden() {
		WallpaperService.Engine engine = show();
		assertTrue(holder.posted > 2);
		assertEquals(BACKDROP, holder.screen.getPixel(5, 320)); // page 0: left of the disc
		// xOffset 1 with a step of 0.25 is the last of five launcher pages; the scrolled image
		// must bring the disc under x = 5.
		engine.onOffsetsChanged(1f, 0, 0.25f, 0, 0, 0);
		frames(100);
		assertEquals(BLUE, holder.screen.getPixel(5, 320));
		engine.onOffsetsChanged(0f, 0, 0.25f, 0, 0, 0);
		frames(100);
		assertEquals(BACKDROP, holder.screen.getPixel(5, 320)); // no trail of the disc

		engine.onVisibilityChanged(false);
		int posted = holder.posted;
		// Half a second of looper time with the engine hidden must post no frame.
		frames(500);
		assertEquals(posted, holder.posted);
	}

	@Test
	public void previewIsCentredAndASurfaceChangeClearsToBlack() {
		ShadowEngine.preview = true;
		WallpaperService.Engine engine = show();
		// In preview both x = 5 and x = 314 of the 320-wide frame must land on the disc.
		assertEquals(BLUE, holder.screen.getPixel(5, 320));
		assertEquals(BLUE, holder.screen.getPixel(314, 320));

		engine.onVisibilityChanged(false);
		// Rotated to 470x320 while hidden; the pixel is black with no looper time at all, so the
		// clear happens inside onSurfaceChanged.
		engine.onSurfaceChanged(holder, 0, 470, 320);
		assertEquals(Color.BLACK, holder.screen.getPixel(5, 320));
		assertEquals(470, Utils.w);
		assertEquals(320, Utils.Sw);
		assertEquals(470, Utils.Sh);
		assertTrue(Utils.isWidth);
	}

	@Test
	public void coinRollsWithTheTiltAndStaysOnScreen() {
		show();
		Rect start = new Rect(BackGround.mCoin.mRect);
		tilt(0, 20); // right edge down
		frames(100);
		// Roll 20 times SPEED 0.5 gives 10 px to the right per move; pitch 0 leaves top as it was.
		assertTrue(BackGround.mCoin.mRect.left > start.left);
		assertEquals(start.top, BackGround.mCoin.mRect.top);
		tilt(30, 0); // top edge down
		frames(100);
		// Pitch is subtracted from y: 30 times 0.5 moves the coin 15 px up per move.
		assertTrue(BackGround.mCoin.mRect.top < start.top);
		// 80 and 90 degrees give 40 and 45 px per move; after 5000 ms the clamp in Coin.move must
		// hold the coin against the right and top edges.
		tilt(80, 90);
		frames(5000);
		assertEquals(new Rect(320 - Coin.mWidth, 0, 320, Coin.mHeight), BackGround.mCoin.mRect);
		tilt(-80, -90);
		frames(5000);
		// Opposite tilt pins the coin to the left and bottom edges of the 320x470 frame.
		assertEquals(new Rect(0, 470 - Coin.mHeight, Coin.mWidth, 470), BackGround.mCoin.mRect);
	}

	@Test
	public void withTheCoinOffThereIsNoCoinAndNoSensor() {
		// The same key row 0 of the settings screen saves, written before show() so the engine
		// finds it already off.
		service.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putBoolean("ic_button", false).commit();
		show();
		assertNull(BackGround.mCoin);
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
	}

	@Test
	public void tapOnTheCoinOpensTheAppList() {
		WallpaperService.Engine engine = show();
		Rect coin = BackGround.mCoin.mRect;
		// One pixel left of the coin's rectangle counts as a miss, so nothing is started.
		engine.onCommand("android.wallpaper.tap", coin.left - 1, coin.top, 0, null, false);
		assertNull(shadowOf(service).getNextStartedActivity());

		engine.onCommand("android.wallpaper.tap", coin.centerX(), coin.centerY(), 0, null, false);
		Intent started = shadowOf(service).getNextStartedActivity();
		assertEquals(ShortMain.class.getName(), started.getComponent().getClassName());
		// A service has no task of its own, so an activity it starts needs FLAG_ACTIVITY_NEW_TASK.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}
}
