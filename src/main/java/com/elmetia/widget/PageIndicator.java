/*
 * A centered horizontal LinearLayout of ImageView dots. setCount rebuilds the dots at the current
 * dot size and then reapplies the current page. setCurrent sets each dot's drawable and selected
 * state. Drawables set later reach existing dots only on the next setCurrent.
 */
package com.elmetia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** A row of dots, one per page; the current page's dot is the selected one. */
public class PageIndicator extends LinearLayout {

    private int normal;

    private int selected;

    private int dotSize;

    private int current;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** The drawable of the other pages' dots. */
    public void setNormalColor(int drawableId) {
        normal = drawableId;
    }

    /** The drawable of the current page's dot. */
    public void setSelectedColor(int drawableId) {
        selected = drawableId;
    }

    public void setDotSize(int px) {
        dotSize = px;
        // Rebuilds the same number of dots, so the new size applies at once.
        setCount(getChildCount());
    }

    public void setCount(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            // A size of 0 or less leaves each dot at its drawable's own size, with no margins.
            LayoutParams params = new LayoutParams(dotSize > 0 ? dotSize : LayoutParams.WRAP_CONTENT,
                    dotSize > 0 ? dotSize : LayoutParams.WRAP_CONTENT);
            // Half the size on each side puts one dot size between dots. Example: 10 px dots stand
            // 10 px apart.
            params.setMargins(dotSize / 2, 0, dotSize / 2, 0);
            addView(new ImageView(getContext()), params);
        }
        // The remembered page is kept even if it now lies past the count, in which case no dot is
        // selected.
        setCurrent(current);
    }

    public void setCurrent(int page) {
        current = page;
        for (int i = 0; i < getChildCount(); i++) {
            ImageView dot = (ImageView) getChildAt(i);
            // A page outside 0 to count - 1 leaves every dot normal.
            dot.setSelected(i == page);
            dot.setImageResource(i == page ? selected : normal);
        }
    }
}
