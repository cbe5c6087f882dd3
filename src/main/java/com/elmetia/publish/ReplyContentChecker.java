/*
 * Validation rule for the reply form. It is valid when the trimmed text is non-empty or when at
 * least one image has finished compressing into the page's byte map.
 */
package com.elmetia.publish;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.elmetia.input.InputField;

class ReplyContentChecker extends InputField {

    final PublishReplyPage page;
    final EditText textInput;
    
    ReplyContentChecker(PublishReplyPage page, TextView refText, EditText textInput) {
        super(refText);
        this.page = page;
        this.textInput = textInput;
    }
    
    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(textInput.getText().toString().trim()) || page.getImageBytes().size() > 0;
    }

}
