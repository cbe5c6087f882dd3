/*
 * Grid adapter for one emoji page, built by ChatController.initViews from 15 entries padded with
 * dummies and ended by a delete entry. Each cell shows the emoji bitmap from EmojiUtils, a delete
 * icon, or nothing. EmojiClickListener reads the tapped name back through getItem.
 */
package com.elmetia.chat.blocklist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elmetia.res.DrawableIds;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.elmetia.tools.EmojiUtils;

import java.util.List;

public class EmojiAdapter extends BaseAdapter {
    final ChatController controller;
    private List emojis;
    private int count = 0;
    private LayoutInflater inflater;

    public EmojiAdapter(ChatController controller, Context context, List items) {
        this.controller = controller;
        inflater = LayoutInflater.from(context);
        emojis = items;
        // The count is taken once here, so the adapter reports the size the list had at
        // construction.
        count = items.size();
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public Object getItem(int position) {
        return this.emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String emoji = (String) emojis.get(position);
        EmojiViewHolder holder = null;
        // Recycled cells reuse the holder stored as the view's tag, so the image view is looked up
        // once per inflated cell.
        if (convertView == null) {
            holder = new EmojiViewHolder(this);
            convertView = inflater.inflate(LayoutIds.I, null);
            holder.image = (ImageView) convertView.findViewById(IdRes.b);
            convertView.setTag(holder);
        } else {
            holder = (EmojiViewHolder) convertView.getTag();
        }
        // The delete sentinel shows DrawableIds.bq and the dummy sentinel shows no image; both
        // drop the cell background.
        if (ChatController.EMOJI_DELETE.equals(emoji)) {
            convertView.setBackgroundDrawable(null);
            holder.image.setImageResource(DrawableIds.bq);
        } else if (ChatController.EMOJI_DUMMY.equals(emoji)) {
            convertView.setBackgroundDrawable(null);
            holder.image.setImageDrawable(null);
        } else {
            // Real emoji cells carry their name as the image view's tag and load their bitmap on
            // every bind.
            holder.image.setTag(emoji);
            holder.image.setImageBitmap(EmojiUtils.loadBitmap(this.controller.getContext(), emoji));
        }
        return convertView;
    }
}
