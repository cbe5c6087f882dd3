/*
 * Caches the text and root views of one inflated text row.
 */
package com.elmetia.adapter;

import android.view.View;
import android.widget.TextView;

class TextCellHolder
{
    TextView textView;
    View rootView;
}
