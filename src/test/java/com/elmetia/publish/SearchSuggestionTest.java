/*
 * Drives the search suggestion popup from a list's title bar. History is reset to four terms and
 * four topics are added. The suggestions for "game" are then checked for their order, their
 * placement under the bar and one-line rows. The test also checks that the picked item reaches the
 * listener and that an empty keyword closes the popup.
 */
package com.elmetia.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.elmetia.model.SearchItem;
import com.elmetia.res.IdRes;
import com.elmetia.widget.menu.MenuItemListener;
import com.elmetia.widget.menu.MenuPopupWindow;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

public class SearchSuggestionTest extends CommunityTest {

    /**
     * Lets menuShowing, which can throw a checked exception, serve as a waitFor condition; any
     * exception fails the test as an AssertionError.
     */
    static boolean showing() {
        try {
            return menuShowing();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aKeywordShowsTwoHistoryTermsThenNewTitlesAndAnEmptyOneCloses() throws Exception {
        // Clearing first leaves only these four terms in the history.
        SearchHistory.clearHistory(activity);
        for (String text : new String[] { "game night", "games", "gamer", "cards" }) {
            SearchItem item = new SearchItem();
            item.text = text;
            SearchHistory.saveHistory(activity, item);
        }
        for (String title : new String[] { "game 1", "game 2", "puzzle", "games" }) {
            server.topics.addTopic(bob, title + "\nbody");
        }
        LatestTopicsPage list = openList(4);
        ArrayList<String> picked = new ArrayList<>();
        MenuItemListener listener = new MenuItemListener() {
            @Override
            public void onMenuItemClick(MenuPopupWindow popup, MenuItem item) {
                picked.add(item.getTitle().toString());
            }

            @Override
            public void onMenuDismissed(MenuPopupWindow popup) {
            }
        };
        View bar = list.getTitleBar();
        TopicActions.showSearchSuggestions(bar, list, "game", listener);
        waitFor(SearchSuggestionTest::showing);
        // Only two history terms appear, though "gamer" also matches, and they are followed by the
        // matching titles newest first; the title "games" adds no second entry.
        assertEquals("[game night, games, game 2, game 1]", menuTitles());
        int[] under = new int[2];
        int[] at = new int[2];
        bar.getLocationOnScreen(under);
        menu().getLocationOnScreen(at);
        // The popup must start at or below the bar's bottom edge and end within the screen width.
        assertTrue(at[1] >= under[1] + bar.getHeight() && at[0] >= 0);
        assertTrue(at[0] + menu().getWidth() <= activity.getResources().getDisplayMetrics().widthPixels);
        for (int i = 0; i < menu().getChildCount(); i++) {
            assertEquals(1, ((TextView) menu().getChildAt(i).findViewById(IdRes.menu_item_title)).getLineCount());
        }
        pick("game 2");
        assertEquals("[game 2]", picked.toString());

        TopicActions.showSearchSuggestions(list.getRootView(), list, "game", listener);
        waitFor(SearchSuggestionTest::showing);
        // An empty keyword closes the open menu, and this is checked at once without waiting.
        TopicActions.showSearchSuggestions(list.getRootView(), list, "", listener);
        assertFalse(menuShowing());
    }
}
