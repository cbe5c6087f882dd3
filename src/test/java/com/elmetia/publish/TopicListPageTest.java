package com.elmetia.publish;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.elmetia.res.IdRes;
import com.elmetia.res.StringIds;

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
        assertEquals("ann first line\nmore 4 0 0", text(row, IdRes.nickname) + " " + text(row, IdRes.topicContent) + " "
                + text(row, IdRes.topicComment) + " " + text(row, IdRes.topicLike) + " " + text(row, IdRes.topicPraise));
        assertEquals(View.VISIBLE, row.findViewById(IdRes.topicImage).getVisibility());
        assertEquals("reply 1 reply 3 1 more replies", text(row, IdRes.topicReply1Text) + " "
                + text(row, IdRes.topicReply3Text) + " " + text(row, IdRes.topicMoreReplies));

        row(page, IdRes.topicList, 9);
        waitFor(() -> adapter(page, IdRes.topicList).getCount() == 12);
        assertEquals("topic 1", text(row(page, IdRes.topicList, 11), IdRes.topicContent));
        assertEquals(0, list(page, IdRes.topicList).getFooterViewsCount());
    }
}
