/*
 * Shows how many characters remain in an EditText. bindLimit writes the first count, caps input
 * with a LengthFilter and adds a TextLimitWatcher that calls updateCounter after each change.
 */
package com.elmetia.ui;

import android.content.Context;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.elmetia.tools.ToastUtils;

/**
 * Helper class to display remaining count to user.
 * 
 */
public class TextLimitHint {
    private String hintFormat = "%1$s";

    /**
     * The context is not used.
     */
    public TextLimitHint(Context cxt) {
    }

    /**
     * Example: with limit 140, 100 characters show 40, and 150 characters give -10, shown as a red
     * "10" inside hintFormat.
     */
    final void updateCounter(TextView limitView, String text,
            int limit) {
        String constraint;
        int count = limit - text.length();
        if (count < 0) {
            StringBuilder sb = new StringBuilder(
                    "<font color=\"#ff0000\">");
            sb.append(-count);
            sb.append("</font>");

            constraint = String.format(
                ToastUtils.convertFormat(hintFormat),
                sb);
        } else {
            constraint = String.format(
                ToastUtils.convertFormat(hintFormat),
                count);
        }
        limitView.setText(Html.fromHtml(constraint));
    }

    /**
     * container is handed to the watcher only so it can tell which page is being edited.
     */
    public void bindLimit(Object container, EditText editText,
            TextView limitView, int limit) {
        updateCounter(limitView, editText.getText().toString(),
            limit);
        InputFilter[] filters = new InputFilter[] { new InputFilter.LengthFilter(
            limit) };
        editText.setFilters(filters);
        TextWatcher watcher = new TextLimitWatcher(this,
                container, limitView, limit);
        editText.addTextChangedListener(watcher);
    }

}
