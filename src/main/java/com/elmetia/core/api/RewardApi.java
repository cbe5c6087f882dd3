/*
 * Wraps each endpoint in a KTNetRequest with a path, parameters and an optional parser, and
 * returns the id that send gives. A parser turns the response into models before the listener
 * hears it. fetchInterstitial and acknowledgeReward pass no parser. Every call is independent and
 * keeps no state here.
 */
package com.elmetia.core.api;

import com.elmetia.data.InterstitialNotification;
import com.elmetia.model.RewardModel;
import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The server's calls for what the logged-in user is given: interstitial notifications and rewards.
 * Each call sends one request and answers its id; a reward call answers a RewardModel.
 */
public final class RewardApi {

    /**
     * Holds no state, so one instance serves both reward calls; the cast needs the response to be
     * a JSON object, or it throws ClassCastException.
     */
    private static final KTNetRequest.Parser REWARD = new KTNetRequest.Parser() {
        @Override
        public Object parse(Object data) throws JSONException {
            return RewardModel.fromJSON((JSONObject) data);
        }
    };

    private RewardApi() {
    }

    /** The user's notifications not yet shown: an ArrayList of InterstitialNotification. */
    public static int listInterstitials(KTNetRequestListener listener) {
        // Sends no parameters; the server works out the user from the session.
        return new KTNetRequest("interstitial/list", null, new KTNetRequest.Parser() {
            @Override
            public Object parse(Object data) throws JSONException {
                // An empty array yields an empty list; an element that is not an object makes
                // getJSONObject throw JSONException, which fails the whole list.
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
        // msgIds goes as one string parameter, in the same form as an InterstitialNotification's
        // msgIds.
        return new KTNetRequest("interstitial/fetch", KTNetRequest.params("msg_ids", msgIds),
                null, listener).send();
    }

    /** Asks for the reward of a key: a topic's id grants its reward, a granted reward's id claims it. */
    public static int requestReward(String key, KTNetRequestListener listener) {
        return new KTNetRequest("reward/request", KTNetRequest.params("key", key), REWARD,
                listener).send();
    }

    /** Tells the server the granted reward was shown. */
    public static int acknowledgeReward(String rewardId, KTNetRequestListener listener) {
        return new KTNetRequest("reward/acknowledge", KTNetRequest.params("reward_id", rewardId),
                null, listener).send();
    }

    /** Asks for the reward of a share; the answer says whether it was rewarded. */
    public static int requestShareReward(String rewardKey, KTNetRequestListener listener) {
        return new KTNetRequest("reward/share", KTNetRequest.params("reward_key", rewardKey),
                REWARD, listener).send();
    }
}
