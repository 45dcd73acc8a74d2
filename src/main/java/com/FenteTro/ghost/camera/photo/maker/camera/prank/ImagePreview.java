/*
 * Shows the bitmap held in MainActivity.bmOverlay and offers three actions on it: set it as
 * wallpaper, save it as a JPEG in a folder named after the app on external storage, or write it to
 * a fixed file and pass it to a share chooser. onCreate starts loading an interstitial and two
 * banners, then wires the three buttons; each button first shows the interstitial if it has
 * finished loading. The wallpaper and save actions ask for confirmation through alertDialog, and
 * Back returns to the ListItem grid.
 */
package com.FenteTro.ghost.camera.photo.maker.camera.prank;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class ImagePreview extends Activity {

	Button btnSetWallpaper, btnSaveImage, btnShareImage;
	ImageView imgPreview;

	/**
	 * Holds the dialog built most recently by the wallpaper or save button, so each No handler
	 * dismisses the dialog it belongs to; every such click replaces it.
	 */
	AlertDialog alertDialog;
	 private InterstitialAd interstitial;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.image_preview);
		// The interstitial request starts here so the ad may already be loaded by the first button
		// tap.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id_int));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		
		AdView adViewTop = new AdView(this);
	     adViewTop.setAdSize( AdSize.BANNER );
	     adViewTop.setAdUnitId( getResources().getString(R.string.ad_unit_id_banner));
	     LinearLayout layoutTop = ( LinearLayout ) findViewById( R.id.adTop );
	     layoutTop.addView( adViewTop );
	     // The banner requests mark the emulator as a test device; the interstitial request does
	     // not.
	     AdRequest adRequestTop = new AdRequest.Builder().addTestDevice( AdRequest.DEVICE_ID_EMULATOR ).build();
	     adViewTop.loadAd( adRequestTop );
	     
	     
	     AdView adViewBottom = new AdView( this );
	     adViewBottom.setAdSize( AdSize.BANNER );
	     adViewBottom.setAdUnitId( getResources().getString(R.string.ad_unit_id_banner) );
	     LinearLayout layoutBottom = ( LinearLayout ) findViewById( R.id.adBottom );
	     layoutBottom.addView( adViewBottom );
	     AdRequest adRequestBottom = new AdRequest.Builder().addTestDevice( AdRequest.DEVICE_ID_EMULATOR ).build();
	     adViewBottom.loadAd( adRequestBottom );
		
		imgPreview = (ImageView) findViewById(R.id.imageView1);
		// The preview reads the static bitmap directly, so it must already be set when this
		// activity starts.
		imgPreview.setImageBitmap(MainActivity.bmOverlay);

		btnSetWallpaper = (Button) findViewById(R.id.button1);
		btnSaveImage = (Button) findViewById(R.id.button2);
		btnShareImage = (Button) findViewById(R.id.button3);

		btnSetWallpaper.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				displayInterstitial();
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						ImagePreview.this);
				alertDialogBuilder.setMessage("Set as Wallpaper?");
				alertDialogBuilder.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialogInterface, int i) {
								DisplayMetrics displaymetrics = new DisplayMetrics();
								getWindowManager().getDefaultDisplay()
										.getMetrics(displaymetrics);
								int height = displaymetrics.heightPixels;

								// square canvas sized to the screen height
								Bitmap wallpaper = Bitmap.createBitmap(height, height,
										MainActivity.bmOverlay.getConfig());
								// Drawing with an identity matrix puts the overlay at the top-left
								// at its own size. On a 1920-pixel-tall screen the wallpaper is
								// 1920 by 1920; overlay pixels beyond that square are cut off, and
								// any part of the square the overlay does not cover stays
								// unfilled.
								Canvas canvas = new Canvas();
								canvas.setBitmap(wallpaper);
								canvas.drawBitmap(MainActivity.bmOverlay,
										new Matrix(), null);

								WallpaperManager wm = WallpaperManager
										.getInstance(ImagePreview.this);

								// On IOException only the failure toast shows, and the return
								// skips the success toast.
								try {
									wm.setBitmap(wallpaper);
								} catch (IOException e) {
									Toast.makeText(ImagePreview.this,
											"Wallpaper not set.", Toast.LENGTH_LONG).show();
									return;
								}

							
								Toast.makeText(ImagePreview.this,
										"Wallpaper set.", Toast.LENGTH_LONG).show();

							}
						});

				alertDialogBuilder.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								alertDialog.dismiss();
							}
						});

				alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}
		});

		btnSaveImage.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				displayInterstitial();
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						ImagePreview.this);
				alertDialogBuilder.setMessage("Save to SD card?");
				alertDialogBuilder.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialogInterface, int i) {
								Bitmap finalBitmap = MainActivity.bmOverlay;

								String root = Environment.getExternalStorageDirectory()
										.toString();
								// mkdirs runs on every save and leaves an existing folder as it
								// is.
								File myDir = new File(root + "/"
										+ getResources().getString(R.string.app_name));
								myDir.mkdirs();
								Random generator = new Random();
								int n = 10000;
								// The name gets a random number from 0 to 9999, drawn again while
								// a file of that name exists.
								n = generator.nextInt(n);
								String fname = "Image-" + n + ".jpg";
								File file = new File(myDir, fname);
								while (file.exists())
									file = new File(myDir, "Image-" + generator.nextInt(10000) + ".jpg");
								try (FileOutputStream out = new FileOutputStream(
										file)) {
									// JPEG at quality 90; an error while writing shows a failure
									// toast instead of the success one.
									if (!finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90,
											out))
										throw new IOException("Image not written");
									out.flush();

								} catch (Exception e) {
									e.printStackTrace();
									Toast.makeText(ImagePreview.this,
											"Image not saved.", Toast.LENGTH_LONG).show();
									return;
								}

								Toast.makeText(ImagePreview.this,
										"Image saved in SD card.", Toast.LENGTH_LONG)
										.show();
							}
						});

				alertDialogBuilder.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								alertDialog.dismiss();
							}
						});

				alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}
		});

		btnShareImage.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				displayInterstitial();
				Bitmap finalBitmap = MainActivity.bmOverlay;

				String root = Environment.getExternalStorageDirectory()
						.toString();
				File myDir = new File(root + "/"
						+ getResources().getString(R.string.app_name));
				myDir.mkdirs();

				// Sharing always reuses the name Image.jpg and deletes the earlier copy first, so
				// only the latest shared image is kept under that name.
				String fname = "Image.jpg";

				File file = new File(myDir, fname);
				if (file.exists())
					file.delete();
				// Same JPEG encoding as the save action, at quality 90; a failure shows a toast
				// and skips the share.
				try (FileOutputStream out = new FileOutputStream(file)) {
					if (!finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out))
						throw new IOException("Image not written");
					out.flush();

				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(ImagePreview.this,
							"Image not shared.", Toast.LENGTH_LONG).show();
					return;
				}

				// The file URI is set both as data and as EXTRA_STREAM. setType clears data set
				// before it, so the receiving app gets the image from the extra.
				Intent share = new Intent(android.content.Intent.ACTION_SEND);
				Uri photoUri = Uri.fromFile(file);
				share.setData(photoUri);
				share.setType("image/*");
				share.putExtra(android.content.Intent.EXTRA_STREAM, photoUri);
				ImagePreview.this.startActivity(Intent.createChooser(share,
						"Share Via"));
			}
		});

	}

	/**
	 * Finishes this screen and opens a new ListItem, so the thumbnail grid shows again.
	 */
	public void onBackPressed() {
		finish();
		Intent i = new Intent(ImagePreview.this,
				ListItem.class);
		startActivity(i);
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
