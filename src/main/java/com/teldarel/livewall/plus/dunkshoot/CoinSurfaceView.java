/*
 * Shows a coin on a SurfaceView that moves as the device tilts. An orientation sensor listener
 * writes the latest pitch and roll into fields. A render thread, started with each new surface,
 * reads those fields every frame to move and draw the Coin. The thread loops until
 * surfaceDestroyed clears mThread; that method also unregisters the sensor.
 */
package com.teldarel.livewall.plus.dunkshoot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;

public class CoinSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	private Coin mCoin;
	private Drawable mDrawable;
	private SensorManager mSensorManager;
	private SensorEventListener mListener;
	private volatile Thread mThread;
	private Rect mRect;
	private float mRoll, mPitch;
	private SurfaceHolder mHolder;

	public CoinSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
	}

	public CoinSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	public CoinSurfaceView(Context context) {
		super(context);
		initialize(context);
	}

	private void initialize(Context context) {
		
		// Picks one of three drawables at random and stores the index in Utils.RC, the same field
		// BackGround reads.
		Random r = new Random();
        int rc = r.nextInt(3);
        Utils.RC = rc;
        
        if (Utils.RC == 0) {
            mDrawable  = context.getResources().getDrawable(R.drawable.icon_button);
        }
        if (Utils.RC == 1) {
        	  mDrawable  = context.getResources().getDrawable(R.drawable.icon_button2);
        }
        if (Utils.RC == 2) {
        	  mDrawable  = context.getResources().getDrawable(R.drawable.icon_button3);
        }
		 

		mPitch = 0;
		mRoll = 0;

		mSensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		mListener = new SensorEventListener() {
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}

			public void onSensorChanged(SensorEvent event) {
				// For TYPE_ORIENTATION, DATA_Y holds pitch and DATA_Z roll, in degrees; the
				// render thread reads the latest pair.
				mPitch = event.values[SensorManager.DATA_Y];
				mRoll = event.values[SensorManager.DATA_Z];
			}
		};
		// Registered here already so tilt readings arrive before the surface exists.
		mSensorManager.registerListener(mListener,
				mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_UI);

		mHolder = getHolder();
		mHolder.addCallback(this);
		mHolder.setFixedSize(getWidth(), getHeight());
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// The sensor is let go with the surface; registering again while it runs adds nothing.
		mSensorManager.registerListener(mListener,
				mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_UI);
		mThread = new Thread(this);
		mThread.start();

	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		mSensorManager.unregisterListener(mListener);
		// Clearing mThread is what ends the loop in run after its current frame; waiting for it
		// keeps it from drawing on the surface once this returns.
		Thread thread = mThread;
		mThread = null;
		try {
			thread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void run() {
		Canvas cv = null;

		Paint p = new Paint();
		p.setColor(Color.WHITE);

		while (mThread != null) {

			try {
				// Pauses about 10 ms between frames; an interrupt only cuts the pause short.
				Thread.sleep(10);
			} catch (InterruptedException e) {
			}
			try {

				// lockCanvas can return null when the surface is not ready; the frame is then
				// skipped and the loop tries again.
				cv = mHolder.lockCanvas();
				if (cv != null) {

					// Paints the whole view white to cover the previous frame before the coin is
					// drawn.
					cv.drawRect(0, 0, getWidth(), getHeight(), p);

					// Created on the first drawn frame, when getWidth and getHeight hold the
					// view's laid-out size.
					if (mCoin == null) {
						mRect = new Rect(0, 0, getWidth(), getHeight());
						mCoin = new Coin(mDrawable, mRect);
					}
					mCoin.move(mPitch, mRoll);
					mCoin.draw(cv);
				}

			} finally {
				// Posting in finally releases the locked canvas even if moving or drawing throws.
				if (cv != null) {
					mHolder.unlockCanvasAndPost(cv);
				}
			}
		}
	}
}
