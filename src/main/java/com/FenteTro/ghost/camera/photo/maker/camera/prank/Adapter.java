/*
 * Supplies a grid with one cell per drawable resource id in the given list; each cell is the
 * listrow layout with that image set on its ImageView.
 */
package com.FenteTro.ghost.camera.photo.maker.camera.prank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class Adapter extends BaseAdapter {
	Context context;
	LayoutInflater inflate;
	
	ArrayList<Integer> imagess=new ArrayList<Integer>();
	
	public Adapter(Context context, ArrayList<Integer> image) {
		this.context = context;
		inflate = (LayoutInflater)context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		this.imagess = image;
	}

	public int getCount() {
		return imagess.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {

		return 0;
	}

	/**
	 * Reuses a recycled cell when one is passed in. Its holder, kept as the view tag, caches the
	 * ImageView, so findViewById runs only when a cell is first inflated. Every call then sets the
	 * image for position.
	 */
	public View getView(int position, View view, ViewGroup parent) {
		holder hold;
		if (view == null) {
			hold = new holder();
			view = inflate.inflate(R.layout.listrow, null);
			hold.images = (ImageView) view.findViewById(R.id.imageView1);
			view.setTag(hold);
		} else {
			hold = (holder) view.getTag();
		}
		hold.images.setImageResource(imagess.get(position));
		return view;
	}

	private class holder {
		ImageView images;
	}

}
