package com.elmetia.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.MenuItem;

import com.elmetia.model.SearchItem;
import com.elmetia.widget.menu.MenuItemListener;
import com.elmetia.widget.menu.MenuPopupWindow;

import java.util.ArrayList;

import org.junit.Test;

public class SearchSuggestionTest extends CommunityTest {

    static boolean showing() {
        try {
            return menuShowing();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aKeywordShowsTwoHistoryTermsThenNewTitlesAndAnEmptyOneCloses() throws Exception {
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
        TopicActions.shareTopicImage(list.getRootView(), list, "game", listener);
        waitFor(SearchSuggestionTest::showing);
        assertEquals("[game night, games, game 2, game 1]", menuTitles());
        pick("game 2");
        assertEquals("[game 2]", picked.toString());

        TopicActions.shareTopicImage(list.getRootView(), list, "game", listener);
        waitFor(SearchSuggestionTest::showing);
        TopicActions.shareTopicImage(list.getRootView(), list, "", listener);
        assertFalse(menuShowing());
    }
}
