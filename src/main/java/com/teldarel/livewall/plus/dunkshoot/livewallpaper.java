/*
 * Runs a live wallpaper whose engine draws a BackGround scene through a Handler loop of about 50
 * ms a frame while visible. On creation and on each surface change it records screen size, density
 * and rates against a 480 by 854 reference in static fields of Utils and BackGround. With the move
 * setting on, orientation pitch and roll feed the background and a launcher command landing on the
 * coin opens ShortMain. Hiding the wallpaper draws one reset frame, ends the loop and unregisters
 * the sensor.
 */
package com.teldarel.livewall.plus.dunkshoot;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.util.Random;

public class livewallpaper extends WallpaperService{

	/**
	 * 1 when the surface is wider than tall, else 0; handed to an existing background when the
	 * wallpaper becomes visible again.
	 */
	public int isheng=0;
	public Random ranHuaMian = new Random();
	PowerManager pm;
	@Override
	public Engine onCreateEngine() {	
		return new MyEngine();
	}
	/**
	 * Latest launcher x offset, saved even before a background exists so a newly built one starts
	 * at the current page.
	 */
	private float UxOffset;
	public SensorManager mSensorManager;
	class MyEngine extends Engine implements SensorEventListener{
		BackGround background;
		SurfaceHolder mholder;
		Canvas canvas;
		Context context;
		Resources res;
		Resources Resources;
		/**
		 * True while sensorEventListener is registered; it prevents a second registration and
		 * skips unregistering when none was made.
		 */
		boolean senser = false;
		KeyguardManager kgMgr;
		boolean showing = false;
		protected KeyguardManager.KeyguardLock keyguardlock;
		protected KeyguardManager keyguardmanager;
		protected PowerManager.WakeLock wakelock;

		SensorEventListener sensorEventListener = new SensorEventListener() {
			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}

			// センサーの値が変化すると呼ばれるメソッド
			@Override
			public void onSensorChanged(SensorEvent event) {
				if (background != null) {
					// For the orientation sensor, index DATA_Y (1) holds pitch and DATA_Z (2)
					// holds roll, in degrees.
					background.mPitch = event.values[SensorManager.DATA_Y];
					background.mRoll = event.values[SensorManager.DATA_Z];
				}
			}
		};

