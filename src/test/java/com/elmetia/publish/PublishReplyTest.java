/*
 * Sends a reply with a camera photo from a topic's detail page on a 640 by 360 dp landscape
 * screen. It then checks the kt.createdreply event, the new reply row, the header's reply count
 * and the server's count.
 */
package com.elmetia.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.elmetia.res.IdRes;
import com.kryptanium.event.EventCenter;

import java.util.ArrayList;
import java.util.Observer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

public class PublishReplyTest extends CommunityTest {

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReplyWithACameraPhotoIsSentAndTheDetailShowsIt() throws Exception {
        long topic = server.topics.addTopic(bob, "hello");
        login("ann");
        TopicDetailFragment detail = openDetail(openList(1), 0);
        click(detail.getRootView(), IdRes.replyButton);
        PublishReplyPage page = top(PublishReplyPage.class);
        // The send button has view id 1.
        View send = page.getRootView().findViewById(1);
        assertFalse(send.isEnabled());
        click(page.getRootView(), IdRes.replyAddImage);
        pick("Camera");
        // A photo alone enables sending, before any text is typed.
        answerPhoto(true);
        waitFor(() -> send.isEnabled());
        assertEquals(View.VISIBLE, page.getRootView().findViewById(IdRes.replyImageArea).getVisibility());
        assertOnScreen(page.getRootView());
        ((EditText) page.getRootView().findViewById(IdRes.replyContentInput)).setText("Nice one");

        ArrayList<String> events = new ArrayList<>();
        // Counts kt.createdreply posts while the reply is sent. The observer is removed right
        // after.
        Observer observer = (o, event) -> events.add("created");
        EventCenter.addObserver(observer, "kt.createdreply");
        send.performClick();
        // The page must be released and the detail's list must hold the new reply.
        waitFor(() -> page.isReleased() && adapter(detail, IdRes.replyList).getCount() == 1);
        EventCenter.removeObserver(observer);
        assertEquals("[created]", events.toString());
        View row = row(detail, IdRes.replyList, 0);
        assertEquals("ann Nice one", text(row, IdRes.nickname) + " " + text(row, IdRes.itemContent));
        assertEquals(View.VISIBLE, row.findViewById(IdRes.itemThumb).getVisibility());
        waitFor(() -> text(detail.topicHeader.getRootView(), IdRes.reply_count).equals("1 replies"));
        // The server's count went up too, not just the header's.
        assertEquals(1, server.topics.topic(topic, null).getInt("reply_count"));
    }
}
