/*
 * Runnable started for an incoming voice message that is already downloaded. After playDelayMs it
 * records the message in readedAudioIDs when it is younger than WEEK_MILLIS, then plays it.
 */
package com.elmetia.chat.blocklist;

import com.elmetia.chat.KTChat;
import com.elmetia.chat.KTChatHelper;
import com.elmetia.chat.KTChatMessage;

import org.json.JSONObject;

class PlayVoiceTask implements Runnable {
    final ChatController controller;
    final KTChatMessage message;

    PlayVoiceTask(ChatController controller, KTChatMessage message) {
        this.controller = controller;
        this.message = message;
    }

    @Override
    public void run() {
        // One try covers both the sleep and the record, so an interrupt skips the record, but
        // playback still runs after the catch.
        try {
            Thread.sleep(this.controller.playDelayMs);
            JSONObject readedAudioIDs = KTChatHelper.getReadedAudioIDs();
            String messageId = message.messageId;
            if (!readedAudioIDs.has(messageId)) {
                long age = System.currentTimeMillis() - message.time;
                if (age < ChatController.WEEK_MILLIS) {
                    readedAudioIDs.put(messageId, message.time);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        KTChat.playMessage(this.controller.getContext(), message);
    }
}