		//描画スレッド
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg){
				long times = System.currentTimeMillis();
				background.logic();		
				paint();
				try {
					Thread.sleep(0);
				} catch (InterruptedException e) { /* ignore */ }
				long etime = System.currentTimeMillis() - times;
				// The delay is what remains of the 50 ms period: a 30 ms frame waits 20 ms, and a
				// frame over 50 ms counts as 40 ms, leaving 10 ms, so the delay is never negative.
				if(etime > Utils.fps){etime = Utils.fps - 10;}
				long nextfps = Utils.fps - etime;
				sendMessageDelayed(obtainMessage(0),nextfps);
				super.handleMessage(msg);
			}
		};

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			context = livewallpaper.this;
			showing = true;
			// The move setting comes from the pref file's ic_button key, true when unset; it gates
			// both the sensor and the coin tap.
			Utils.move = getSharedPreferences("pref", MODE_PRIVATE).getBoolean("ic_button", true);
			pm = (PowerManager) getSystemService(POWER_SERVICE);
			kgMgr = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
			// スーパークラスの呼び出し.
			super.onCreate(surfaceHolder);
			//画面サイズの受け取り
			setTouchEventsEnabled(false);
			WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay( );
			DisplayMetrics displayMetrics = new DisplayMetrics( );
			display.getMetrics(displayMetrics);
			Utils.ww=display.getWidth();
			BackGround.yoko=display.getWidth();
			Utils.hh=display.getHeight();
			BackGround.tate=display.getHeight();
			Utils.dm=displayMetrics.density;
			BackGround.tm=displayMetrics.density;
		}

		public void onSurfaceCreated(SurfaceHolder holder) {
			mholder = holder;
		}

		public void surfaceDestroyed(SurfaceHolder holder) {
		}

		public void onSurfaceChanged(SurfaceHolder holder, int format,int width, int height) {
			mholder = holder;
			paintCla();
			//大きさ
			Utils.w=width;
			Utils.h=height;
			// Sw always gets the shorter side and Sh the longer, whatever the orientation.
			if(width > height){
				Utils.Sw= height;
				Utils.Sh= width;
				Utils.isWidth=true;
				isheng=1;
			}else{
				Utils.Sw= width;
				Utils.Sh= height;
				isheng=0;
				Utils.isWidth=false;
			}

			// The short side is compared to 480 and the long side to 854: a 1080 by 1920 surface
			// gives rateX 2.25 and rateY about 2.25 in either orientation.
			if(width>height){
				Utils.rateX= Utils.h / 480.0f;
				Utils.rateY= Utils.w / 854.0f;
			}else{
				Utils.rateX= Utils.w / 480.0f;
				Utils.rateY= Utils.h / 854.0f;
			}

		}

		@Override
		public void onTouchEvent(MotionEvent motion) {
		}
		@Override
		public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) {
			// タッチイベントの処理 x,yがタッチされたx,y座標
			if(Utils.move&&x>=BackGround.mCoin.mRect.left&&x<=BackGround.mCoin.mRect.left+Coin.mWidth&&y>=BackGround.mCoin.mRect.top&&y<=BackGround.mCoin.mRect.top+Coin.mHeight){
				Intent intent = new Intent(livewallpaper.this, ShortMain.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				startActivity(intent);
			}
			return super.onCommand(action, x, y, z, extras, resultRequested);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			
			if (visible) {
				if (mSensorManager == null) {
					mSensorManager = (SensorManager) context
							.getSystemService(SENSOR_SERVICE);
				}
				res = livewallpaper.this.getResources(); 

				BitmapManager.init(res);
				if(background == null){
					//背景とかその他部品の準備
					background = new BackGround();
					background.reload();
					if (isPreview()) {
						// The preview always shows the middle of the scene; the home screen starts
						// at the last reported offset.
						background.xOffset = 0.5f;
					} else {
						background.xOffset = UxOffset;
					}

					if (Utils.move&&senser == false) {
						mSensorManager.registerListener(sensorEventListener,
								mSensorManager
								.getDefaultSensor(Sensor.TYPE_ORIENTATION),
								SensorManager.SENSOR_DELAY_UI);
						senser = true;
					}

				}else{
					//handlerリセット
					background.isheng = isheng;
					System.out.println("SleepingA Start");
					handler.removeCallbacks(null);

					if (Utils.move&&senser == false) {
						mSensorManager.registerListener(sensorEventListener,
								mSensorManager
								.getDefaultSensor(Sensor.TYPE_ORIENTATION),
								SensorManager.SENSOR_DELAY_UI);
						senser = true;
					}
				}
				background.check();
				handler.sendEmptyMessage(0);
			}else{
				//描画停止
				background.reload();
				if(Utils.move){
					background.mRect = new Rect(0, 0, Utils.w, Utils.h);
					//回転ボタンの初期化
					background.mCoin = new Coin(background.mDrawable, background.mRect);
				}
				
				paint();
				handler.removeMessages(0);
				if (senser == true) {
					mSensorManager.unregisterListener(sensorEventListener);
					senser = false;
				}
			}
		}

		public void onSensorChanged(SensorEvent event) {
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			// The offset is always saved, but applied to the background only after a canvas has
			// been locked; a zero xOffsetStep means no pages are reported, so the scene is centred
			// at 0.5.
			UxOffset = xOffset;
			if(canvas == null){}else{

				if (xOffsetStep != 0.0f) {
					if(background==null){}else{background.xOffset = xOffset;}
				} else{
					if(background==null){}else{background.xOffset = 0.5f;}
				}
			}
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset,
					yPixelOffset);
		}

		public void onDestroy() {
			background=null;
			System.gc();
			handler.removeMessages(0);
		}
		public void paint(){ 
			// Posts the frame only when both a canvas and a background exist.
			canvas = mholder.lockCanvas();
			if(canvas != null && background != null){
				background.paint(canvas);
				mholder.unlockCanvasAndPost(canvas);
			}
		}
		public void paintCla(){ 
			canvas = mholder.lockCanvas();
			if(canvas != null){
				canvas.drawColor(Color.BLACK);
				mholder.unlockCanvasAndPost(canvas);
			}
		}
		public void paintWhite(){ 
			canvas = mholder.lockCanvas();
			if(canvas != null){
				canvas.drawColor(Color.WHITE);
				mholder.unlockCanvasAndPost(canvas);
			}
		}
	}
}
