/*
 * Shows a grid of ten thumbnail drawables and, when one is tapped, opens MainActivity with the
 * tapped position in the extra "selection". The static list of full-size drawables is filled in
 * the same order as the thumbnails, so one position picks the matching image in both lists.
 * onCreate loads an interstitial and two banners before it builds the grid.
 */
package com.FenteTro.ghost.camera.photo.maker.camera.prank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class ListItem extends Activity {
	/**
	 * Public and static, so other classes can read the full-size drawable for a selection without
	 * holding this activity.
	 */
	public static ArrayList<Integer> smallsalwarImage = new ArrayList<Integer>();
	ListView list;
	 private InterstitialAd interstitial;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_list);
		
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id_int));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		
		AdView adViewTop = new AdView(this);
	     adViewTop.setAdSize( AdSize.BANNER );
	     adViewTop.setAdUnitId( getResources().getString(R.string.ad_unit_id_banner));
	     LinearLayout layoutTop = ( LinearLayout ) findViewById( R.id.adTop );
	     layoutTop.addView( adViewTop );
	     AdRequest adRequestTop = new AdRequest.Builder().addTestDevice( AdRequest.DEVICE_ID_EMULATOR ).build();
	     adViewTop.loadAd( adRequestTop );

	     AdView adViewBottom = new AdView( this );
	     adViewBottom.setAdSize( AdSize.BANNER );
	     adViewBottom.setAdUnitId( getResources().getString(R.string.ad_unit_id_banner) );
	     LinearLayout layoutBottom = ( LinearLayout ) findViewById( R.id.adBottom );
	     layoutBottom.addView( adViewBottom );
	     AdRequest adRequestBottom = new AdRequest.Builder().addTestDevice( AdRequest.DEVICE_ID_EMULATOR ).build();
	     adViewBottom.loadAd( adRequestBottom );
		
		// Order matters: entry i here is the full-size image for thumbnail i in the grid list
		// below.
		smallsalwarImage.add(R.drawable.o_fantasma1);
		smallsalwarImage.add(R.drawable.o_fantasma2);
		smallsalwarImage.add(R.drawable.o_fantasma3);
		smallsalwarImage.add(R.drawable.o_fantasma4);
		smallsalwarImage.add(R.drawable.o_fantasma5);
		smallsalwarImage.add(R.drawable.o_fantasma6);
		smallsalwarImage.add(R.drawable.o_fantasma7);
		smallsalwarImage.add(R.drawable.o_fantasma8);
		smallsalwarImage.add(R.drawable.o_fantasma9);
		smallsalwarImage.add(R.drawable.o_fantasma10);
	
		ArrayList<Integer> smallsalwarImageForGrid = new ArrayList<Integer>();
		smallsalwarImageForGrid.add(R.drawable.smallfantasma1);
		smallsalwarImageForGrid.add(R.drawable.smallfantasma2);
		smallsalwarImageForGrid.add(R.drawable.smallfantasma3);
		smallsalwarImageForGrid.add(R.drawable.smallfantasma4);
		smallsalwarImageForGrid.add(R.drawable.smallfantasma5);
		smallsalwarImageForGrid.add(R.drawable.smallfantasma6);
		smallsalwarImageForGrid.add(R.drawable.smallfantasma7);
		smallsalwarImageForGrid.add(R.drawable.smallfantasma8);
		smallsalwarImageForGrid.add(R.drawable.smallfantasma9);
		smallsalwarImageForGrid.add(R.drawable.smallfantasma10);
		// The Adapter receives only the thumbnails; the full-size list is never passed to it.
		Adapter adpt = new Adapter(ListItem.this, smallsalwarImageForGrid);
		GridView grid = (GridView) findViewById(R.id.gridView1);
		grid.setAdapter(adpt);

		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				displayInterstitial();
				// finish runs before startActivity, so the grid is not left behind; ImagePreview's
				// back handler later opens a fresh ListItem instead.
				finish();
				Intent sal = new Intent(ListItem.this, MainActivity.class);
				// position is the zero-based grid index, 0 to 9 for the ten thumbnails.
				sal.putExtra("selection", position);
				startActivity(sal);
				
			}
		});

	}
	 /**
	  * Shows the interstitial only once it has loaded; otherwise the tap goes on without an ad.
	  */
	 public void displayInterstitial() {
		    if (interstitial.isLoaded()) {
		      interstitial.show();
		    }
		  }
}
