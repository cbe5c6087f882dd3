/*
 * Holds the icon, name and count views of one reward row.
 */
package com.elmetia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RewardHolder {
    ImageView icon;
    TextView name;
    TextView count;
}
