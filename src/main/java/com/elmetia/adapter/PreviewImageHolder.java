/*
 * Holds a preview row's ImageView together with the PreviewImageAdapter that created it.
 */
package com.elmetia.adapter;

import android.widget.ImageView;

public class PreviewImageHolder {

    ImageView image;

    final PreviewImageAdapter adapter;

    protected  PreviewImageHolder(PreviewImageAdapter adapter) {
        this.adapter = adapter;
    }
}
