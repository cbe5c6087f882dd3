/*
 * Caches the root and text views of one inflated color text row.
 */
package com.elmetia.adapter;

import android.view.View;
import android.widget.TextView;

class ColorTextCellHolder
{
    View rootView;
    TextView textView;
}
