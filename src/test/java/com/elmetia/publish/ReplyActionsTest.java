/*
 * Exercises what a logged-in user can do with replies on a topic's detail page. The user likes and
 * unlikes another user's reply, opens its author's profile and its image, and reports it. The user
 * also deletes their own reply, and the list, the server and the counts follow. A second test
 * opens an author's profile while logged out and checks that the avatar loads from the server.
 */
package com.elmetia.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.elmetia.core.model.ImagePreview;
import com.elmetia.page.account.UserInfoPage;
import com.elmetia.res.IdRes;
import com.kryptanium.event.EventCenter;

import java.util.ArrayList;
import java.util.Observer;

import org.junit.Test;

public class ReplyActionsTest extends CommunityTest {

    @Test
    public void repliesAreLikedInTurnReportedDeletedByTheirAuthorAndTheirImagesOpen() throws Exception {
        // Row 0 is ann's own reply and row 1 is bob's reply with an image. The test relies on this
        // order.
        long topic = server.topics.addTopic(bob, "hello");
        long mine = server.topics.addReply(ann, topic, "mine");
        server.topics.addReply(bob, topic, "his", image());
        login("ann");
        LatestTopicsPage list = openList(1);
        TopicDetailFragment detail = openDetail(list, 0);
        waitFor(() -> adapter(detail, IdRes.replyList) != null && adapter(detail, IdRes.replyList).getCount() == 2);

        // Each tap toggles the like on bob's reply: count 1 and selected, then 0 and not selected,
        // then 1 and selected again.
        for (String expected : new String[] { "1 true", "0 false", "1 true" }) {
            click(row(detail, IdRes.replyList, 1), IdRes.actionBar);
            // Waits for the count, the first character of expected, because the like is answered
            // after the tap.
            waitFor(() -> text(row(detail, IdRes.replyList, 1), IdRes.actionBar).equals(expected.substring(0, 1)));
            assertEquals(expected, text(row(detail, IdRes.replyList, 1), IdRes.actionBar) + " "
                    + row(detail, IdRes.replyList, 1).findViewById(IdRes.actionBar).isSelected());
        }

        click(row(detail, IdRes.replyList, 1), IdRes.itemIcon);
        top(UserInfoPage.class).goBack(activity);
        click(row(detail, IdRes.replyList, 1), IdRes.itemThumb);
        top(ImagePreview.class).goBack(activity);
        // Reads the detail page from the top again after coming back from the preview.
        click(row(top(TopicDetailFragment.class), IdRes.replyList, 1), IdRes.itemOption);
        // Another user's reply offers only Report.
        assertEquals("[Report]", menuTitles());
        pick("Report");
        top(ReportPage.class).goBack(activity);

        ArrayList<Object> deleted = new ArrayList<>();
        Observer observer = (o, event) -> deleted.add(((com.kryptanium.event.Event) event).data);
        EventCenter.addObserver(observer, "kt.deletedreply");
        // Ann's own reply offers Delete, which asks for confirmation.
        click(row(detail, IdRes.replyList, 0), IdRes.itemOption);
        pick("Delete");
        confirm();
        waitFor(() -> adapter(detail, IdRes.replyList).getCount() == 1);
        EventCenter.removeObserver(observer);
        assertEquals(1, deleted.size());
        // The reply is gone from the server, not just from the list.
        assertNull(server.topics.replyContent(mine));
        waitFor(() -> text(detail.topicHeader.getRootView(), IdRes.reply_count).equals("1 replies"));
        detail.goBack(activity);
        View cell = row(top(LatestTopicsPage.class), IdRes.topicList, 0);
        // The list cell shows one comment and the remaining reply's text. The image marker prefix
        // is removed before comparing.
        assertEquals("1 his", text(cell, IdRes.topicComment) + " " + text(cell, IdRes.topicReply1Text).replace("[Image] ", ""));
    }

    @Test
    public void anAuthorsProfileShowsTheAuthorsNicknameAndAvatarWhileLoggedOut() throws Exception {
        // Set after registration, through the server's record.
        bob.put("avatar_url", image());
        server.topics.addReply(bob, server.topics.addTopic(ann, "hello"), "his");
        TopicDetailFragment detail = openDetail(openList(1), 0);
        waitFor(() -> adapter(detail, IdRes.replyList) != null && adapter(detail, IdRes.replyList).getCount() == 1);
        click(row(detail, IdRes.replyList, 0), IdRes.itemIcon);
        UserInfoPage profile = top(UserInfoPage.class);
        ImageView avatar = (ImageView) profile.getRootView().findViewById(IdRes.user_avatar);
        // the server's 8 x 8 image, not the placeholder
        waitFor(() -> ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 8);
        assertEquals("bob", text(profile.getRootView(), IdRes.user_nickname));
    }
}
