/*
 * Follows one logged-in user liking, praising and deleting topics, both from the latest-topics
 * list and from the detail page, and records the topic events posted meanwhile. Row actions must
 * update the counts and selected states. A change made in the detail must show in the list on
 * return. Deleting the user's own topic removes it from the list and from the server.
 */
package com.elmetia.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.elmetia.res.ColorIds;
import com.elmetia.res.IdRes;
import com.kryptanium.event.Event;
import com.kryptanium.event.EventCenter;

import java.util.ArrayList;
import java.util.Observer;

import org.junit.Test;

public class TopicActionsTest extends CommunityTest {

    /**
     * Joins each count with its button's selected flag, e.g. "1true 0false" for a like by this
     * user and no praise.
     */
    private String counts(View row) {
        return text(row, IdRes.topicLike) + row.findViewById(IdRes.topicLike).isSelected() + " "
                + text(row, IdRes.topicPraise) + row.findViewById(IdRes.topicPraise).isSelected();
    }

    @Test
    public void topicsAreLikedFavouritedAndDeletedFromTheListAndTheDetail() throws Exception {
        // Row 0 is the newer topic, ann's own; row 1 is bob's, marked vip, so its nickname takes
        // the vip color.
        bob.put("vip", true);
        server.topics.addTopic(bob, "his");
        long mine = server.topics.addTopic(ann, "mine");
        login("ann");
        LatestTopicsPage list = openList(2);
        ArrayList<String> events = new ArrayList<>();
        Observer observer = (o, event) -> events.add(((Event) event).name);
        for (String name : new String[] { "kt.likedtopic", "kt.unlikedtopic", "kt.favoritedtopic", "kt.unfavoritedtopic", "kt.deletedtopic" }) {
            EventCenter.addObserver(observer, name);
        }

        click(row(list, IdRes.topicList, 1), IdRes.topicLike);
        waitFor(() -> counts(row(list, IdRes.topicList, 1)).equals("1true 0false"));
        click(row(list, IdRes.topicList, 1), IdRes.topicPraise);
        waitFor(() -> counts(row(list, IdRes.topicList, 1)).equals("1true 1true"));
        click(row(list, IdRes.topicList, 1), IdRes.topicLike);
        waitFor(() -> counts(row(list, IdRes.topicList, 1)).equals("0false 1true"));
        assertEquals(activity.getColor(ColorIds.vipNickname), ((TextView) row(list, IdRes.topicList, 1).findViewById(IdRes.nickname)).getCurrentTextColor());
        assertEquals(activity.getColor(ColorIds.nickname), ((TextView) row(list, IdRes.topicList, 0).findViewById(IdRes.nickname)).getCurrentTextColor());
        click(row(list, IdRes.topicList, 1), IdRes.topicReplyButton);
        // Only Report is offered on another user's topic; Delete shows up below on the user's own
        // topic.
        assertEquals("[Report]", menuTitles());
        pick("Report");
        top(ReportPage.class).goBack(activity);

        TopicDetailFragment detail = openDetail(list, 0);
        // Clicking the title bar child with id 1 posts a favourite, which shows on return as the
        // row's second count.
        click(detail.getTitleBar(), 1);
        waitFor(() -> detail.getTitleBar().findViewById(1).isSelected());
        click(detail.topicHeader.getRootView(), IdRes.like_bar);
        waitFor(() -> text(detail.topicHeader.getRootView(), IdRes.like_bar).equals("1"));
        detail.goBack(activity);
        assertEquals("1true 1true", counts(row(top(LatestTopicsPage.class), IdRes.topicList, 0)));

        TopicDetailFragment again = openDetail(list, 0);
        click(again.topicHeader.getRootView(), IdRes.action_button);
        assertEquals("[Report, Delete]", menuTitles());
        pick("Delete");
        confirm();
        // Deletion releases the detail page and leaves one row in the list.
        waitFor(() -> again.isReleased() && adapter(top(LatestTopicsPage.class), IdRes.topicList).getCount() == 1);
        EventCenter.removeObserver(observer);
        // The events arrive in click order: like, praise and unlike on row 1, then praise and like
        // in the detail, then the delete.
        assertEquals("[kt.likedtopic, kt.favoritedtopic, kt.unlikedtopic, kt.favoritedtopic, kt.likedtopic, kt.deletedtopic]",
                events.toString());
        assertEquals("his", text(row(list, IdRes.topicList, 0), IdRes.topicContent));
        try {
            server.topics.topic(mine, null);
            // Thrown if the deleted topic can still be fetched; it is not an ApiError, so it
            // escapes the catch and fails the test.
            throw new IllegalStateException("deleted");
        } catch (stubs.server.StubServer.ApiError gone) {
            assertFalse(gone.getMessage().isEmpty());
        }
    }
}
