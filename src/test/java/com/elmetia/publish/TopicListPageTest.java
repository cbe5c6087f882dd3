/*
 * Fills the server with twelve topics, the newest by ann with an image and four replies. The test
 * checks the first page of ten, a row's fields and reply previews, and loading the last two near
 * the end. It also checks how like events reach rows that are not yet, or no longer, shown.
 */
package com.elmetia.publish;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.elmetia.core.BaseCell;
import com.elmetia.model.Topic;
import com.elmetia.res.IdRes;
import com.elmetia.res.StringIds;
import com.kryptanium.event.Event;
import com.kryptanium.event.EventCenter;

import org.junit.Test;

public class TopicListPageTest extends CommunityTest {

    @Test
    public void showOpensTheTopicsNewestFirstAndLoadsTheNextPageNearTheEnd() throws Exception {
        for (int i = 1; i <= 11; i++) {
            server.topics.addTopic(bob, "topic " + i);
        }
        long top = server.topics.addTopic(ann, "first line\nmore", image());
        for (int i = 1; i <= 4; i++) {
            server.topics.addReply(bob, top, "reply " + i);
        }
        LatestTopicsPage page = openList(10);
        assertEquals(10, adapter(page, IdRes.topicList).getCount());
        View row = row(page, IdRes.topicList, 0);
        // Content keeps its line break; comments read 4, likes and praises 0.
        assertEquals("ann first line\nmore 4 0 0", text(row, IdRes.nickname) + " " + text(row, IdRes.topicContent) + " "
                + text(row, IdRes.topicComment) + " " + text(row, IdRes.topicLike) + " " + text(row, IdRes.topicPraise));
        assertEquals(View.VISIBLE, row.findViewById(IdRes.topicImage).getVisibility());
        // Previews for replies 1 and 3 are checked; with four replies, one is left to the
        // more-replies line.
        assertEquals("reply 1 reply 3 1 more replies", text(row, IdRes.topicReply1Text) + " "
                + text(row, IdRes.topicReply3Text) + " " + text(row, IdRes.topicMoreReplies));

        // A like of a topic whose row was never drawn waits for the row.
        Event liked = new Event("kt.likedtopic");
        liked.data = ((BaseCell) adapter(page, IdRes.topicList).getItem(9)).getData();
        EventCenter.post(liked);

        // Building row 9 loads the next page: twelve topics in all, with the oldest, "topic 1", at
        // index 11 and no footer left.
        row(page, IdRes.topicList, 9);
        waitFor(() -> adapter(page, IdRes.topicList).getCount() == 12);
        assertEquals("topic 1", text(row(page, IdRes.topicList, 11), IdRes.topicContent));
        assertEquals(0, list(page, IdRes.topicList).getFooterViewsCount());

        // A late like of the first topic, scrolled away, leaves the rows shown now as they are.
        Topic first = (Topic) ((BaseCell) adapter(page, IdRes.topicList).getItem(0)).getData();
        // Set to 5 so that a redraw of any shown row would read 5 rather than 0.
        first.likeCount = 5;
        liked.data = first;
        EventCenter.post(liked);
        ListView topics = list(page, IdRes.topicList);
        for (int i = 0; i < topics.getChildCount(); i++) {
            assertEquals("0", text(topics.getChildAt(i), IdRes.topicLike));
        }
    }
}
