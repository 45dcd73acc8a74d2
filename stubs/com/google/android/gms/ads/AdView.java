// Stand-in for the ad service's banner view (com.google.android.gms.ads), which can't be had here:
// an empty slot measured to its AdSize in dp, as a banner would be. No ad is ever loaded into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize adSize = AdSize.BANNER;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	/**
	 * The unit id is ignored here, while the real view needs it before loadAd.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Empty here, while the real view requests an ad and shows it in the slot.
	 */
	public void loadAd(AdRequest request) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (adSize.widthDp * density), widthMeasureSpec),
				resolveSize((int) (adSize.heightDp * density), heightMeasureSpec));
	}
}
