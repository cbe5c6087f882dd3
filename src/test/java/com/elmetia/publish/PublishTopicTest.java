package com.elmetia.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.elmetia.core.model.ImagePreview;
import com.elmetia.core.model.OverlayManager;
import com.elmetia.res.IdRes;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;

public class PublishTopicTest extends CommunityTest {

    @Test
    public void aTopicWithTextAndAnAlbumImageIsSentAndTheListShowsIt() throws Exception {
        login("ann");
        LatestTopicsPage list = openList(0);
        list.openPage(activity, new PublishTopicPage(activity, new Intent(), new HashMap()));
        PublishTopicPage page = top(PublishTopicPage.class);
        View send = page.getRootView().findViewById(1);
        EditText text = (EditText) page.getRootView().findViewById(IdRes.topicContentInput);
        assertFalse(send.isEnabled());
        text.setText("  ");
        assertFalse(send.isEnabled());
        text.setText("Look at this");
        assertTrue(send.isEnabled());
        assertEquals("988", text(page.getRootView(), IdRes.contentLimitText));
        text.setText("");

        click(page.getRootView(), IdRes.topicAddImage);
        pick("Album");
        answerPhoto(false);
        waitFor(() -> send.isEnabled());
        ImageView thumbnail = (ImageView) page.getRootView().findViewById(IdRes.imageThumbnail);
        assertEquals(View.GONE, page.getRootView().findViewById(IdRes.topicAddImage).getVisibility());
        click(page.getRootView(), IdRes.imageRemove);
        assertFalse(send.isEnabled());
        assertEquals(View.VISIBLE, page.getRootView().findViewById(IdRes.topicAddImage).getVisibility());

        click(page.getRootView(), IdRes.topicAddImage);
        pick("Album");
        answerPhoto(false);
        waitFor(() -> send.isEnabled());
        click(page.getRootView(), IdRes.imageThumbnail);
        ImagePreview preview = top(ImagePreview.class);
        waitFor(() -> preview.getRootView().findViewById(IdRes.progress_bar).getVisibility() != View.VISIBLE);
        preview.goBack(activity);
        text.setText("My picture");
        send.performClick();
        waitFor(() -> page.isReleased() && adapter(list, IdRes.topicList).getCount() == 1);
        View row = row(list, IdRes.topicList, 0);
        assertEquals("ann My picture", text(row, IdRes.nickname) + " " + text(row, IdRes.topicContent));
        assertEquals(View.VISIBLE, row.findViewById(IdRes.topicImage).getVisibility());
        assertEquals(1, server.topics.topic(1, null).getJSONArray("image_urls").length());
    }

    @Test
    public void screenshotAndImageSharesOpenThePublishPageAloneAndCloseTheOverlayAfterSending() throws Exception {
        login("ann");
        File file = new File(activity.getCacheDir(), "shot.jpg");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        TopicActions.showUiPathShare(file.getPath(), "My level");
        PublishTopicPage page = top(PublishTopicPage.class);
        waitFor(() -> page.getImageBytes().size() == 1);
        assertEquals("My level", text(page.getRootView(), IdRes.topicContentInput));
        page.getRootView().findViewById(1).performClick();
        waitFor(() -> OverlayManager.getContentPanel() == null);
        JSONObject topic = server.topics.topic(1, null);
        assertEquals("My level 1", topic.getString("content") + " " + topic.getJSONArray("image_urls").length());

        TopicActions.showScreenshotShare("Boss fight");
        PublishTopicPage shot = top(PublishTopicPage.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        waitFor(() -> shot.getImageBytes().size() == 1);
        assertEquals("Boss fight", text(shot.getRootView(), IdRes.topicContentInput));
    }
}
