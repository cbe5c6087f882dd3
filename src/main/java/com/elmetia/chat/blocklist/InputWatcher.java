package com.elmetia.chat.blocklist;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Typing while the tool bar is open returns to keyboard mode. The send button shows only while
 * there is text; an empty field shows the tool button instead.
 */
class InputWatcher implements TextWatcher {
    final ChatController controller;

    InputWatcher(ChatController controller) {
        this.controller = controller;
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        if (this.controller.toolBar.getVisibility() == View.VISIBLE) {
            this.controller.showKeyboard();
        }
        String text = this.controller.inputField.getText().toString();
        if (text.length() == 0) {
            this.controller.sendButton.setVisibility(View.GONE);
            this.controller.toolButton.setVisibility(View.VISIBLE);
        } else {
            this.controller.sendButton.setVisibility(View.VISIBLE);
            this.controller.toolButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }
}
