package com.elmetia.chat.group;

import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

/** Asks the server which chat group a game code keys: {"chat_group_key":{code: groupId}}. */
public final class GroupKeyRequest {

    private GroupKeyRequest() {
    }

    public static int query(String gameCode, KTNetRequestListener listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_code", gameCode);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return new KTNetRequest("chat/group/key", params, null, listener).send();
    }
}
