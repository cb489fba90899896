/*
 * Holds a title string and a sub string, set once by the constructor.
 */
package com.teldarel.livewall.plus.dunkshoot;

public class listItem {
	String title;
	String sub;
	public listItem(String title, String sub) 
	{
		this.title = title;
		this.sub = sub;
	}
}
