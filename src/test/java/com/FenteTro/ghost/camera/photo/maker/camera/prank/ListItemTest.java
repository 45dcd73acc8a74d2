/*
 * Checks the ghost grid: its count, its cell reuse and what a tap starts. Position n shows
 * thumbnail smallfantasma(n+1). A tap sends the position to MainActivity as the selection extra
 * and finishes the grid. resourceOf reads back which drawable resource filled an ImageView and is
 * shared with MainActivityTest.
 */
package com.FenteTro.ghost.camera.photo.maker.camera.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListItemTest {

	@Test
	public void gridShowsTenGhostsAndATapOpensTheCameraScreen() {
		ListItem list = Robolectric.buildActivity(ListItem.class).setup().get();
		GridView grid = list.findViewById(R.id.gridView1);
		ListAdapter adapter = grid.getAdapter();
		assertEquals(10, adapter.getCount());

		// Position 3 shows smallfantasma4, since drawable numbers start at 1.
		View cell = adapter.getView(3, null, grid);
		assertEquals(R.drawable.smallfantasma4, resourceOf(cell));
		// a recycled cell is reused and shows the new position's thumbnail
		assertSame(cell, adapter.getView(9, cell, grid));
		assertEquals(R.drawable.smallfantasma10, resourceOf(cell));

		// The tap carries position 3.
		grid.performItemClick(cell, 3, 0);
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(3, started.getIntExtra("selection", -1));
		assertTrue(list.isFinishing());
	}

	static int resourceOf(View imageView) {
		// The cast fails for any cell that is not an ImageView.
		return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
	}
}
