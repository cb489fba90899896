package com.teldarel.livewall.plus.dunkshoot;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A coin that rolls the way the device tilts and never leaves its bounds. It starts centred; each
 * move shifts it by the tilt in degrees times SPEED, roll along x and pitch along y.
 */
public class Coin {
	/** Pixels moved per frame for each degree of tilt. */
	static final float SPEED = 0.5f;
	/** The coin's drawn size, the drawable's intrinsic size. */
	public static int mWidth;
	public static int mHeight;
	/** Where the coin is drawn. */
	public Rect mRect;
	private Drawable mDrawable;
	private Rect mBounds;
	private float mX, mY;

	public Coin(Drawable drawable, Rect bounds) {
		mDrawable = drawable;
		mBounds = bounds;
		mWidth = drawable.getIntrinsicWidth();
		mHeight = drawable.getIntrinsicHeight();
		mX = bounds.centerX() - mWidth / 2;
		mY = bounds.centerY() - mHeight / 2;
		mRect = new Rect();
		move(0, 0);
	}

	/**
	 * For TYPE_ORIENTATION a positive roll lowers the right edge and a positive pitch lowers the
	 * top edge, so the coin rolls right and up.
	 */
	public void move(float pitch, float roll) {
		mX = Math.max(mBounds.left, Math.min(mBounds.right - mWidth, mX + roll * SPEED));
		mY = Math.max(mBounds.top, Math.min(mBounds.bottom - mHeight, mY - pitch * SPEED));
		mRect.set((int) mX, (int) mY, (int) mX + mWidth, (int) mY + mHeight);
	}

	public void draw(Canvas canvas) {
		mDrawable.setBounds(mRect);
		mDrawable.draw(canvas);
	}
}
