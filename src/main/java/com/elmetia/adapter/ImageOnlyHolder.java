package com.elmetia.adapter;

import android.widget.ImageView;

/**
 * Holds the avatar view for one image-only row, stored as the view's tag.
 */
class ImageOnlyHolder {
    ImageView avatar;
}
