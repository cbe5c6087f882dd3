/*
 * Reward items are built only by listFromJSON, which reads each object of an array into a new
 * item; the getters then expose the values read-only.
 */
package com.elmetia.open;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** One item of a reward: its icon, name and amount. */
public class KTRewardItem {

    private String icon;

    private String name;

    private int value;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public static ArrayList<KTRewardItem> listFromJSON(JSONArray array) throws JSONException {
        ArrayList<KTRewardItem> items = new ArrayList<KTRewardItem>();
        for (int i = 0; i < array.length(); i++) {
            // A non-object element throws and ends the whole parse, so no partial list is
            // returned.
            JSONObject json = array.getJSONObject(i);
            KTRewardItem item = new KTRewardItem();
            // icon falls back to null, but name to an empty string and value to 0.
            item.icon = json.optString("icon", null);
            item.name = json.optString("name");
            item.value = json.optInt("value");
            items.add(item);
        }
        return items;
    }
}
