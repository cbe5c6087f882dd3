/*
 * Drives push-to-talk on ChatController's talk button. A press starts recording through beginTalk.
 * Moving more than 50 px outside the button marks the recording for cancel, and moving back
 * restores sending. Release or cancel either aborts a press shorter than minPressMs with message
 * 10, or stops recording and posts message 9, after which handleMessage sends or discards the
 * recording.
 */
package com.elmetia.chat.blocklist;

import android.graphics.ColorMatrix;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elmetia.chat.KTChat;
import com.elmetia.core.AppContext;
import com.elmetia.res.StringIds;

class TalkTouchListener implements View.OnTouchListener {
    final ChatController controller;

    TalkTouchListener(ChatController controller) {
        this.controller = controller;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int width = view.getWidth();
        int height = view.getHeight();
        int x = (int) event.getX();
        int y = (int) event.getY();
        // backgroundDrawable and colorMatrix are replaced on every event, so startTalkUi, reached
        // from ACTION_DOWN through beginTalk, always has a matrix for darkening this button's
        // background.
        this.controller.backgroundDrawable = view.getBackground();
        int eventAction = event.getAction();

        this.controller.colorMatrix = new ColorMatrix();

        switch (eventAction) {
            // The press start time feeds the minPressMs check on release. volumeView is set only
            // if beginTalk got as far as setInputVisible(false), which it does not without
            // network.
            case MotionEvent.ACTION_DOWN: {
                this.controller.pressStartTime = System.currentTimeMillis();
                ((TextView) view).setText(AppContext.getContext().getResources().getString(StringIds.es));
                this.controller.beginTalk(view);
                if (this.controller.volumeView != null) {
                    this.controller.volumeView.setMode(0);
                }

            }
            break;
            case MotionEvent.ACTION_MOVE:
                if (this.controller.volumeView != null) {
                    // The 50 px margin counts on each side. On a 200 px wide button, x from -50 to
                    // 250 keeps willSend true, while x at 251 makes it false and shows the
                    // StringIds.er text.
                    if (x < -50 || x > width + 50 || y < -50 || y > height + 50) {
                        this.controller.volumeView.setMode(1);
                        this.controller.talkButton.setText(AppContext.getContext().getResources().getString(StringIds.er));
                        controller.willSend = false;
                    } else {
                        this.controller.volumeView.setMode(0);
                        this.controller.talkButton.setText(AppContext.getContext().getResources().getString(StringIds.es));
                        this.controller.willSend = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
                // Release clears the darkening filter that startTalkUi applied.
                if (this.controller.backgroundDrawable != null) {
                    this.controller.backgroundDrawable.setColorFilter(null);
                }
                view.invalidate();
                this.controller.pressEndTime = System.currentTimeMillis();
                if (this.controller.overlayView != null)
                    if ((this.controller.pressEndTime - this.controller.pressStartTime) < this.controller.minPressMs) {
                        Message message = new Message();
                        message.what = 10;
                        message.obj = this.controller.backgroundDrawable;
                        this.controller.getHandler().sendMessage(message);
                        return true;
                    } else {
                        KTChat.stopTalk(this.controller.getContext());
                        this.controller.getHandler().sendEmptyMessage(9);
                    }
                break;
        }

        return true;
    }
}
