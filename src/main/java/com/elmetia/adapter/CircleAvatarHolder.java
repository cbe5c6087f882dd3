/*
 * Holds the single ImageView of a circle-avatar row.
 */
package com.elmetia.adapter;

import android.widget.ImageView;

class CircleAvatarHolder {
    ImageView avatar;
}
