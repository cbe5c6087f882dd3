/*
 * Handles taps in an emoji grid. A real emoji is inserted into the input field at the cursor as a
 * spannable from EmojiUtils. The delete cell removes text just before the cursor, and dummy or
 * empty cells do nothing. The soft keyboard is hidden on every tap.
 */
package com.elmetia.chat.blocklist;

import android.text.Editable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

import com.kryptanium.util.KeyboardUtils;
import com.elmetia.tools.EmojiUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class EmojiClickListener implements AdapterView.OnItemClickListener {
    final ChatController controller;

    EmojiClickListener(ChatController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView arg0, View view, int position, long id) {
        KeyboardUtils.hideKeyboard(this.controller.inputField);
        // The adapter is picked by controller.currentPage, which EmojiPageListener keeps as the
        // pager index minus one, skipping the blank first page.
        String emoji = (String) ((EmojiAdapter) this.controller.emojiAdapters.get(this.controller.currentPage)).getItem(position);
        int cursor = this.controller.inputField.getSelectionStart();
        // Delete removes the char before the cursor, and does nothing at cursor 0. If that char
        // misses the pattern but the last two chars are one emoji, both are removed, so a two-char
        // sequence goes as one unit.
        if (ChatController.EMOJI_DELETE.equals(emoji)) {
            String text = this.controller.inputField.getText().toString();
            if (cursor > 0) {
                String lastChar = text.substring(cursor - 1, cursor);
                String lastTwoChars = null;
                // lastTwoChars stays null at cursor 1, so a single char there is always removed
                // alone.
                if (cursor >= 2)
                    lastTwoChars = text.substring(cursor - 2, cursor);
                Editable editable = this.controller.inputField.getEditableText();
                editable.getSpans(0, editable.length(), ImageSpan.class);
                String emojiRegex = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]|\u2b55\ufe0f";
                Pattern pattern = Pattern.compile(emojiRegex, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
                Matcher matcher = pattern.matcher(lastChar);
                // find tests the one char before the cursor, while matches needs the whole
                // two-char string to be one emoji. For example, at cursor 4 with a two-char emoji
                // at 2..4, chars 2..4 are deleted; otherwise only 3..4 goes.
                if (!matcher.find() && lastTwoChars != null) {
                    matcher = pattern.matcher(lastTwoChars);
                    if (matcher.matches()) {
                        this.controller.inputField.getText().delete(cursor - 2, cursor);
                    } else {
                        this.controller.inputField.getText().delete(cursor - 1, cursor);
                    }
                } else {
                    this.controller.inputField.getText().delete(cursor - 1, cursor);
                }
            }            
        } else if (ChatController.EMOJI_DUMMY.equals(emoji)) {
        } else if (TextUtils.isEmpty(emoji)) {
        } else {
            CharSequence spannable = EmojiUtils.toSpannable(this.controller.getContext(), emoji);
            // Insertion uses getSelectionStart, so the emoji goes in at the start of any
            // selection.
            this.controller.inputField.getText().insert(cursor, spannable);
        }
    }
}
