// Stand-in for the ad service's banner size (com.google.android.gms.ads), which can't be had here.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int widthDp, heightDp;

	/**
	 * The real AdSize constructor is public; this one is package-private.
	 */
	AdSize(int widthDp, int heightDp) {
		this.widthDp = widthDp;
		this.heightDp = heightDp;
	}
}
