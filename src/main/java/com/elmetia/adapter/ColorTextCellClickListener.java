/*
 * Forwards a click on a color text row to its cell as event 2, with the cell's current text, which
 * is null after recycle.
 */
package com.elmetia.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class ColorTextCellClickListener implements OnClickListener
{
    final ColorTextCell owner;

    ColorTextCellClickListener(ColorTextCell owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View arg0)
    {
        owner.dispatchEvent(2, owner.text);
    }

}
