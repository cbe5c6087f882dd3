package com.elmetia.core.api;

import com.elmetia.data.InterstitialNotification;
import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The server's calls for what the logged-in user is given; so far its interstitial notifications.
 * Each call sends one request and answers its id.
 */
public final class RewardApi {

    private RewardApi() {
    }

    /** The user's notifications not yet shown: an ArrayList of InterstitialNotification. */
    public static int listInterstitials(KTNetRequestListener listener) {
        return new KTNetRequest("interstitial/list", null, new KTNetRequest.Parser() {
            @Override
            public Object parse(Object data) throws JSONException {
                JSONArray array = (JSONArray) data;
                ArrayList list = new ArrayList();
                for (int i = 0; i < array.length(); i++) {
                    list.add(InterstitialNotification.fromJSON(array.getJSONObject(i)));
                }
                return list;
            }
        }, listener).send();
    }

    /**
     * Asks which of the messages msgIds (a JSON array) to show now; the answer is a JSONObject whose
     * "msg_ids" holds them ("[]" for none).
     */
    public static int fetchInterstitial(String msgIds, KTNetRequestListener listener) {
        return new KTNetRequest("interstitial/fetch", new JSONObject(Collections.singletonMap("msg_ids", msgIds)),
                null, listener).send();
    }
}
