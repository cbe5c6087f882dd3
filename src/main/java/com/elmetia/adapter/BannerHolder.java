/*
 * Holds the image view of one banner row so a reused row skips the lookup.
 */
package com.elmetia.adapter;

import android.widget.ImageView;

/*
 * 广告的ViewHolder
 */
class BannerHolder {

	ImageView imageView;
}
