/*
 * Runs the chat page end to end against the test server's chat store. Two accounts are registered
 * and one logged in before each test, messages are added with server.chat.addMessage, and the page
 * is opened through the overlay with the chat type, target and game code in a parameter map. The
 * tests read rows through the page's messageAdapter and messageList, tap views found by id, answer
 * popup menus and dialogs, and then check both the rows and the server's stored messages, read
 * flags and block state. Switching users goes through logIn, so the next open starts from an empty
 * overlay.
 */
package com.elmetia.chat.blocklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.elmetia.adapter.ReceivedMessageCell;
import com.elmetia.adapter.SentMessageCell;
import com.elmetia.chat.KTChatGroup;
import com.elmetia.chat.KTChatHelper;
import com.elmetia.chat.KTChatMedia;
import com.elmetia.chat.KTChatMessage;
import com.elmetia.chat.KTChatTarget;
import com.elmetia.chat.KTChatUser;
import com.elmetia.core.BaseCell;
import com.elmetia.core.model.PageUtils;
import com.elmetia.core.model.ImagePreview;
import com.elmetia.core.model.OverlayManager;
import com.elmetia.login.UserStore;
import com.elmetia.page.account.UserInfoPage;
import com.elmetia.res.IdRes;
import com.elmetia.testing.SdkTest;
import com.elmetia.tools.EmojiUtils;
import com.elmetia.widget.ChatVolumeView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class ChatControllerTest extends SdkTest {

    private JSONObject ann;

    private JSONObject bob;

    private ChatController page;

    @Before
    public void twoUsers() throws Exception {
        // Nicknames are put on the stored accounts so that chat users built from them carry names.
        ann = server.accounts.register("ann", "secret1").put("nickname", "Ann");
        bob = server.accounts.register("bob", "secret2").put("nickname", "Bob");
        // Reports external storage as mounted before any page opens, so code that checks the
        // storage state sees it available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        logIn("ann", "secret1");
    }

    // ---- the one shared helper: logging in, opening a chat, reading and driving its screen

    private void logIn(String name, String password) {
        // Closes the previous user's page before logging out, so no open chat outlives its
        // session.
        OverlayManager.dismiss();
        UserStore.logout();
        login(name, password);
    }

    private static KTChatUser user(JSONObject account) {
        KTChatUser user = new KTChatUser();
        // optString gives an empty string for a missing key instead of throwing.
        user.userId = account.optString("user_id");
        user.name = account.optString("nickname");
        return user;
    }

    /**
     * As these tests use it, type 1 is a one-to-one chat with a user target, and type 2 is a guild
     * chat found by gameCode with a null target.
     */
    private void open(int type, KTChatTarget target, String gameCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("chatType", type);
        params.put("target", target);
        params.put("gameCode", gameCode);
        page = new ChatController(activity, null, params);
        OverlayManager.showPage(page);
        waitFor(() -> page.getRootView() != null && page.getRootView().isShown());
    }

    private int rows() {
        // Counts 0 until the adapter exists, so row waits can poll straight after open.
        return page.messageAdapter == null ? 0 : page.messageAdapter.getCount();
    }

    private View row(int index) {
        waitFor(() -> true);
        // setSelection scrolls the wanted row on screen; a row off screen has no view, so the
        // lookup waits until the cell's view exists.
        page.messageList.setSelection(index);
        waitFor(() -> PageUtils.findCellView(page.messageList, (BaseCell) page.messageAdapter.getItem(index)) != null);
        return PageUtils.findCellView(page.messageList, (BaseCell) page.messageAdapter.getItem(index));
    }

    private View view(int id) {
        return page.getRootView().findViewById(id);
    }

    private void tapMenu(String title) {
        // Searches the latest popup window's menu list by title and fails with the title when no
        // item matches.
        ViewGroup items = (ViewGroup) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(IdRes.menu_list);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (title.equals(((TextView) items.getChildAt(i).findViewById(IdRes.menu_item_title)).getText().toString())) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private void touch(View view, int action, float x) {
        // The y position is fixed at 5 and the caller picks x, so a drag past the view's width can
        // be sent.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 5, 0));
        waitFor(() -> true);
    }

    private JSONObject lastMessage() {
        List<JSONObject> all = server.chat.messages();
        // Returns null when the server has no messages yet, so waits can test for null first.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 40 by 30 PNG; its content does not matter, only that it decodes as an image.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    // ---- the jobs

    @Test
    public void oneToOneShowsHistoryWithDatesSendsAndTheOtherUserReceivesAndReads() throws Exception {
        // Times t, t plus 1 minute and t plus 7 minutes. Row 0 shows a date, row 1, 60 s after it,
        // hides it, and row 2, 360 s after row 1, shows one again.
        long t = System.currentTimeMillis() - 3600000;
        String bobId = bob.getString("user_id"), annId = ann.getString("user_id");
        server.chat.addMessage(bobId, annId, 3, "one", null, t);
        server.chat.addMessage(bobId, annId, 3, "two", null, t + 60000);
        server.chat.addMessage(bobId, annId, 3, "three", null, t + 420000);
        open(1, user(bob), null);
        waitFor(() -> rows() == 3);
        assertEquals(View.VISIBLE, row(0).findViewById(IdRes.chat_date).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(IdRes.chat_date).getVisibility());
        assertEquals(View.VISIBLE, row(2).findViewById(IdRes.chat_date).getVisibility());
        // Opening the chat marks the latest incoming message as read for the viewer.
        waitFor(() -> server.chat.isRead(server.chat.messages().get(2), annId));

        ((EditText) view(IdRes.ai)).setText("hello bob");
        view(IdRes.aE).performClick();
        assertEquals(4, rows());
        waitFor(() -> lastMessage().optString("text").equals("hello bob"));
        waitFor(() -> row(3).findViewById(IdRes.chat_progress).getVisibility() == View.GONE);

        // Now the other user; a message arriving while the page is open shows as a fifth row
        // without reopening and is marked read for that user.
        logIn("bob", "secret2");
        open(1, user(ann), null);
        waitFor(() -> rows() == 4);
        server.chat.addMessage(annId, bobId, 3, "are you there", null, System.currentTimeMillis());
        waitFor(() -> rows() == 5);
        assertEquals("are you there", ((TextView) row(4).findViewById(IdRes.chat_text)).getText().toString());
        waitFor(() -> server.chat.isRead(lastMessage(), bobId));
    }

    @Test
    public void emojiPanelPagesInsertsAtTheCursorAndDeletes() {
        open(1, user(bob), null);
        view(IdRes.z).performClick();
        assertEquals(View.VISIBLE, view(IdRes.A).getVisibility());
        ViewGroup dots = (ViewGroup) view(IdRes.x);
        assertEquals(3, dots.getChildCount());
        page.emojiPager.setCurrentItem(2);
        // With pager item 2 current, child 1 of the x view is selected.
        assertTrue(dots.getChildAt(1).isSelected());
        EditText input = (EditText) view(IdRes.ai);
        input.setText("ab");
        input.setSelection(1);
        ((GridView) page.emojiPages.get(2)).performItemClick(null, 0, 0);
        // Position 0 on page 2 inserts emojiNames entry 15 at the cursor, between a and b.
        assertEquals("a" + EmojiUtils.emojiNames.get(15) + "b", input.getText().toString());
        ((GridView) page.emojiPages.get(2)).performItemClick(null, 15, 15);
        assertEquals("ab", input.getText().toString());
        input.setText("\u2600a");
        input.setSelection(2);
        ((GridView) page.emojiPages.get(2)).performItemClick(null, 15, 15);
        assertEquals("\u2600", input.getText().toString());
    }

    @Test
    public void albumAndCameraSendImagesAndTappingAnImageDownloadsAndPreviewsIt() throws Exception {
        open(1, user(bob), null);
        view(IdRes.o).performClick();
        Uri picked = Uri.parse("content://media/picked/1");
        // The picked content URI is backed by the PNG bytes, so the page can read the chosen
        // image.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png()));
        view(IdRes.q).performClick();
        answerPhoto(new Intent().setData(picked));
        waitFor(() -> lastMessage() != null && lastMessage().has("media_url"));
        // Type 2 is an image message, and it is stored with a media URL.
        assertEquals(2, lastMessage().getInt("type"));

        view(IdRes.o).performClick();
        view(IdRes.aB).performClick();
        // The camera result carries a bitmap under the "data" extra instead of a URI.
        answerPhoto(new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        waitFor(() -> server.chat.messages().size() == 2 && lastMessage().has("media_url"));
        assertEquals(2, rows());

        server.chat.addMessage(bob.getString("user_id"), ann.getString("user_id"), 2, null, png(), System.currentTimeMillis());
        waitFor(() -> rows() == 3);
        row(2).findViewById(IdRes.chat_image).performClick();
        // Tapping an incoming image ends with an ImagePreview on top of the navigator.
        waitFor(() -> page.getNavigator().getTopPage() instanceof ImagePreview);
    }

    @Test
    public void holdingTheTalkButtonRecordsAndSendsAndTappingAVoicePlaysAndStops() throws Exception {
        open(1, user(bob), null);
        view(IdRes.aH).performClick();
        View talk = view(IdRes.aI);
        touch(talk, MotionEvent.ACTION_DOWN, 5);
        View overlay = OverlayManager.getRootView();
        assertEquals(View.VISIBLE, overlay.findViewById(IdRes.v).getVisibility());
        ChatVolumeView volume = (ChatVolumeView) overlay.findViewById(IdRes.az);
        waitFor(() -> volume.getText().toString().equals("1 s"));
        // Holds for more than a second so the recording is long enough to send, which the stored
        // duration of over 1000 ms confirms.
        Thread.sleep(1300);
        touch(talk, MotionEvent.ACTION_UP, 5);
        waitFor(() -> lastMessage() != null && lastMessage().optInt("type") == 1);
        assertTrue(lastMessage().getLong("duration") > 1000);

        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every player reports a 5000 ms length, and the create listener collects the shadows so
        // the test can read their states.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        server.chat.addMessage(bob.getString("user_id"), ann.getString("user_id"), 1, null, new byte[] { 1, 2 },
                System.currentTimeMillis()).put("duration", 3000);
        waitFor(() -> rows() == 2);
        View voice = row(1).findViewById(IdRes.chat_voice);
        voice.performClick();
        waitFor(() -> !players.isEmpty() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        Thread.sleep(450);
        // A second tap on a playing voice stops it, leaving the player in END.
        row(1).findViewById(IdRes.chat_voice).performClick();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void longPressCopiesOrDeletesAndAFailedMessageOffersResendOrDelete() throws Exception {
        String annId = ann.getString("user_id"), bobId = bob.getString("user_id");
        // The first message is one second older, so it is row 0.
        server.chat.addMessage(bobId, annId, 3, "copy me", null, System.currentTimeMillis() - 1000);
        server.chat.addMessage(bobId, annId, 3, "drop me", null, System.currentTimeMillis());
        open(1, user(bob), null);
        waitFor(() -> rows() == 2);
        row(0).findViewById(IdRes.chat_text).performLongClick();
        tapMenu("Copy");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copy me", clipboard.getText().toString());
        row(1).findViewById(IdRes.chat_text).performLongClick();
        tapMenu("Delete");
        assertEquals(1, rows());
        // Delete removes the row but keeps the server message, tagged with the deleting user in
        // deleted_by.
        waitFor(() -> server.chat.messages().get(1).toString().contains("deleted_by\":[\""));

        // While blocked the send fails and the row's S view shows; after unblocking, tapping S and
        // choosing Resend sends the text and hides S.
        server.chat.setBlocked(bobId, annId, true);
        ((EditText) view(IdRes.ai)).setText("let me in");
        view(IdRes.aE).performClick();
        waitFor(() -> row(1).findViewById(IdRes.S).getVisibility() == View.VISIBLE);
        server.chat.setBlocked(bobId, annId, false);
        row(1).findViewById(IdRes.S).performClick();
        tapMenu("Resend");
        waitFor(() -> "let me in".equals(lastMessage().optString("text")));
        waitFor(() -> row(1).findViewById(IdRes.S).getVisibility() == View.GONE);
        row(1).findViewById(IdRes.chat_text).performLongClick();
        tapMenu("Delete");
        assertEquals(1, rows());
    }

    @Test
    public void moreMenuBlocksAfterConfirmingAndOpensTheProfileAsTheAvatarDoes() throws Exception {
        server.chat.addMessage(bob.getString("user_id"), ann.getString("user_id"), 3, "hi", null, System.currentTimeMillis());
        open(1, user(bob), null);
        waitFor(() -> rows() == 1);
        ViewGroup bar = (ViewGroup) page.getTitleBar();
        // The last child of the title bar opens the more menu.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        tapMenu("Block");
        ShadowDialog.getLatestDialog().findViewById(IdRes.alert_positive).performClick();
        // Blocking takes effect only after the dialog's positive button, and the title then
        // carries " (blocked)".
        waitFor(() -> titleOf(page.getTitleBar()).equals("Bob (blocked)"));

        bar = (ViewGroup) page.getTitleBar();
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        tapMenu("Profile");
        assertTrue(page.getNavigator().getTopPage() instanceof UserInfoPage);
        UserInfoPage profile = (UserInfoPage) page.getNavigator().getTopPage();
        waitFor(() -> "Bob".equals(((TextView) profile.getRootView().findViewById(IdRes.user_nickname)).getText().toString()));
        profile.goBack(activity);
        // Tapping the sender's avatar opens the same kind of profile page as the menu.
        row(0).findViewById(IdRes.chat_avatar).performClick();
        assertTrue(page.getNavigator().getTopPage() instanceof UserInfoPage);
    }

    private static String titleOf(View bar) {
        ViewGroup group = (ViewGroup) bar;
        for (int i = 0; i < group.getChildCount(); i++) {
            // The title is the first TextView in the bar that is not a Button; null when there is
            // none.
            if (group.getChildAt(i) instanceof TextView && !(group.getChildAt(i) instanceof android.widget.Button)) {
                return ((TextView) group.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void guildChatFindsItsGroupByKeyShowsHistoryAndClosesOnTwoBacks() throws Exception {
        // An unknown game code shows "Chat is not available" in the y view instead of a history.
        open(2, null, "no-such-game");
        waitFor(() -> view(IdRes.y).isShown() && ((TextView) view(IdRes.y)).length() > 0);
        assertEquals("Chat is not available", ((TextView) view(IdRes.y)).getText().toString());

        String group = server.chat.addGroup("demo-game", "Guild");
        server.chat.addMessage(bob.getString("user_id"), group, 3, "welcome", null, System.currentTimeMillis());
        open(2, null, "demo-game");
        waitFor(() -> rows() == 1);
        assertTrue(view(IdRes.ak).isShown());
        assertEquals("Bob", ((TextView) row(0).findViewById(IdRes.chat_sender)).getText().toString());
        // The first back keeps the page shown; only the second closes the overlay.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(page.getRootView().isShown());
        ShadowDialog.getLatestDialog().onBackPressed();
        waitFor(() -> OverlayManager.getRootView() == null);

        open(2, null, "demo-game");
        waitFor(() -> rows() == 1);
        view(IdRes.aH).performClick();
        touch(view(IdRes.aI), MotionEvent.ACTION_DOWN, 5);
        // The talk button also records in a guild chat.
        assertEquals(View.VISIBLE, OverlayManager.getRootView().findViewById(IdRes.v).getVisibility());
        touch(view(IdRes.aI), MotionEvent.ACTION_UP, 5);
    }

    // ---- the rules the jobs rest on

    @Test
    public void shortPressesSayTooShortAndDraggingOutCancels() throws Exception {
        open(1, user(bob), null);
        view(IdRes.aH).performClick();
        View talk = view(IdRes.aI);
        ChatVolumeView volume = (ChatVolumeView) OverlayManager.getRootView().findViewById(IdRes.az);
        touch(talk, MotionEvent.ACTION_DOWN, 5);
        // An immediate release shows "Too short", and the label then returns to "Hold to talk".
        touch(talk, MotionEvent.ACTION_UP, 5);
        assertEquals("Too short", volume.getText().toString());
        waitFor(() -> "Hold to talk".equals(((TextView) talk).getText().toString()));

        touch(talk, MotionEvent.ACTION_DOWN, 5);
        // Moving 80 pixels past the button's width shows "Release to cancel"; even after 1300 ms a
        // release there sends nothing.
        touch(talk, MotionEvent.ACTION_MOVE, talk.getWidth() + 80);
        assertEquals("Release to cancel", volume.getText().toString());
        Thread.sleep(1300);
        touch(talk, MotionEvent.ACTION_UP, talk.getWidth() + 80);
        waitFor(() -> "Hold to talk".equals(((TextView) talk).getText().toString()));
        assertTrue(server.chat.messages().isEmpty());
    }

    @Test
    public void cellsShowTheMessageStates() throws Exception {
        KTChatMessage sent = new KTChatMessage();
        sent.type = 3;
        // Status 3 shows the progress view.
        sent.status = 3;
        SentMessageCell cell = new SentMessageCell(null, sent, false);
        View view = cell.createView(null, false);
        assertEquals(View.VISIBLE, view.findViewById(IdRes.chat_progress).getVisibility());
        sent.status = 4;
        cell.update(1, 160101, sent);
        cell.update(4, 0, sent);
        // Each state change reaches the view only after the code-202 update is given the view.
        cell.update(202, 0, view);
        // Status 4 shows the S view and the date.
        assertEquals(View.VISIBLE, view.findViewById(IdRes.S).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(IdRes.chat_date).getVisibility());
        sent.status = 0;
        cell.update(0, 0, sent);
        cell.update(202, 0, view);
        // Status 0 hides both S and the progress view.
        assertEquals(View.GONE, view.findViewById(IdRes.S).getVisibility());
        assertEquals(View.GONE, view.findViewById(IdRes.chat_progress).getVisibility());

        KTChatMessage voice = new KTChatMessage();
        voice.type = 1;
        voice.status = 1;
        voice.messageId = "77";
        voice.media = new KTChatMedia();
        voice.receiver = new KTChatGroup();
        // A received voice message sent to a KTChatGroup shows the unread mark and the sender's
        // name.
        ReceivedMessageCell received = new ReceivedMessageCell(null, voice, true);
        view = received.createView(null, false);
        assertEquals(View.VISIBLE, view.findViewById(IdRes.chat_unread).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(IdRes.chat_sender).getVisibility());
        // Putting the message id into the readed audio IDs and updating the cell hides the unread
        // mark.
        KTChatHelper.getReadedAudioIDs().put("77", 1L);
        received.update(102, 0, voice);
        received.update(202, 0, view);
        assertEquals(View.GONE, view.findViewById(IdRes.chat_unread).getVisibility());
    }
}
