/*
 * Holds the avatar, the two text lines and the action button of one social-user row.
 */
package com.elmetia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SnsUserHolder {
    ImageView avatar;
    TextView title;
    TextView nickname;
    TextView button;
}
