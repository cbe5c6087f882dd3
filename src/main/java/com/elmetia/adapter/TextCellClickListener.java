/*
 * Sends event 1 with the owning cell's current text to dispatchEvent when the text row is clicked.
 */
package com.elmetia.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class TextCellClickListener implements OnClickListener
{
    final TextCell owner;

    TextCellClickListener(TextCell owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View arg0)
    {
        owner.dispatchEvent(1, owner.text);
    }

}
