/*
 * Publishes topics the two ways the SDK offers. One is the list's title-bar entry, which asks a
 * logged-out user to log in first. The other is an image or screenshot share, which opens the
 * publish page alone. The first test checks the send button's rules for blank text, an image alone
 * and a removed image. It also checks the remaining-characters counter, the image preview and that
 * the new topic heads the list. The second test checks that the overlay closes after sending.
 */
package com.elmetia.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.elmetia.core.model.ImagePreview;
import com.elmetia.core.model.OverlayManager;
import com.elmetia.login.LoginDialog;
import com.elmetia.login.UserStore;
import com.elmetia.res.IdRes;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

public class PublishTopicTest extends CommunityTest {

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theListsEntryAsksForALoginThenSendsTextAndAnAlbumImageAndTheListShowsItFirst() throws Exception {
        server.topics.addTopic(bob, "older");
        LatestTopicsPage list = openList(1);
        ViewGroup bar = (ViewGroup) list.getTitleBar();
        // The publish entry is the title bar's last child.
        View entry = bar.getChildAt(bar.getChildCount() - 1);
        entry.performClick();
        // The user is logged out, so the first tap opens the login dialog instead of the page.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(IdRes.username_input)).setText("ann");
        ((EditText) login.findViewById(IdRes.password_input)).setText("pw1234");
        click(login.getWindow().getDecorView(), IdRes.login_button);
        // Tapped again, now logged in, the same entry opens the publish page.
        waitFor(UserStore::isLoggedIn);
        entry.performClick();
        PublishTopicPage page = top(PublishTopicPage.class);
        View send = page.getRootView().findViewById(1);
        EditText text = (EditText) page.getRootView().findViewById(IdRes.topicContentInput);
        assertFalse(send.isEnabled());
        // Whitespace alone doesn't count as content.
        text.setText("  ");
        assertFalse(send.isEnabled());
        text.setText("Look at this");
        assertTrue(send.isEnabled());
        // The counter shows the characters left. "Look at this" is 12 characters and the counter
        // shows 988, so the limit is 1000 less the text length.
        assertEquals("988", text(page.getRootView(), IdRes.contentLimitText));
        // Cleared so that the image alone must enable send.
        text.setText("");

        click(page.getRootView(), IdRes.topicAddImage);
        pick("Album");
        answerPhoto(false);
        waitFor(() -> send.isEnabled());
        ImageView thumbnail = (ImageView) page.getRootView().findViewById(IdRes.imageThumbnail);
        // With an image attached, the add button is hidden.
        assertEquals(View.GONE, page.getRootView().findViewById(IdRes.topicAddImage).getVisibility());
        // Removing the only image, with no text, disables send again and brings back the add
        // button.
        click(page.getRootView(), IdRes.imageRemove);
        assertFalse(send.isEnabled());
        assertEquals(View.VISIBLE, page.getRootView().findViewById(IdRes.topicAddImage).getVisibility());

        click(page.getRootView(), IdRes.topicAddImage);
        pick("Album");
        answerPhoto(false);
        waitFor(() -> send.isEnabled());
        assertOnScreen(page.getRootView());
        click(page.getRootView(), IdRes.imageThumbnail);
        ImagePreview preview = top(ImagePreview.class);
        // Waits for the preview's image to finish loading before going back.
        waitFor(() -> preview.getRootView().findViewById(IdRes.progress_bar).getVisibility() != View.VISIBLE);
        preview.goBack(activity);
        text.setText("My picture");
        send.performClick();
        // The list now holds the older topic and the new one.
        waitFor(() -> page.isReleased() && adapter(list, IdRes.topicList).getCount() == 2);
        // Index 0 is read because the new topic comes first.
        View row = row(list, IdRes.topicList, 0);
        assertEquals("ann My picture", text(row, IdRes.nickname) + " " + text(row, IdRes.topicContent));
        assertEquals(View.VISIBLE, row.findViewById(IdRes.topicImage).getVisibility());
        // The new topic is the server's second, after the one added at the start.
        assertEquals(1, server.topics.topic(2, null).getJSONArray("image_urls").length());
    }

    @Test
    public void screenshotAndImageSharesOpenThePublishPageAloneAndCloseTheOverlayAfterSending() throws Exception {
        login("ann");
        File file = new File(activity.getCacheDir(), "shot.jpg");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // Opens the publish page with the saved file as its image and the text prefilled.
        TopicActions.showUiPathShare(file.getPath(), "My level");
        PublishTopicPage page = top(PublishTopicPage.class);
        waitFor(() -> page.getImageBytes().size() == 1);
        assertEquals("My level", text(page.getRootView(), IdRes.topicContentInput));
        page.getRootView().findViewById(1).performClick();
        // After a share is sent, the whole overlay closes rather than returning to a list.
        waitFor(() -> OverlayManager.getContentPanel() == null);
        JSONObject topic = server.topics.topic(1, null);
        assertEquals("My level 1", topic.getString("content") + " " + topic.getJSONArray("image_urls").length());

        TopicActions.showScreenshotShare("Boss fight");
        PublishTopicPage shot = top(PublishTopicPage.class);
        // Runs main-looper work scheduled within the next 250 ms before checking for the
        // screenshot image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        waitFor(() -> shot.getImageBytes().size() == 1);
        assertEquals("Boss fight", text(shot.getRootView(), IdRes.topicContentInput));
    }
}
