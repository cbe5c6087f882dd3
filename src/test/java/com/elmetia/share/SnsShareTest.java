/*
 * Exercises the share menu through the Demo target. The helpers build ShareParams whose callback
 * logs each outcome into outcomes, show the menu anchored on a list page, pick Demo and wait until
 * an outcome or a posted status appears. The tests check the posted fields, share rewards, the
 * failure toast, friend invites, the image choice and the topic detail's share button.
 */
package com.elmetia.share;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.elmetia.core.AppConfig;
import com.elmetia.core.model.MenuParams;
import com.elmetia.data.AppSettings;
import com.elmetia.publish.CommunityTest;
import com.elmetia.publish.LatestTopicsPage;
import com.elmetia.publish.TopicDetailFragment;
import com.elmetia.tools.UrlUtils;
import com.kryptanium.event.EventCenter;
import com.kryptanium.event.RequestSnsFriendEvent;
import com.kryptanium.plugin.KTPluginError;
import com.kryptanium.plugin.KTPluginExecutor;
import com.kryptanium.plugin.sns.KTSNS;

import java.util.ArrayList;
import java.util.Observer;

import org.junit.Test;

public class SnsShareTest extends CommunityTest {

    /**
     * Filled in order by the callbacks that params builds; tests clear it between shares.
     */
    private final ArrayList<String> outcomes = new ArrayList<>();

    private ShareParams params(Object image) {
        ShareParams params = new ShareParams();
        params.text = "Play with me";
        params.shareContent = "http://game";
        params.image = image;
        params.callback = new KTPluginExecutor.Callback() {
            @Override
            public void onExecutionSuccess(Object result) {
                outcomes.add("ok");
            }

            @Override
            public void onExecutionFailure(KTPluginError error) {
                outcomes.add("failed " + error.code);
            }
        };
        return params;
    }

    private KTSNS.Status share(LatestTopicsPage list, ShareParams params) throws Exception {
        MenuParams menu = new MenuParams();
        menu.anchor = list.getRootView();
        SnsShareUtils.showShareMenu(activity, params, menu);
        assertEquals("[Demo]", menuTitles());
        pick("Demo");
        // Stops on whichever comes first: an outcome from the callback or a posted status.
        waitFor(() -> !outcomes.isEmpty() || !KTSNS.getPostedStatuses().isEmpty());
        // Returns the newest posted status, or null when none was posted.
        return KTSNS.getPostedStatuses().isEmpty() ? null : KTSNS.getPostedStatuses().get(KTSNS.getPostedStatuses().size() - 1);
    }

    @Test
    public void theMenuPostsThroughThePickedTargetAsksTheShareRewardAndTellsTheOutcome() throws Exception {
        login("ann");
        LatestTopicsPage list = openList(0);
        ShareParams params = params("http://img/1.png");
        params.rewardOnShare = true;
        params.rewardKey = "daily";
        KTSNS.Status status = share(list, params);
        // The given image gains the ?w=120&h=120 size query, and the message field reads "Come and
        // play Demo Game".
        assertEquals("demo demo Come and play Demo Game|Play with me|http://img/1.png?w=120&h=120|http://game",
                status.plugin() + " " + status.target() + " " + status.message() + "|" + status.text() + "|"
                        + status.image() + "|" + status.content());
        assertEquals("Shared ok", toast() + " " + outcomes.get(0));
        String user = ann.getString("user_id");
        // With rewardOnShare set and key daily, the server records a share reward under the user
        // id and that key.
        waitFor(() -> server.topics.shareRewards().contains(user + "/daily"));

        outcomes.clear();
        // The next post fails with code 11008, which the toast reports as "Already shared" and the
        // callback reports as its code.
        KTSNS.setNextFailure(new KTPluginError(11008, "posted before", null, null));
        share(list, params(null));
        assertEquals("Already shared failed 11008", toast() + " " + outcomes.get(0));

        ArrayList<String> invited = new ArrayList<>();
        Observer observer = (o, event) -> invited.add(((RequestSnsFriendEvent) event).snsName);
        EventCenter.addObserver(observer, "kt.friend.snsinv");
        ShareParams invite = params(null);
        invite.inviteFriends = true;
        outcomes.clear();
        MenuParams menu = new MenuParams();
        menu.anchor = list.getRootView();
        SnsShareUtils.showShareMenu(activity, invite, menu);
        pick("Demo");
        EventCenter.removeObserver(observer);
        // The invite posts a friend-invite event naming demo and adds no status, so the count
        // stays at 1.
        assertEquals("[demo] 1", invited + " " + KTSNS.getPostedStatuses().size());
    }

    @Test
    public void theImageGivenIsPostedSizedElseTheAppIconElseNone() throws Exception {
        LatestTopicsPage list = openList(0);
        // With no image and an empty icon URL, the post carries no image. With an icon URL, it
        // carries the icon sized by AppConfig.iconSize. A given image is sized 120 by 120.
        AppSettings.appIconUrl = "";
        assertEquals(null, share(list, params(null)).image());
        AppSettings.appIconUrl = "http://icon";
        assertEquals(UrlUtils.sizedUrl("http://icon", AppConfig.iconSize, AppConfig.iconSize), share(list, params(null)).image());
        assertEquals("http://shot?w=120&h=120", share(list, params("http://shot")).image());
    }

    @Test
    public void theTopicsShareButtonPostsItsTitleLinkAndImage() throws Exception {
        String image = image();
        long topic = server.topics.addTopic(bob, "look", image);
        TopicDetailFragment detail = openDetail(openList(1), 0);
        ViewGroup bar = (ViewGroup) detail.getTitleBar();
        // The last child of the title bar is the share button.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        pick("Demo");
        waitFor(() -> KTSNS.getPostedStatuses().size() == 1);
        KTSNS.Status status = KTSNS.getPostedStatuses().get(0);
        // The text names the game, the link is the server's topics path with the topic id, and the
        // topic's image is sized 120 by 120.
        assertEquals("A topic on Demo Game|" + server.url() + "topics/" + topic + "|" + image + "?w=120&h=120",
                status.text() + "|" + status.content() + "|" + status.image());
    }
}
