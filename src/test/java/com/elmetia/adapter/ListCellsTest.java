/*
 * Puts every list cell on screen: the cells go into a CellAdapter on a fresh ListView that becomes
 * the activity's content, and a CellHost lambda stores each action code and payload in two
 * parallel lists, so a test checks both the order of the actions and what each one carried. Images
 * come from the test server as a 400 by 400 solid red PNG. loaded waits for a bitmap of the size
 * the cell asked for with a red centre, which tells a real image apart from the placeholder and
 * default avatar colours. Tests that change cells call update, removeCell or addCell and then
 * refresh, so that reuse of a row view can be checked.
 */
package com.elmetia.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.chat.KTChatUser;
import com.elmetia.core.BaseCell;
import com.elmetia.core.CellAdapter;
import com.elmetia.core.model.CellHost;
import com.elmetia.entity.BannerData;
import com.elmetia.entity.TopicGroup;
import com.elmetia.login.UserStore;
import com.elmetia.model.AccountData;
import com.elmetia.model.CheckItem;
import com.elmetia.model.PreviewItem;
import com.elmetia.model.SingleSelectItem;
import com.elmetia.model.Topic;
import com.elmetia.res.ColorIds;
import com.elmetia.res.IdRes;
import com.elmetia.testing.SdkTest;
import com.kryptanium.plugin.KTPluginError;
import com.kryptanium.plugin.KTPluginExecutor;
import com.kryptanium.plugin.sns.KTSNS;
import com.kryptanium.plugin.sns.KTSNSUser;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Each list cell as a caller shows it: in a CellAdapter on a ListView, with a host hearing its actions. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListCellsTest extends SdkTest {

    /**
     * ARGB values compared with an image view's centre pixel: PLACEHOLDER is what a message icon
     * shows for an account without an avatar URL, and DEFAULT_AVATAR is what circle, image-only,
     * preview, select and topic rows draw in that case.
     */
    static final int PLACEHOLDER = 0xFF90A4AE, DEFAULT_AVATAR = 0xFF5B8FC9, LIST_PLACEHOLDER = 0xFF80CBC4;

    /**
     * Action codes in call order; sent holds the matching payload at the same index, so
     * codes.get(i) came with sent.get(i).
     */
    final ArrayList<Integer> codes = new ArrayList<>();

    final ArrayList<Object> sent = new ArrayList<>();

    /**
     * The lambda ignores which cell reported, so tests tell cells apart by their payloads.
     */
    final CellHost host = (cell, action, data) -> {
        codes.add(action);
        sent.add(data);
    };

    ListView list;

    CellAdapter adapter;

    /**
     * Builds a new ListView on every call so rows from an earlier show never linger, then waits
     * until each given cell has a child row, which needs all the rows to fit on screen.
     */
    private void show(BaseCell... cells) {
        list = new ListView(activity);
        activity.setContentView(list);
        adapter = new CellAdapter(activity, list, Arrays.asList(cells));
        list.setAdapter(adapter);
        waitFor(() -> list.getChildCount() == cells.length);
    }

    /** The host changed the cells: the list binds its rows again. */
    private void refresh() {
        adapter.refresh();
        // The layout request clears only after the list has laid out again, so rows read after
        // this call show the rebound data.
        waitFor(() -> !list.isLayoutRequested());
    }

    private View row(int position) {
        return list.getChildAt(position);
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private static Bitmap bitmap(View view) {
        ImageView image = (ImageView) view;
        // Returns null while no BitmapDrawable is set, so wait conditions can poll before an image
        // arrives.
        return image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null;
    }

    private static int centre(View view) {
        Bitmap bitmap = bitmap(view);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Waits until the image view shows the server's image, which the cell asked at size x size. */
    private static Bitmap loaded(View view, int size) {
        // The width check rejects a bitmap of another size, and the red centre rejects placeholder
        // and default colours. For example, the banner asks for 120, so the 400 pixel server image
        // must arrive scaled to width 120.
        waitFor(() -> bitmap(view) != null && bitmap(view).getWidth() == size && centre(view) == Color.RED);
        return bitmap(view);
    }

    private String image() throws Exception {
        // A solid red fill keeps the centre red however the cell scales, crops or rounds the
        // image.
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.RED);
        g.fillRect(0, 0, 400, 400);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        // The stored bytes come back as the string the cells use as an image URL.
        return server.images.store(out.toByteArray());
    }

    private static AccountData account(String id, String nickname, String avatarUrl) {
        AccountData account = new AccountData();
        account.userId = id;
        account.nickname = nickname;
        account.avatarUrl = avatarUrl;
        return account;
    }

    @Test
    public void bannerShowsItsImageWithRoundedCorners() throws Exception {
        BannerData banner = new BannerData();
        banner.imageUrl = image();
        show(new BannerItem(banner));
        Bitmap shown = loaded(row(0).findViewById(IdRes.bannerImage), 120);
        // A fully transparent top-left pixel shows that rounding cut the corner away.
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
    }

    @Test
    public void chatTargetRowShowsTheNameAndSendsTheTarget() {
        KTChatUser target = new KTChatUser();
        target.name = "Ann";
        ChatTargetItem cell = new ChatTargetItem(host, target);
        show(cell);
        assertEquals("Ann", text(0, IdRes.itemTitle));
        row(0).findViewById(IdRes.actionButton).performClick();
        row(0).performClick();
        // The action button reports 1 and a tap on the row reports 2, both with the chat target as
        // payload.
        assertEquals("[1, 2]", codes.toString());
        assertEquals(Arrays.asList(target, target), sent);
        assertSame(target, cell.getData());
    }

    private CheckItem checkItem(int kind, int rank, int score) {
        CheckItem item = new CheckItem();
        item.kind = kind;
        item.rank = rank;
        // The title is built from the rank, so each row can be told apart by name.
        item.title = "player " + rank;
        item.score = score;
        return item;
    }

    @Test
    public void checkItemTicksAndUnticksAndTheHostDisablesIt() throws Exception {
        CheckItem item = checkItem(0, 1, 1234);
        item.iconUrl = image();
        // The third argument says whether the row is tickable and starts ticked; the fixed row
        // passes false and its checkbox is INVISIBLE.
        CheckItemAdapter cell = new CheckItemAdapter(host, item, true);
        CheckItemAdapter fixed = new CheckItemAdapter(host, checkItem(1, 3, 5), false);
        show(cell, fixed);
        assertEquals("player 1", text(0, IdRes.name));
        loaded(row(0).findViewById(IdRes.avatar), 100);
        CheckBox box = (CheckBox) row(0).findViewById(IdRes.checkBox);
        assertTrue(box.isChecked());
        row(0).performClick();
        assertFalse(box.isChecked());
        row(0).performClick();
        row(0).findViewById(IdRes.avatar).performClick();
        row(1).performClick();
        // Trace: the first row tap unticks and reports 0 with the cell, the second reports 0
        // again, the avatar tap reports 1 with the cell, and tapping the fixed row reports 2 with
        // its CheckItem rather than the cell.
        assertEquals("[0, 1, 0, 2]", codes.toString());
        assertEquals(Arrays.asList(cell, cell, cell, item), sent);
        assertEquals(View.INVISIBLE, row(1).findViewById(IdRes.checkBox).getVisibility());

        // Update code 1 marks the row done. After refresh its checkbox is disabled, the hint reads
        // Done and performClick returns false because no click is handled, so the code list stays
        // at four entries.
        cell.update(1, 0, null);
        refresh();
        assertFalse(row(0).findViewById(IdRes.checkBox).isEnabled());
        assertEquals("Done", text(0, IdRes.hint));
        assertFalse(row(0).performClick());
        assertEquals(4, codes.size());
        fixed.update(1, 0, null);
        refresh();
        assertEquals("Done", text(1, IdRes.hint));
    }

    @Test
    public void checkItemsShowRankBadgesRolesAndScoreUnits() {
        // Ranks 1 and 2 show a badge with a different centre colour each, ranks 3 and 4 show none.
        // Kind 2 adds the " (owner)" suffix, and kind 0 hides it.
        show(new CheckItemAdapter(host, checkItem(0, 1, 0), false), new CheckItemAdapter(host, checkItem(0, 2, 500), false),
                new CheckItemAdapter(host, checkItem(2, 3, 1234), false), new CheckItemAdapter(host, checkItem(0, 4, 15000), false));
        int[] badges = new int[4];
        String[] scores = new String[4];
        for (int i = 0; i < 4; i++) {
            ImageView badge = (ImageView) row(i).findViewById(IdRes.badge);
            badges[i] = badge.getVisibility() == View.VISIBLE ? centre(badge) : 0;
            scores[i] = text(i, IdRes.score);
        }
        assertEquals(Arrays.toString(new int[] {0xFFFFC107, 0xFF9E9E9E, 0, 0}), Arrays.toString(badges));
        // Scores: 0 is shown as 1 pts, 500 stays as it is, 1234 becomes 1.2 K with one decimal,
        // and 15000 becomes 15 K with no decimal.
        assertEquals("[1 pts, 500 pts, 1.2 K pts, 15 K pts]", Arrays.toString(scores));
        assertEquals(" (owner)", text(2, IdRes.nameSuffix));
        assertEquals(View.GONE, row(0).findViewById(IdRes.nameSuffix).getVisibility());
    }

    @Test
    public void circleAvatarShowsTheImageOrTheDefaultAvatarInAWhiteRing() throws Exception {
        show(new CircleAvatarAdapter(account("a", "Ann", image())), new CircleAvatarAdapter(account("b", "Bob", null)));
        loaded(row(0).findViewById(IdRes.circleAvatar), 100);
        // With no avatar URL the ring is drawn at once: the corner is transparent, the pixel one
        // in from the left edge on the middle row is the white ring, and the centre has the
        // default avatar colour.
        Bitmap ring = bitmap(row(1).findViewById(IdRes.circleAvatar));
        assertEquals(0, Color.alpha(ring.getPixel(0, 0)));
        assertEquals(Color.WHITE, ring.getPixel(1, ring.getHeight() / 2));
        assertEquals(DEFAULT_AVATAR, ring.getPixel(ring.getWidth() / 2, ring.getHeight() / 2));
    }

    @Test
    public void textCellsShowTheTextAndSendItOnTap() {
        show(new TextCell(host, "plain", 0), new ColorTextCell(host, "coloured"));
        assertEquals("plain", text(0, IdRes.textCellText));
        TextView coloured = (TextView) row(1).findViewById(IdRes.colorTextCellText);
        assertEquals("coloured", coloured.getText().toString());
        assertEquals(activity.getResources().getColor(ColorIds.highlightText), coloured.getCurrentTextColor());
        row(0).performClick();
        row(1).performClick();
        assertEquals("[1, 2]", codes.toString());
        assertEquals("[plain, coloured]", sent.toString());
    }

    @Test
    public void imageOnlyAndPreviewRowsShowTheImageOrTheDefaultAvatar() throws Exception {
        String url = image();
        show(new ImageOnlyAdapter(account("a", "Ann", url)), new ImageOnlyAdapter(account("b", "Bob", null)),
                new PreviewImageAdapter(new PreviewItem(url, Collections.singletonList(url))), new PreviewImageAdapter(new PreviewItem(null, null)));
        loaded(row(0).findViewById(IdRes.avatar), 100);
        assertEquals(DEFAULT_AVATAR, centre(row(1).findViewById(IdRes.avatar)));
        loaded(row(2).findViewById(IdRes.avatar), 100);
        assertEquals(DEFAULT_AVATAR, centre(row(3).findViewById(IdRes.avatar)));
        // The preview row's root carries a right padding of 8.
        assertEquals(8, row(2).findViewById(IdRes.previewRoot).getPaddingRight());
    }

    @Test
    public void messageRowShowsTheSenderAndABadgeOnlyForNewsWhileLoggedIn() throws Exception {
        server.accounts.register("bob", "pw1234");
        login("bob", "pw1234");
        AccountData ann = account("a", "Ann", image());
        // messageTime two hours back gives "2 hours ago". updateTime 1000 is later than the 900
        // passed to the cell, and with true as the last argument and a user logged in the badge
        // shows.
        ann.messageTime = System.currentTimeMillis() - 2 * 3600 * 1000L;
        ann.updateTime = 1000;
        MessageItem news = new MessageItem(ann, host, 900, true);
        show(news);
        assertEquals("Ann", text(0, IdRes.itemTitle));
        assertEquals("2 hours ago", text(0, IdRes.itemTime));
        loaded(row(0).findViewById(IdRes.itemIcon), 120);
        assertEquals(View.VISIBLE, row(0).findViewById(IdRes.badge).getVisibility());
        row(0).performClick();
        assertEquals("[1]", codes.toString());
        assertSame(ann, sent.get(0));

        // Keeps the row view to show that the list recycles it. The rebinding must clear the old
        // title, badge and image, so an account without an avatar shows PLACEHOLDER instead of the
        // previous red image.
        View reused = row(0);
        adapter.removeCell(news);
        adapter.addCell(new MessageItem(account("b", "Bob", null), host, 900, false));
        refresh();
        assertSame(reused, row(0));
        assertEquals("Bob", text(0, IdRes.itemTitle));
        assertEquals(View.GONE, row(0).findViewById(IdRes.badge).getVisibility());
        assertEquals(PLACEHOLDER, centre(row(0).findViewById(IdRes.itemIcon)));
        // Ends the session this test began.
        UserStore.logout();
    }

    @Test
    public void topicRowReusedForATopicWithoutAuthorShowsNoAuthor() throws Exception {
        Topic signed = new Topic();
        signed.content = "signed";
        signed.author = account("a", "Ann", image());
        TopicCell first = new TopicCell(host, signed);
        show(first);
        View reused = row(0);
        // Waits for the red avatar before the swap, so the later default colour shows that the
        // reused row's image was replaced.
        waitFor(() -> bitmap(reused.findViewById(IdRes.topicAvatar)) != null && centre(reused.findViewById(IdRes.topicAvatar)) == Color.RED);
        adapter.removeCell(first);
        Topic unsigned = new Topic();
        unsigned.content = "unsigned";
        adapter.addCell(new TopicCell(host, unsigned));
        refresh();
        assertSame(reused, row(0));
        // A topic without an author leaves the nickname empty and the avatar at the default;
        // without this reset the reused row would still show the first author.
        assertEquals("", text(0, IdRes.nickname));
        assertEquals(DEFAULT_AVATAR, centre(row(0).findViewById(IdRes.topicAvatar)));
    }

    @Test
    public void promotionShowsTheGameAndFiveThumbnailsAndOpensItsPage() throws Exception {
        TopicGroup game = new TopicGroup();
        game.name = "Tower";
        // Fifteen lines of text, so the collapsed view must be shorter than the bottom of line
        // index 14 until the expand button is tapped.
        game.content = "Build it high" + "\n.".repeat(14);
        game.iconUrl = image();
        game.url = "https://game.example/tower";
        game.images = new ArrayList<>();
        // Seven images are given, but the row shows only five thumbnails.
        for (int i = 0; i < 7; i++) {
            game.images.add(image());
        }
        show(new PromotionItem(game, host, 3));
        assertEquals("Tower", text(0, IdRes.itemTitle));
        TextView content = (TextView) row(0).findViewById(IdRes.itemContent);
        assertTrue(content.getHeight() < content.getLayout().getLineBottom(14));
        row(0).findViewById(IdRes.expandButton).performClick();
        waitFor(() -> content.getHeight() >= content.getLayout().getLineBottom(14));
        loaded(row(0).findViewById(IdRes.itemIcon), 120);
        LinearLayout thumbs = (LinearLayout) row(0).findViewById(IdRes.imageRow);
        assertEquals(5, thumbs.getChildCount());
        loaded(thumbs.getChildAt(4), 120);
        thumbs.getChildAt(4).performClick();
        // A thumbnail tap reports 1001 with that image's URL, here the fifth one.
        assertEquals("[1001]", codes.toString());
        assertEquals(game.images.get(4), sent.get(0));

        // The click area opens the game's URL with an ACTION_VIEW intent rather than reporting to
        // the host.
        row(0).findViewById(IdRes.clickArea).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(game.url, opened.getDataString());
    }

    @Test
    public void singleSelectKeepsOneRowTickedAcrossRecycledCells() throws Exception {
        SingleSelectItem ann = new SingleSelectItem(account("a", "Ann", image()));
        SingleSelectItem bob = new SingleSelectItem(account("b", "Bob", null));
        SingleSelectItem cid = new SingleSelectItem(account("c", "Cid", null));
        SingleSelectAdapter first = new SingleSelectAdapter(host, ann, false);
        // Only the middle row starts ticked.
        show(first, new SingleSelectAdapter(host, bob, true), new SingleSelectAdapter(host, cid, false));
        assertEquals("Ann", text(0, IdRes.name));
        loaded(row(0).findViewById(IdRes.avatar), 80);
        assertEquals(DEFAULT_AVATAR, centre(row(1).findViewById(IdRes.avatar)));
        row(2).performClick();
        row(2).performClick();
        // Tapping the last row moves the single tick to it, and a second tap on the ticked row
        // leaves it ticked.
        assertEquals("[false, false, true]", ticks(3));

        // After the first row is removed the rows shift and are rebound, and the tick still
        // follows the items: tapping the top row moves it there.
        adapter.removeCell(first);
        refresh();
        row(0).performClick();
        assertEquals("[true, false]", ticks(2));
        // Every report uses code 0 with a SingleSelectItem as payload, while CheckItemAdapter
        // sends the cell.
        assertEquals("[0, 0, 0]", codes.toString());
        assertEquals(Arrays.asList(bob, cid, bob), sent);
    }

    private String ticks(int rows) {
        boolean[] ticks = new boolean[rows];
        for (int i = 0; i < rows; i++) {
            // Reads the tick state of the first rows in row order, as a string for one comparison.
            ticks[i] = ((CheckBox) row(i).findViewById(IdRes.selectCheckBox)).isChecked();
        }
        return Arrays.toString(ticks);
    }

    @Test
    public void snsUserRowShowsBothNamesAndTheHostDisablesItsButton() throws Exception {
        // A demo SNS user is set and authorized, then fetched through the plugin callback; the
        // one-element array lets the anonymous callback hand the result back.
        KTSNS.setDemoUser("s1", "Ann on demo", null);
        KTSNS.authorize(activity, "demo", null);
        KTSNSUser[] user = new KTSNSUser[1];
        KTSNS.requestUserInfo(activity, "demo", new KTPluginExecutor.Callback() {
            @Override
            public void onExecutionSuccess(Object result) {
                user[0] = (KTSNSUser) result;
            }

            @Override
            public void onExecutionFailure(KTPluginError error) {
            }
        });
        waitFor(() -> user[0] != null);
        AccountData ann = account("a", "Ann", image());
        SnsUserAdapter cell = new SnsUserAdapter(host, ann, user[0]);
        show(cell);
        assertEquals("Ann", text(0, IdRes.name));
        assertEquals("Ann on demo", text(0, IdRes.nickname));
        assertEquals("Add", text(0, IdRes.actionButton));
        loaded(row(0).findViewById(IdRes.avatar), 100);
        row(0).findViewById(IdRes.avatar).performClick();
        row(0).findViewById(IdRes.actionButton).performClick();
        // The avatar tap reports 2 and the action button 1, both with the account as payload.
        assertEquals("[2, 1]", codes.toString());
        assertEquals(Arrays.asList(ann, ann), sent);

        // Update code 1 turns the button label to Done and stops it handling clicks, so no third
        // code is added.
        cell.update(1, 0, null);
        refresh();
        assertEquals("Done", text(0, IdRes.actionButton));
        assertFalse(row(0).findViewById(IdRes.actionButton).performClick());
        assertEquals(2, codes.size());
        // Logs out of every SNS the test authorized.
        KTSNS.logoutAll(activity);
    }
}
