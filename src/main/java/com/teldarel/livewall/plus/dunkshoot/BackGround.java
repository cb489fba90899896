/*
 * Holds the wallpaper's drawing state. reload picks a background and one of three button drawables
 * at random and records both choices in Utils, and check restores either one if it has gone
 * missing. paint draws the background scrolled by xOffset, then, when Utils.move is set, moves the
 * static mCoin by mPitch and mRoll and draws it. logic and paint bracket a timing: logic stamps
 * timerLogic, and paint stores the time since then in timerLogicEnd.
 */
package com.teldarel.livewall.plus.dunkshoot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.Random;

public class BackGround {
    public float mPitch;
    public Rect mRect;
    public Drawable mDrawable;
    public float mRoll;
    long times;
    public float isheng;
    float xOffset;
    double fpsCount = 0.0;

    double fps;
    Paint pFps = new Paint();
    Bitmap newCan = null;
    Matrix CanMat = new Matrix();

    Boolean isfirst = true;
    Boolean issound = false;
    Boolean isthrid = false;
    Boolean isfour = false;

    long timerReloadEnd;

    public void reload() {

        // pick the background and the coin image at random
        Random r = new Random();
        // nextInt(1) returns 0 every time, so Utils.zz is always 0 and the top background is
        // always prepared below.
        int rd = r.nextInt(1);
        Utils.zz = rd;
        // rc is 0, 1 or 2, one value per button drawable; storing it in Utils.RC lets check load
        // the same drawable again.
        int rc = r.nextInt(3);
        Utils.RC = rc;

        long timerReload = System.currentTimeMillis();

        if (rd == 0) {
            if(BitmapManager.resizebg_top1 == null) {
                BitmapManager.initBg_top1();
            }
        }
            if(Utils.move) {
        if (rc == 0) {
            mDrawable = BitmapManager.staticResources.getDrawable(R.drawable.icon_button);
        }
        if (rc == 1) {
            mDrawable = BitmapManager.staticResources.getDrawable(R.drawable.icon_button2);
        }
        if (rc == 2) {
            mDrawable = BitmapManager.staticResources.getDrawable(R.drawable.icon_button3);
        }
            }

        times = System.currentTimeMillis();
        fpsCount = 0;

        pFps.setColor(Color.RED);
        pFps.setTextSize(25.0f*Utils.rateY);

        // Milliseconds spent in reload, measured from timerReload.
        timerReloadEnd = System.currentTimeMillis()-timerReload;

    }

    // reloads resources that are missing
    public void check() {
        // Uses the stored choices rather than new random ones, so a restored resource matches what
        // reload picked.
        if (Utils.zz == 0) {
            if(BitmapManager.resizebg_top1 == null) {
                BitmapManager.initBg_top1();
            }
        }
        if(Utils.move) {
        if (mDrawable == null) {
            if (Utils.RC == 0) {
                mDrawable = BitmapManager.staticResources.getDrawable(R.drawable.icon_button);
            }
            if (Utils.RC == 1) {
                mDrawable = BitmapManager.staticResources.getDrawable(R.drawable.icon_button2);
            }
            if (Utils.RC == 2) {
                mDrawable = BitmapManager.staticResources.getDrawable(R.drawable.icon_button3);
            }
        }
        }
    }

    long timerLogic;
    long timerLogicEnd;

    public void logic() {
        timerLogic = System.currentTimeMillis();
    }

    // draws the bitmap scaled to the screen width and scrolled by the wallpaper offset
    private void drawBitmap(Canvas canvas, Bitmap bitmap, int x, int y,
	                               Paint pCopy) {
	       if (bitmap != null) {
	           // The destination is a square 1080*bgRate on a side. With yoko 1080 it is 2160
	           // wide, and an xOffset of 0.5 gives left = -(0.5*(2160-1080)) = -540, which shows
	           // the middle of the image.
	           float bgRate = yoko / 540.0f;
	           Rect bgsrc = new Rect(0, 0,bitmap.getWidth(), bitmap.getHeight());
	           
	           Rect bgdst = new Rect();
	           bgdst.top = 0;
	           bgdst.left = -(int) (xOffset * (1080.0f * bgRate - yoko));
	           bgdst.right = bgdst.left + (int) (1080.0f * bgRate);
	           bgdst.bottom = bgdst.top + (int) (1080.0f * bgRate);

	           if (bitmap != null && bitmap.isRecycled() == false)
	               canvas.drawBitmap(bitmap, bgsrc, bgdst, pCopy);
	       }
	   }

    public static Coin mCoin;
    static int yoko;
    static int tate;
    static float tm;

    public void paint(Canvas can) {

        // Time from the last logic call to this paint.
        timerLogicEnd = System.currentTimeMillis()-timerLogic;

        if (Utils.zz == 0) {
            drawBitmap(can,BitmapManager.resizebg_top1, 0, 0, null);
        }
        if(Utils.move) {
        // Built once from the drawable and screen size current at the first paint with Utils.move
        // set. Later reloads change mDrawable but not this static coin, which every instance
        // shares.
        if (mCoin == null) {
            mRect = new Rect(0, 0, Utils.w, Utils.h);
            mCoin = new Coin(mDrawable, mRect);
        }
        mCoin.move(mPitch, mRoll);
        mCoin.draw(can);
        }

    }
}
