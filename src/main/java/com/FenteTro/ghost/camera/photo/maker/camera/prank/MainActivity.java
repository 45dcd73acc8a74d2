package com.FenteTro.ghost.camera.photo.maker.camera.prank;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Ghost photo screen: shows the ghost picked in the grid, asks the camera app for a photo and lays
 * the ghost over it in bmOverlay, which ImagePreview then shows.
 */
public class MainActivity extends Activity {
	/**
	 * Static, so ImagePreview reads the picture from here instead of through the intent; a
	 * cancelled camera leaves whatever an earlier photo put here.
	 */
	public static Bitmap bmOverlay;
	private static final int CAMERA_REQUEST = 1;

	int selection;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// With no extra the first ghost, position 0, is shown.
		selection = getIntent().getIntExtra("selection", 0);
		ImageView imgGhost = (ImageView) findViewById(R.id.imageView1);
		imgGhost.setImageResource(ListItem.smallsalwarImage.get(selection));

		Button btnTakePhoto = (Button) findViewById(R.id.button1);
		btnTakePhoto.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
						CAMERA_REQUEST);
			}
		});
	}

	/**
	 * A photo from the camera gets the chosen ghost, scaled to the photo's size, drawn over it;
	 * any other answer leaves this screen as it is.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
			// Without an output extra, the camera answers with a small bitmap under the "data"
			// key.
			Bitmap photo = (Bitmap) data.getExtras().get("data");
			Bitmap ghost = BitmapFactory.decodeResource(getResources(),
					ListItem.smallsalwarImage.get(selection));

			bmOverlay = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmOverlay);
			canvas.drawBitmap(photo, new Matrix(), null);
			Matrix matrix = new Matrix();
			// The float cast keeps the fraction. For example, a 200x100 photo and a 400x400 ghost
			// give 0.5 by 0.25, where integer division would give 0 by 0.
			matrix.setScale((float) photo.getWidth() / ghost.getWidth(),
					(float) photo.getHeight() / ghost.getHeight());
			canvas.drawBitmap(ghost, matrix, null);

			// Finishing first keeps this screen off the back stack, so back from the preview
			// cannot return to it.
			finish();
			startActivity(new Intent(MainActivity.this, ImagePreview.class));
		}
	}
}
