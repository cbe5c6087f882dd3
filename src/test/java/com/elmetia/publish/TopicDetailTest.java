/*
 * Opens the detail of a topic with twelve replies and checks paging ten at a time and the end
 * footer. It also checks a pull-to-refresh that picks up a new reply, and the reply button opening
 * PublishReplyPage.
 */
package com.elmetia.publish;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.elmetia.res.IdRes;

import org.junit.Test;

public class TopicDetailTest extends CommunityTest {

    @Test
    public void tappingATopicOpensItsRepliesTenAtATimeWithPullToRefreshAndTheReplyButton() throws Exception {
        long topic = server.topics.addTopic(bob, "hello all");
        for (int i = 1; i <= 12; i++) {
            server.topics.addReply(ann, topic, "reply " + i);
        }
        login("ann");
        TopicDetailFragment detail = openDetail(openList(1), 0);
        waitFor(() -> adapter(detail, IdRes.replyList) != null && adapter(detail, IdRes.replyList).getCount() == 10);
        View header = detail.topicHeader.getRootView();
        assertEquals("bob hello all 12 replies", text(header, IdRes.nickname) + " " + text(header, IdRes.content) + " "
                + text(header, IdRes.reply_count));
        assertEquals("reply 1", text(row(detail, IdRes.replyList, 0), IdRes.itemContent));

        // Building row 9, the last of the first page, brings the remaining two replies.
        row(detail, IdRes.replyList, 9);
        waitFor(() -> adapter(detail, IdRes.replyList).getCount() == 12);
        assertEquals("No more replies", text(detail.endFooter, IdRes.footer_text));

        server.topics.addReply(bob, topic, "late reply");
        // Scrolls back to the list's top, idling after each step, before the pull gesture starts.
        while (list(detail, IdRes.replyList).canScrollVertically(-1)) {
            list(detail, IdRes.replyList).scrollListBy(-1000);
            idle();
        }
        long now = SystemClock.uptimeMillis();
        View pull = detail.getRootView().findViewById(IdRes.pullRefreshView);
        // A down at y 10 and a move to y 900 within 50 ms make one long downward drag.
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 50, 900, 0));
        // The refresh counts the late reply, giving 13, and resets the list to its first ten.
        waitFor(() -> text(detail.topicHeader.getRootView(), IdRes.reply_count).equals("13 replies")
                && adapter(detail, IdRes.replyList).getCount() == 10);

        click(detail.getRootView(), IdRes.replyButton);
        top(PublishReplyPage.class);
    }
}
