/*
 * Renders one chat message into a recycled row view, choosing the text, image or voice view from
 * the message's type and wiring clicks to host events. The host drives it through onEvent, which
 * flags the date, rebinds a given view or swaps in a new copy of the message. Subclasses supply
 * the layout and bind their own state last, after the shared parts.
 */
package com.elmetia.adapter;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.chat.KTChatMessage;
import com.elmetia.core.AppConfig;
import com.elmetia.core.AppContext;
import com.elmetia.core.BaseCell;
import com.elmetia.core.CellData;
import com.elmetia.core.model.CellHost;
import com.elmetia.imageloader.ImageLoader;
import com.elmetia.res.DrawableIds;
import com.elmetia.res.IdRes;
import com.elmetia.res.StringIds;
import com.elmetia.tools.UrlUtils;
import com.kryptanium.util.bitmap.BitmapUtil;

import java.io.File;

/**
 * A row of the chat: the date when asked, the sender's avatar and the text, image or voice.
 * Actions sent to the host: 103 avatar, 2 image, 3 long press, 15 play voice, 16 stop it. The host's
 * updates: 0 sent, 1 send failed, 4 show the date, 8 voice sent, 102 read, 201 new state (playing
 * ended), 202 bind to the row view given.
 */
public abstract class MessageCell extends BaseCell {

    /**
     * Pixel bound for chat images, used both to size the URL and to decode a local file.
     */
    private static final int IMAGE_SIZE = 200;

    protected KTChatMessage message;

    private boolean withDate;

    /**
     * Local playing state for the voice label; flipped by a click and cleared by event 201.
     */
    private boolean playing;

    /**
     * Separate loader for message images; it gets no default image here, unlike urlUtils.
     */
    private final UrlUtils images = new UrlUtils(this, ImageLoader.getBitmapSource());

    protected MessageCell(CellHost host, KTChatMessage message, boolean withDate) {
        setHost(host);
        this.message = message;
        this.withDate = withDate;
        urlUtils = new UrlUtils(this, ImageLoader.getBitmapSource());
        urlUtils.setDefaultImage(DrawableIds.default_avatar);
    }

    protected abstract int getLayoutId();

    /** Binds what only this kind of row shows. */
    protected abstract void bindState(View view);

    @Override
    public String getKey() {
        // The record id stays the same when the server later gives the message an id, so the row
        // keeps its key across sending.
        return message.recordId;
    }

    @Override
    public CellData getData() {
        return message;
    }

    @Override
    public View createView(View convertView, boolean scrolling) {
        // Reuses a recycled view and inflates only when none is given; loadNow is false while the
        // list scrolls.
        View view = convertView != null ? convertView
                : LayoutInflater.from(AppContext.getContext()).inflate(getLayoutId(), null);
        bind(view, !scrolling);
        return view;
    }

    @Override
    protected void onEvent(int type, int arg, Object data) {
        if (type == 4) {
            withDate = true;
        } else if (type == 202) {
            if (data != null) {
                bind((View) data, true);
            }
        } else {
            // Every other type carries the new message as data, which must be a KTChatMessage;
            // playing survives all but 201, e.g. true with type 0 stays true, with type 201
            // becomes false.
            message = (KTChatMessage) data;
            playing = playing && type != 201;
        }
    }

    private void bind(final View view, boolean loadNow) {
        TextView date = (TextView) view.findViewById(IdRes.chat_date);
        date.setVisibility(withDate ? View.VISIBLE : View.GONE);
        date.setText(DateFormat.format("yyyy-MM-dd HH:mm", message.time));
        ImageView avatar = (ImageView) view.findViewById(IdRes.chat_avatar);
        String avatarUrl = message.sender != null ? message.sender.avatar() : null;
        // A null or empty avatar URL loads null, so the default avatar set in the constructor can
        // apply.
        urlUtils.load(avatarUrl == null || avatarUrl.isEmpty() ? null
                : UrlUtils.sizedUrl(avatarUrl, AppConfig.avatarSize, AppConfig.avatarSize), avatar, loadNow);
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchEvent(103, message);
            }
        });
        TextView text = (TextView) view.findViewById(IdRes.chat_text);
        ImageView image = (ImageView) view.findViewById(IdRes.chat_image);
        TextView voice = (TextView) view.findViewById(IdRes.chat_voice);
        text.setVisibility(message.type == 3 ? View.VISIBLE : View.GONE);
        image.setVisibility(message.type == 2 ? View.VISIBLE : View.GONE);
        voice.setVisibility(message.type == 1 ? View.VISIBLE : View.GONE);
        View content = message.type == 1 ? voice : message.type == 2 ? image : text;
        if (message.type == 3) {
            text.setText(message.text);
        } else if (message.type == 2) {
            String path = message.media.path;
            // A local file wins over the network copy and is decoded within IMAGE_SIZE.
            if (path != null && new File(path).exists()) {
                image.setImageBitmap(BitmapUtil.optimizeBitmap(path, IMAGE_SIZE, IMAGE_SIZE));
            } else {
                images.load(message.media.url == null ? null : UrlUtils.sizedUrl(message.media.url, IMAGE_SIZE, IMAGE_SIZE),
                        image, loadNow);
            }
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchEvent(2, message);
                }
            });
        } else {
            // This branch runs for every type but 3 and 2, so such a message must have media; the
            // duration is in milliseconds, so 4500 shows as 4.
            voice.setText(playing ? AppContext.getContext().getString(StringIds.chat_voice_playing)
                    : AppContext.getContext().getString(StringIds.chat_voice_length, message.media.duration / 1000));
            voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the local flag first so the event and the immediate rebind both see
                    // the new state: 15 to start, 16 to stop.
                    playing = !playing;
                    dispatchEvent(playing ? 15 : 16, message);
                    bind(view, true);
                }
            });
        }
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                dispatchEvent(3, message);
                // Returning true consumes the press so no click follows it.
                return true;
            }
        });
        // Last, so a subclass can adjust views the shared part has set.
        bindState(view);
    }
}
