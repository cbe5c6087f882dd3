/*
 * Builds the emoji list once in a static block. The first request for an emoji draws its
 * placeholder disc and caches it by name, in a map guarded by the class lock. toSpannable covers
 * the emoji's text with an ImageSpan over that bitmap so the string shows as the disc.
 */
package com.elmetia.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.kryptanium.util.SysUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The emoji the chat offers: each is its Unicode character, shown as a plain placeholder image (a
 * disc whose colour tells the emoji apart).
 */
public final class EmojiUtils {

    /** The emoji's names: the characters U+1F600 to U+1F627. */
    public static final List<String> emojiNames = new ArrayList<String>();

    /**
     * Filled lazily by loadBitmap and never cleared, so each bitmap lives as long as the process.
     */
    private static final HashMap<String, Bitmap> images = new HashMap<String, Bitmap>();

    static {
        // The upper bound 0x1F628 is exclusive, giving 40 characters. Each is outside the Basic
        // Multilingual Plane, so toChars yields a surrogate pair and every name has length 2.
        for (int code = 0x1F600; code < 0x1F628; code++) {
            emojiNames.add(new String(Character.toChars(code)));
        }
    }

    private EmojiUtils() {
    }

    public static synchronized Bitmap loadBitmap(Context context, String name) {
        Bitmap bitmap = images.get(name);
        if (bitmap == null) {
            // Drawn at 24 dp in pixels, so the bitmap size follows the screen density.
            int size = SysUtils.dip2px(context, 24);
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The hue is index × 360 / 40, so discs are 9 degrees apart; the emoji at index 10
            // gets hue 90. Saturation and value are fixed.
            paint.setColor(Color.HSVToColor(new float[] { emojiNames.indexOf(name) * 360f / emojiNames.size(), 0.7f, 0.9f }));
            new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            images.put(name, bitmap);
        }
        return bitmap;
    }

    /** The emoji's text, shown as its image. */
    public static CharSequence toSpannable(Context context, String name) {
        SpannableString text = new SpannableString(name);
        // The span covers the whole name, both UTF-16 units, so the character is replaced by one
        // image.
        text.setSpan(new ImageSpan(context, loadBitmap(context, name)), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
