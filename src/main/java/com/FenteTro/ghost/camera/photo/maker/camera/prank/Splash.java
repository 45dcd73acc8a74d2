/*
 * Opening screen that shows a fixed store page in a WebView, loads ads, and leads to the ListItem
 * grid through the Continue button. The page is requested only when isOnline finds an active
 * connection; otherwise a toast appears and nothing is loaded. The WebViewClient ties the loading
 * text, the progress bar and the enabled state of Continue to page events: Continue is disabled
 * while a page starts loading or after an error, and enabled when a page finishes. Taps on links
 * inside the page open the fixed page in an outside viewer.
 */
package com.FenteTro.ghost.camera.photo.maker.camera.prank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends Activity {

	WebView web;
	TextView txtLoading;
	Button btnContinue;
	ProgressBar progressbar;
	 private InterstitialAd interstitial;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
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
		
		web = (WebView) findViewById(R.id.webView1);
		txtLoading = (TextView) findViewById(R.id.textView1);
		btnContinue = (Button) findViewById(R.id.button1);
		progressbar = (ProgressBar) findViewById(R.id.progressBar1);
		web.getSettings().setBuiltInZoomControls(true);
		// An initial scale of 25 percent with a wide viewport shows the page zoomed out, and the
		// built-in zoom controls let the user enlarge it.
		web.setInitialScale(25);
		web.getSettings().setUseWideViewPort(true);
		
		// isOnline shows its own failure toast, so the offline case needs no branch here.
		if (isOnline()) {
			web.loadUrl("https://play.google.com/store/apps/developer?id=Sample+Developer");
		}	

				web.setWebViewClient(new WebViewClient() {
					public void onReceivedError(WebView view,
							int errorCode, String description,
							String failingUrl) {
						// After an error the loading text and progress bar stay visible and
						// Continue stays disabled until onPageFinished runs.
						txtLoading.setVisibility(View.VISIBLE);
						btnContinue.setEnabled(false);
						progressbar.setVisibility(View.VISIBLE);
						
					}

					// Any link tap opens the fixed page in an outside viewer; returning true
					// keeps the WebView from loading the tapped link as well.
					public boolean shouldOverrideUrlLoading(
							WebView view,
							String url) {
						displayInterstitial();
						Uri uri = Uri
								.parse("https://play.google.com/store/apps/developer?id=Sample+Developer");
						Intent intent = new Intent(Intent.ACTION_VIEW,
								uri);
						startActivity(intent);

						return true;
					}

					public void onPageStarted(WebView view, String url,
							Bitmap favicon) {
						super.onPageStarted(view, url, favicon);
						txtLoading.setVisibility(View.VISIBLE);
						btnContinue.setEnabled(false);
						progressbar.setVisibility(View.VISIBLE);
					}

					public void onPageFinished(WebView view, String url) {
						super.onPageFinished(view, url);
						txtLoading.setVisibility(View.INVISIBLE);
						btnContinue.setEnabled(true);
						progressbar.setVisibility(View.INVISIBLE);
					}
				});
		
		
			btnContinue.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				displayInterstitial();
				// Splash is not finished here, so going back from the grid returns to this screen.
				startActivity(new Intent(Splash.this,ListItem.class));
			}
		});
		
	}
	

	/**
	 * Back first steps back through the WebView history and closes Splash only when none is left.
	 * Returning true marks the key as handled; other keys and actions fall through to the default
	 * handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (web.canGoBack()) {
					web.goBack();
				} else {
				    finish();
				}
				return true;
			}

		}
		return super.onKeyDown(keyCode, event);
	}
	
	public boolean isOnline() {

		// Starts true and turns false when there is no active network or it is neither connected
		// nor connecting.
		boolean isConnected = true;
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo == null
				|| !networkInfo.isConnectedOrConnecting()) {
			isConnected = false;
			Toast.makeText(Splash.this,
					"Network Connection failed,Try again.", Toast.LENGTH_LONG).show();
		}
		return (isConnected);
	}
	 /**
	  * Shows the interstitial only once it has loaded; otherwise the action goes on without an ad.
	  */
	 public void displayInterstitial() {
		    if (interstitial.isLoaded()) {
		      interstitial.show();
		    }
		  }
}
