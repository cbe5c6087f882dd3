/*
 * A TextView that covers every occurrence of each key in the content with an ImageSpan of that
 * key's bitmap. setImages must come before setContent for the images to apply.
 */
package com.elmetia.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Map;

/** A text in which keys given with setImages show as their images. */
public class KTCompoundText extends TextView {

    private Map<String, Bitmap> images;

    public KTCompoundText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImages(Map<String, Bitmap> images) {
        this.images = images;
    }

    public void setContent(String content) {
        SpannableString text = new SpannableString(content);
        // Without images, the content shows as plain text.
        if (images != null) {
            for (Map.Entry<String, Bitmap> image : images.entrySet()) {
                // The search goes on from at + 1, so overlapping matches get spans too. Example:
                // key "aa" in "aaa" spans 0 to 2 and 1 to 3.
                for (int at = content.indexOf(image.getKey()); at >= 0; at = content.indexOf(image.getKey(), at + 1)) {
                    text.setSpan(new ImageSpan(getContext(), image.getValue()), at, at + image.getKey().length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        setText(text);
    }
}
