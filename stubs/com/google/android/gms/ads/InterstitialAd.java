// Stand-in for the ad service's full-screen ad (com.google.android.gms.ads), which can't be had here.
// No ad server is reachable, so no ad is ever loaded: isLoaded answers false and show has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	/**
	 * The unit id is dropped here, while the real class keeps it for loading.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
