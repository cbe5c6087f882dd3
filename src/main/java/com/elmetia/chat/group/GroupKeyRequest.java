/*
 * Sends one request to chat/group/key carrying the game code and answers the value of send(); with
 * no parser the listener gets the server's data as it came.
 */
package com.elmetia.chat.group;

import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;

/** Asks the server which chat group a game code keys: {"chat_group_key":{code: groupId}}. */
public final class GroupKeyRequest {

    private GroupKeyRequest() {
    }

    public static int query(String gameCode, KTNetRequestListener listener) {
        return new KTNetRequest("chat/group/key", KTNetRequest.params("game_code", gameCode), null, listener).send();
    }
}
