/*
 * Drives the preview screen the way a user reaches it: a ghost is picked in the grid, the camera
 * screen gets a 200x100 photo, and the intent MainActivity starts then opens ImagePreview. Each
 * test therefore sees the overlay that MainActivity drew into its static bmOverlay. The save and
 * wallpaper buttons each raise a confirm dialog; answer checks the dialog's question, taps a reply
 * and runs the main looper's queued work before any check. Saved and shared files land in a folder
 * named after the app under external storage, and their decoded size is compared with bmOverlay.
 */
package com.FenteTro.ghost.camera.photo.maker.camera.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

/**
 * Native graphics mode makes bitmaps real, so the overlay's pixels exist and a written JPEG can be
 * decoded back to its size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePreviewTest {

	/** The preview as the app opens it: a ghost picked, a photo taken. */
	private ImagePreview openPreview() {
		MainActivity main = MainActivityTest.openGhost(0);
		MainActivityTest.takePhoto(main, Activity.RESULT_OK);
		// This is the intent MainActivity started for ImagePreview after the photo came back.
		Intent intent = shadowOf(main).getNextStartedActivity();
		// setup takes the preview through create, start and resume, so its views and click
		// listeners exist before any tap.
		return Robolectric.buildActivity(ImagePreview.class, intent).setup().get();
	}

	/** Taps the button, checks the dialog's question and answers it. */
	private AlertDialog answer(ImagePreview preview, int buttonId, String question, int answer) {
		preview.findViewById(buttonId).performClick();
		// The latest dialog is the one the click just showed; checking its message guards against
		// answering the wrong dialog.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(question, shadowOf(dialog).getMessage().toString());
		dialog.getButton(answer).performClick();
		// Runs what the reply posted to the main thread, so files, wallpaper and toast are in
		// place before the caller asserts.
		ShadowLooper.idleMainLooper();
		return dialog;
	}

	private File appFolder(ImagePreview preview) {
		// The screen writes into the app-name folder at the root of external storage.
		return new File(Environment.getExternalStorageDirectory(), preview.getString(R.string.app_name));
	}

	private static void assertJpegOfPictureSize(File file) throws Exception {
		try (FileInputStream in = new FileInputStream(file)) {
			// If the file does not decode as an image, decodeStream gives null and the next line
			// fails.
			Bitmap saved = BitmapFactory.decodeStream(in);
			// Here that size is 200x100, the size of the photo takePhoto supplies.
			assertEquals(MainActivity.bmOverlay.getWidth(), saved.getWidth());
			assertEquals(MainActivity.bmOverlay.getHeight(), saved.getHeight());
		}
	}

	@Test
	public void saveWritesAJpegOnlyWhenConfirmed() throws Exception {
		ImagePreview preview = openPreview();
		// The preview shows the very bitmap MainActivity drew, the same object.
		assertSame(MainActivity.bmOverlay,
				((BitmapDrawable) ((ImageView) preview.findViewById(R.id.imageView1)).getDrawable()).getBitmap());
		File folder = appFolder(preview);

		// A No closes the dialog and writes nothing, not even the folder.
		assertFalse(answer(preview, R.id.button2, "Save to SD card?", DialogInterface.BUTTON_NEGATIVE).isShowing());
		assertFalse(folder.exists());

		// A Yes creates the folder and exactly one file in it.
		answer(preview, R.id.button2, "Save to SD card?", DialogInterface.BUTTON_POSITIVE);
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		// The name is Image-, then digits, then .jpg, for example Image-1234.jpg.
		assertTrue(saved[0].getName().matches("Image-\\d+\\.jpg"));
		assertJpegOfPictureSize(saved[0]);
		assertEquals("Image saved in SD card.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveThatCannotWriteSaysSo() throws Exception {
		ImagePreview preview = openPreview();
		File folder = appFolder(preview);
		// Only the parent is created, so createNewFile can put a plain file at the folder's own
		// path.
		folder.getParentFile().mkdirs();
		assertTrue(folder.createNewFile()); // a plain file where the folder should be: no write can succeed

		answer(preview, R.id.button2, "Save to SD card?", DialogInterface.BUTTON_POSITIVE);
		// The failed write ends in this toast.
		assertEquals("Image not saved.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setWallpaperSetsAScreenHighSquareOnlyWhenConfirmed() {
		ImagePreview preview = openPreview();
		WallpaperManager wallpapers = WallpaperManager.getInstance(preview);

		assertFalse(answer(preview, R.id.button1, "Set as Wallpaper?", DialogInterface.BUTTON_NEGATIVE).isShowing());
		// After a No, no system wallpaper has been recorded.
		assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));

		answer(preview, R.id.button1, "Set as Wallpaper?", DialogInterface.BUTTON_POSITIVE);
		Bitmap wallpaper = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
		// The wallpaper is a square whose side is the screen height in pixels: on a screen 1000 px
		// high it is 1000x1000, whatever the 200x100 picture's shape.
		int height = preview.getResources().getDisplayMetrics().heightPixels;
		assertEquals(height, wallpaper.getWidth());
		assertEquals(height, wallpaper.getHeight());
		assertEquals("Wallpaper set.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareHandsTheWrittenFileToAChooser() throws Exception {
		ImagePreview preview = openPreview();
		// Sharing writes the picture as Image.jpg during the click itself, before the chooser is
		// started, so the file can be read at once.
		preview.findViewById(R.id.button3).performClick();
		File file = new File(appFolder(preview), "Image.jpg");
		assertJpegOfPictureSize(file);

		// The chooser wraps the SEND intent as its EXTRA_INTENT.
		Intent chooser = shadowOf(preview).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/*", share.getType());
		Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
		// The stream is a file: URI whose path is the written file.
		assertEquals("file", stream.getScheme());
		assertEquals(file.getPath(), stream.getPath());
	}

	@Test
	public void backOpensTheGhostGrid() {
		ImagePreview preview = openPreview();
		// Back finishes the preview and starts the grid.
		preview.onBackPressed();
		assertTrue(preview.isFinishing());
		assertEquals(ListItem.class.getName(),
				shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
	}
}
