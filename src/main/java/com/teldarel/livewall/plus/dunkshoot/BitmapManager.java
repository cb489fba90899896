/*
 * Static helpers that turn drawable resources into bitmaps through one shared Resources object,
 * plus a cached background bitmap. init must set that object before any loader runs or BackGround
 * reads it.
 */
package com.teldarel.livewall.plus.dunkshoot;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class BitmapManager {
	static Resources staticResources;
	
	/**
	 * Renders any drawable into a new ARGB_4444 bitmap of exactly width by height, stretching it
	 * to those bounds.
	 */
	public static Bitmap loadBitmap(Drawable d, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(b);// generates a Canvas object which can be
                                    // used to draw().
        d.setBounds(0, 0, width, height);// place the caculated values into
                                            // desired size.
        d.draw(c);// load the Bitmap’s pixels into canvas.

        return b;// return the generated Bitmap
    }
	
	public static Bitmap loadBitmapById(int id, int width, int height) {
		Drawable d = staticResources.getDrawable(id);
		return loadBitmap(d, width, height);
	}
	
	/**
	 * Decodes the resource at its own size in RGB_565, which has no alpha channel, without
	 * dithering.
	 */
	public static Bitmap loadBitmapFromDrawable(int id) {
		 BitmapFactory.Options opt = new BitmapFactory.Options();
		 opt.inDither = false;
		 opt.inPreferredConfig = Bitmap.Config.RGB_565;
		 Bitmap bitmap=BitmapFactory.decodeResource(staticResources, id, opt);
		 return bitmap;
	}
	
	public static void init(Resources res) {
		// Only the first Resources passed in is kept; later calls change nothing.
		if (staticResources == null) {
			staticResources = res;
		}
	}
	
	static Bitmap resizebg_top1;
	public static void initBg_top1() {
		resizebg_top1 = loadBitmapFromDrawable(R.drawable.bg_top1);
	}
}
