/*
 * Tests the camera screen that sits between the grid and the preview, and lends its two helpers to
 * ImagePreviewTest. openGhost reaches MainActivity only through the grid's own tap, so the
 * selection extra is the one the app sends. takePhoto plays the camera app by returning a
 * one-colour 200x100 bitmap as the result's data extra. The overlay must keep the photo's size,
 * carry ghost colour where the ghost covers and photo colour at the corner, and open the preview.
 * A cancel must leave bmOverlay and the screen as they were.
 */
package com.FenteTro.ghost.camera.photo.maker.camera.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode lets Canvas really draw, so getPixel returns drawn colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
	static final int PHOTO_COLOR = Color.BLUE;

	/** Opens the camera screen with the grid's own intent for a tap on the given position. */
	static MainActivity openGhost(int position) {
		ListItem list = Robolectric.buildActivity(ListItem.class).setup().get();
		((GridView) list.findViewById(R.id.gridView1)).performItemClick(null, position, 0);
		// This is the intent the grid started, holding position as its selection extra.
		Intent intent = shadowOf(list).getNextStartedActivity();
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/** Taps Take Photo and answers as the camera app: a 200x100 photo of one colour, or a cancel. */
	static Intent takePhoto(MainActivity main, int resultCode) {
		main.findViewById(R.id.button1).performClick();
		// The capture intent the screen asked for, used so the result matches its request code.
		Intent request = shadowOf(main).getNextStartedActivity();
		Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		photo.eraseColor(PHOTO_COLOR);
		// The data extra is sent even for a cancel, and the screen must ignore it then.
		shadowOf(main).receiveResult(request, resultCode, new Intent().putExtra("data", photo));
		return request;
	}

	@Test
	public void photoGetsTheChosenGhostOverItAndThePreviewOpens() {
		MainActivity main = openGhost(3);
		// For position 3 the screen shows o_fantasma4, which is not the grid's smallfantasma4
		// thumbnail.
		assertEquals(R.drawable.o_fantasma4, ListItemTest.resourceOf(main.findViewById(R.id.imageView1)));

		Intent request = takePhoto(main, Activity.RESULT_OK);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
		// The ghost is stretched to fit the photo, so the overlay keeps the photo's 200x100.
		assertEquals(200, MainActivity.bmOverlay.getWidth());
		assertEquals(100, MainActivity.bmOverlay.getHeight());
		// At (150, 70) the stretched ghost covers the photo and sets the pixel; the corner (0, 0)
		// still shows the photo's blue.
		assertEquals(Color.rgb(0x43, 0xA0, 0x47), MainActivity.bmOverlay.getPixel(150, 70));
		assertEquals(PHOTO_COLOR, MainActivity.bmOverlay.getPixel(0, 0));
		assertEquals(ImagePreview.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void cancelledCameraDrawsNothingAndOpensNothing() {
		MainActivity main = openGhost(0);
		// bmOverlay is static, so before may be a bitmap left by an earlier test, or null.
		Bitmap before = MainActivity.bmOverlay;
		takePhoto(main, Activity.RESULT_CANCELED);
		// Same object, so nothing was redrawn.
		assertSame(before, MainActivity.bmOverlay);
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(main.isFinishing());
	}
}
