/*
 * Caches the name text, action button and root view of one chat-target row.
 */
package com.elmetia.adapter;

import android.view.View;
import android.widget.TextView;

class ChatTargetHolder {
    TextView nameView;
    TextView actionView;
    View rootView;
}
