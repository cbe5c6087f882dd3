/*
 * Caches the avatar, name, checkbox and root view of one single-select row.
 */
package com.elmetia.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class SingleSelectHolder {
    ImageView avatar;
    TextView name;
    CheckBox checkBox;
    View root;
}
