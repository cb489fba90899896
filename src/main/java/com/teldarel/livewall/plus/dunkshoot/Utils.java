/*
 * Static state shared by the wallpaper engine and the shortcut screen: surface and display sizes,
 * density, scale rates, orientation and option flags, plus fps, the 50 ms frame period of the draw
 * loop.
 */
package com.teldarel.livewall.plus.dunkshoot;

public class Utils {
	public static final int fps=50;
	public static int w;
	public static int h;
	public static int ww;
	public static int hh;
	public static float dm;
	public static int isRandom;
	public static float bg_x ;
	public static float bg_y ;
	public static boolean move;
	public static int i=0 ;
	public static int Sw = 0;
	public static int Sh = 0;
	public static int limittime =0;
	public static float rateX;
	public static float rateY;
	public static boolean WidthToHeight = false;

	static int zz = 0;
	static int RC = 0;
	static int han = 0;
	public static boolean isWidth = false;
}
