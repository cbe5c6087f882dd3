/*
 * When the input field gains focus, this enables focus in touch mode and requests focus again,
 * including from touch, on the same field.
 */
package com.elmetia.chat.blocklist;

import android.view.View;

class InputFocusListener implements View.OnFocusChangeListener {
    final ChatController controller;

    InputFocusListener(ChatController controller) {
        this.controller = controller;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.controller.inputField.setFocusable(true);
            this.controller.inputField.setFocusableInTouchMode(true);
            this.controller.inputField.requestFocus();
            this.controller.inputField.requestFocusFromTouch();
        }
    }
}
