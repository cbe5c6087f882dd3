/*
 * Gives every community test a logged-out start with two registered users, bob and ann, both with
 * password pw1234. It also offers helpers that drive the overlay's pages the way a user would.
 * openList, openDetail and top wait until the wanted page is on top and shown before returning it,
 * and row scrolls a list cell into view and returns its view. The menu helpers read the popup
 * through a private static field of MenuPopup. The image and photo helpers build real PNG bytes
 * with ImageIO, so the server and the pages get decodable images.
 */
package com.elmetia.publish;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.core.BaseCell;
import com.elmetia.core.CellAdapter;
import com.elmetia.core.model.PageUtils;
import com.elmetia.core.model.MenuPopup;
import com.elmetia.core.model.OverlayManager;
import com.elmetia.login.UserStore;
import com.elmetia.open.ElmeTia;
import com.elmetia.page.BaseEditPage;
import com.elmetia.res.IdRes;
import com.elmetia.testing.SdkTest;
import com.elmetia.widget.menu.MenuPopupWindow;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The community's pages as a user reaches them: two users of the server and helpers to drive the screen. */
public abstract class CommunityTest extends SdkTest {

    /**
     * Holds the record the server returned. Tests edit it in place, as with bob's avatar_url, to
     * change what the server serves.
     */
    protected JSONObject bob;

    protected JSONObject ann;

    @Before
    public void users() throws Exception {
        // Logs out first so a user saved by an earlier test doesn't carry over.
        UserStore.logout();
        bob = server.accounts.register("bob", "pw1234");
        ann = server.accounts.register("ann", "pw1234");
    }

    protected void login(String name) {
        login(name, "pw1234");
    }

    /** A small image kept by the server; its URL. */
    protected String image() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Written with java.awt rather than an Android Bitmap. The 8 by 8 size is what the profile
        // test checks the avatar's width against.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        return server.images.store(png.toByteArray());
    }

    /** Answers the photo activity the page started: the album with an image, or the camera with a bitmap. */
    protected void answerPhoto(boolean camera) throws Exception {
        // The camera result carries a 40 by 30 bitmap in the data extra.
        Intent result = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        if (!camera) {
            // The album result instead gives a content URI whose PNG bytes are registered with the
            // shadow content resolver, so the page reads the picked image through the resolver.
            Uri uri = Uri.parse("content://media/picked/1");
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
            shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
            result = new Intent().setData(uri);
        }
        answerPhoto(result);
        waitFor(() -> true);
    }

    /** The page on top of the overlay once it is of the class and shown. */
    protected <T extends BaseEditPage> T top(Class<T> type) {
        // All four checks are needed, because the page can be on top before its root view exists
        // or is shown.
        waitFor(() -> OverlayManager.getContentPanel() != null && type.isInstance(OverlayManager.getContentPanel().getTopPage())
                && OverlayManager.getContentPanel().getTopPage().getRootView() != null
                && OverlayManager.getContentPanel().getTopPage().getRootView().isShown());
        return type.cast(OverlayManager.getContentPanel().getTopPage());
    }

    protected LatestTopicsPage openList(int rows) {
        ElmeTia.show();
        LatestTopicsPage page = top(LatestTopicsPage.class);
        // Waits for at least rows cells. With 0 it returns as soon as the adapter exists, which
        // the empty-list test needs.
        waitFor(() -> adapter(page, IdRes.topicList) != null && adapter(page, IdRes.topicList).getCount() >= rows);
        return page;
    }

    /** Taps the list's topic at index; its detail once the replies are shown. */
    protected TopicDetailFragment openDetail(LatestTopicsPage list, int index) {
        click(row(list, IdRes.topicList, index), IdRes.topicFooter);
        TopicDetailFragment detail = top(TopicDetailFragment.class);
        // Waits until the header is built and either the end footer has text or more replies are
        // loading, meaning the first page of replies has answered.
        waitFor(() -> detail.topicHeader != null && (text(detail.endFooter, IdRes.footer_text).length() > 0
                || detail.getFooterView().findViewById(IdRes.loadingMoreView).getVisibility() == View.VISIBLE));
        return detail;
    }

    protected static ListView list(BaseEditPage page, int id) {
        return (ListView) page.getRootView().findViewById(id);
    }

    protected static CellAdapter adapter(BaseEditPage page, int id) {
        return CellAdapter.from(list(page, id));
    }

    /** The row of the list's cell at index, scrolled into view. */
    protected static View row(BaseEditPage page, int listId, int index) {
        ListView list = list(page, listId);
        BaseCell cell = (BaseCell) adapter(page, listId).getItem(index);
        // ListView positions count header views, so the index is shifted by them. For example,
        // index 0 under one header selects position 1.
        list.setSelection(index + list.getHeaderViewsCount());
        // The cell's view exists only after the list lays it out at the new selection.
        waitFor(() -> PageUtils.findCellView(list, cell) != null);
        return PageUtils.findCellView(list, cell);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void click(View root, int id) {
        // performClick returns true only when a click listener ran, so tapping a view that has
        // none fails here.
        assertTrue(root.findViewById(id).performClick());
        waitFor(() -> true);
    }

    protected static boolean menuShowing() throws Exception {
        // popupWindow is static, hence get(null). A null value means no popup has been made.
        Field field = MenuPopup.class.getDeclaredField("popupWindow");
        field.setAccessible(true);
        return field.get(null) != null && ((MenuPopupWindow) field.get(null)).isShowing();
    }

    /** The rows of the popup menu showing. */
    protected static ViewGroup menu() throws Exception {
        assertTrue(menuShowing());
        Field field = MenuPopup.class.getDeclaredField("popupWindow");
        field.setAccessible(true);
        return (ViewGroup) ((MenuPopupWindow) field.get(null)).getContentView().findViewById(IdRes.menu_list);
    }

    protected static String menuTitles() throws Exception {
        ArrayList<String> titles = new ArrayList<>();
        // menu() is called on each pass, so the popup must still be showing for every row read.
        for (int i = 0; i < menu().getChildCount(); i++) {
            titles.add(text(menu().getChildAt(i), IdRes.menu_item_title));
        }
        return titles.toString();
    }

    /** Picks the item of the popup menu showing. */
    protected static void pick(String title) throws Exception {
        ViewGroup items = menu();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (text(items.getChildAt(i), IdRes.menu_item_title).equals(title)) {
                items.getChildAt(i).performClick();
                waitFor(() -> true);
                return;
            }
        }
        // Reached only when no row has the title.
        throw new AssertionError("no item " + title);
    }

    /** Answers the latest dialog with its OK button. */
    protected static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(IdRes.alert_positive).performClick();
        waitFor(() -> true);
    }

    /** Asserts that each view shown under root lies whole inside the screen. */
    protected static void assertOnScreen(View root) {
        Rect rect = new Rect();
        // Views that are not shown pass. A shown view must have a global visible rect as big as
        // the view itself, so any clipping by the screen or a parent fails.
        assertTrue(!root.isShown() || root.getGlobalVisibleRect(rect) && rect.width() == root.getWidth()
                && rect.height() == root.getHeight());
        // Recurses through the whole tree. Children of hidden views pass too, because they also
        // fail isShown.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            assertOnScreen(((ViewGroup) root).getChildAt(i));
        }
    }

    protected static String toast() {
        // Returns the text of the latest toast shown.
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void idle() {
        // Runs the tasks queued on the main looper.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
