/*
 * Runnable started by ChatController.playVoice once the voice file exists. After playDelayMs it
 * records the message as played in KTChatHelper's readedAudioIDs, then plays it. An interrupted
 * sleep is only printed, and playback still happens.
 */
package com.elmetia.chat.blocklist;

import com.elmetia.chat.KTChat;
import com.elmetia.chat.KTChatHelper;
import com.elmetia.chat.KTChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

class DelayedVoicePlayTask implements Runnable {
    final ChatController controller;
    final KTChatMessage message;
    DelayedVoicePlayTask(ChatController controller, KTChatMessage message) {
        this.controller = controller;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(this.controller.playDelayMs);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        JSONObject readedAudioIDs = KTChatHelper.getReadedAudioIDs();
        String messageId = this.message.messageId;
        // An id is added at most once, keyed by messageId with the message time as value, and only
        // when the message is younger than a week. A message 2 days old (172,800,000 ms) is
        // recorded and one 8 days old is not, but both play.
        if (!readedAudioIDs.has(messageId)) {
            long age = System.currentTimeMillis() - message.time;
            if (age < ChatController.WEEK_MILLIS) {
                try {
                    readedAudioIDs.put(messageId, message.time);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        KTChat.playMessage(this.controller.getContext(), message);
    }
}
