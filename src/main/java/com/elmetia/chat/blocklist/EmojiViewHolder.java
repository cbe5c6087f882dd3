/*
 * Holds the image view of one recycled emoji cell; EmojiAdapter stores it as the cell's tag.
 */
package com.elmetia.chat.blocklist;

import android.widget.ImageView;

class EmojiViewHolder {
    public ImageView image;
    final EmojiAdapter adapter;
    EmojiViewHolder(EmojiAdapter adapter) {
        this.adapter = adapter;
    }
}
