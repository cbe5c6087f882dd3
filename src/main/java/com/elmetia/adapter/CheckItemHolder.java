/*
 * Caches the child views of one check-item row; CheckItemAdapter.createHolder fills it and keeps
 * it as the row's tag.
 */
package com.elmetia.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class CheckItemHolder {

    ImageView avatar;
    TextView name;
    TextView suffix;
    TextView score;
    TextView hint;
    CheckBox checkBox;
    ImageView badge;
    View root;
}
