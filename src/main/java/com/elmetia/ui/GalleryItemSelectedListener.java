/*
 * Wraps a gallery's existing selection listener: it forwards both callbacks and asks the
 * controller for more items when the selection nears the end.
 */
package com.elmetia.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final AdapterView.OnItemSelectedListener listener;
	final ScrollLoadController owner;
	final Gallery gallery;

	GalleryItemSelectedListener(ScrollLoadController owner,
			AdapterView.OnItemSelectedListener listener, Gallery gallery) {
		this.owner = owner;
		this.listener = listener;
		this.gallery = gallery;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		if (listener != null) {
			listener.onItemSelected(parent, view, position, id);
		}
		// Example: with 20 items, position 17 leaves 3 and calls loadMore, while position 16
		// leaves 4 and does not.
		if (gallery.getCount() - position <= 3) {
			owner.loadMore();
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
		if (listener != null) {
			listener.onNothingSelected(parent);
		}
	}
}
