/*
 * fromJSON builds one answer from server JSON. matchesType lets a caller check that the answer
 * belongs to the key it asked about.
 */
package com.elmetia.model;

import com.elmetia.open.KTRewardItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's answer to a reward request: for which key (a topic or a reward id), whether it was
 * granted, the reward's id and items; for a share, whether the share earned a reward.
 */
public class RewardModel {

    public String type;

    public boolean granted;

    public String rewardId;

    public ArrayList<KTRewardItem> rewards = new ArrayList<KTRewardItem>();

    public boolean rewarded;

    public boolean matchesType(String type) {
        // A null argument never matches, even when this model's type is null too.
        return type != null && type.equals(this.type);
    }

    /**
     * Returns the live list with a raw type, so a caller that changes it changes this model.
     */
    public List getRewardItems() {
        return rewards;
    }

    public static RewardModel fromJSON(JSONObject json) throws JSONException {
        RewardModel model = new RewardModel();
        model.type = json.optString("type", null);
        model.granted = json.optBoolean("granted");
        model.rewardId = json.optString("reward_id", null);
        // Without a rewards key, the list keeps its empty initial value rather than becoming null.
        if (json.has("rewards")) {
            model.rewards = KTRewardItem.listFromJSON(json.getJSONArray("rewards"));
        }
        model.rewarded = json.optBoolean("rewarded");
        return model;
    }
}
