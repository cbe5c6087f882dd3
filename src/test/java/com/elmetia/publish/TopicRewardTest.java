/*
 * Gives a topic a Gold x5 share reward and shares it as ann through the Demo target. The test then
 * follows the reward list and the claim to the hint page, checking the server's grant flags and
 * that the reward prompt is gone on return.
 */
package com.elmetia.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.elmetia.core.CoreState;
import com.elmetia.res.IdRes;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class TopicRewardTest extends CommunityTest {

    @Test
    public void sharingARewardTopicGrantsItsRewardsWhichAreClaimedThenTheHintGoesOn() throws Exception {
        long topic = server.topics.addTopic(bob, "share me");
        server.topics.setReward(topic, new JSONArray().put(new JSONObject().put("icon", image()).put("name", "Gold")
                .put("value", 5)), -1);
        login("ann");
        TopicDetailFragment detail = openDetail(openList(1), 0);
        // Runs of six or more digits are removed before comparing, so long numbers in the text do
        // not matter.
        assertEquals("Share to get Goldx5", text(detail.getRootView(), IdRes.rewardText).replaceAll("[0-9]{6,}", ""));
        ((View) detail.getRootView().findViewById(IdRes.rewardIcon).getParent()).performClick();
        pick("Demo");

        RewardListPage rewards = top(RewardListPage.class);
        View row = row(rewards, IdRes.rewardList, 0);
        assertEquals("Gold x5", text(row, IdRes.rewardName) + " " + text(row, IdRes.rewardCount));
        String user = ann.getString("user_id");
        // The first grant flag must turn true from the share alone, before the claim; both flags
        // are true after it.
        waitFor(() -> server.topics.grant(user, topic)[0]);
        click(rewards.getRootView(), IdRes.claimRewards);
        PublishHintPage hint = top(PublishHintPage.class);
        assertEquals("[true, true]", Arrays.toString(server.topics.grant(user, topic)));
        // The claimed Gold must be the last of CoreState's reward items.
        assertEquals("Gold", CoreState.getInstance().rewardItems.get(CoreState.getInstance().rewardItems.size() - 1).getName());
        click(hint.getRootView(), IdRes.hintConfirm);
        assertEquals(detail, top(TopicDetailFragment.class));
        assertNull(detail.getRootView().findViewById(IdRes.rewardIcon));
    }
}
