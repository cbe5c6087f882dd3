/*
 * Covers three community rules through the screens. The topic list's footer shows text for empty
 * and failed loads and retries on a tap. A closed topic refuses replies. A reward that has ended
 * before the share is picked is not granted.
 */
package com.elmetia.publish;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.elmetia.res.IdRes;
import com.elmetia.res.StringIds;
import com.kryptanium.event.EventCenter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class CommunityRulesTest extends CommunityTest {

    @Test
    public void theListFooterShowsTheEmptyOrFailedTextAndATapRetries() throws Exception {
        LatestTopicsPage list = openList(0);
        // There are no topics yet, so the footer shows the empty text.
        waitFor(() -> text(list.getFooterView(), IdRes.footer_text).equals(activity.getString(StringIds.list_empty)));
        assertEquals(1, list(list, IdRes.topicList).getFooterViewsCount());

        // Changing the server's secret for the key makes the reload started by kt.createdtopic
        // fail, so the footer switches to the failed text.
        server.apps.add(KEY, "changed");
        server.topics.addTopic(bob, "new");
        EventCenter.post("kt.createdtopic");
        waitFor(() -> text(list.getFooterView(), IdRes.footer_text).equals(activity.getString(StringIds.list_load_failed)));
        // Restores the secret so the retry from the footer tap can succeed.
        server.apps.add(KEY, SECRET);
        Thread.sleep(1000);
        list.getFooterView().performClick();
        waitFor(() -> adapter(list, IdRes.topicList).getCount() == 1);
        // Once a row has loaded, the footer is removed from the list.
        assertEquals(0, list(list, IdRes.topicList).getFooterViewsCount());
    }

    @Test
    public void aClosedTopicTakesNoReplies() throws Exception {
        long topic = server.topics.addTopic(bob, "closed");
        server.topics.close(topic);
        login("ann");
        click(row(openList(1), IdRes.topicList, 0), IdRes.topicComment);
        // Tapping the comment button of a closed topic only shows the locked toast.
        assertEquals(activity.getString(StringIds.topicLocked), toast());

        TopicActions.openTopic(topic);
        TopicDetailFragment detail = top(TopicDetailFragment.class);
        waitFor(() -> detail.topicHeader != null && text(detail.endFooter, IdRes.footer_text).length() > 0);
        assertEquals(View.GONE, detail.getRootView().findViewById(IdRes.replyButton).getVisibility());
        // The header still shows the topic's author and text.
        assertEquals("bob closed", text(detail.topicHeader.getRootView(), IdRes.nickname) + " "
                + text(detail.topicHeader.getRootView(), IdRes.content));
    }

    @Test
    public void aRewardEndedBeforeTheShareIsNotGranted() throws Exception {
        long topic = server.topics.addTopic(bob, "soon over");
        // The reward ends 4 seconds after now, in epoch seconds. For example, a current time of
        // 1000 gives an end of 1004.
        server.topics.setReward(topic, new JSONArray().put(new JSONObject().put("icon", "").put("name", "Gem").put("value", 1)),
                System.currentTimeMillis() / 1000 + 4);
        login("ann");
        TopicDetailFragment detail = openDetail(openList(1), 0);
        waitFor(() -> detail.getRootView().findViewById(IdRes.rewardIcon) != null);
        // Waits past that end so the reward has ended by the time the share is picked.
        Thread.sleep(5000);
        ((View) detail.getRootView().findViewById(IdRes.rewardIcon).getParent()).performClick();
        pick("Demo");
        waitFor(() -> activity.getString(StringIds.rewardUnavailable).equals(toast()));
        // The detail page stays on top after the refused reward.
        assertEquals(detail, top(TopicDetailFragment.class));
    }
}
