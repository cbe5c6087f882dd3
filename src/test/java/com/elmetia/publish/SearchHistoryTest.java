/*
 * Checks the search history through its static save, load and clear calls on the Robolectric
 * application context. The helpers wrap each term in a SearchItem and read the loaded items back
 * as plain text in stored order.
 */
package com.elmetia.publish;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.elmetia.model.SearchItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void save(String term) {
        SearchItem item = new SearchItem();
        item.text = term;
        SearchHistory.saveHistory(context, item);
    }

    private ArrayList<String> terms() {
        ArrayList<String> terms = new ArrayList<>();
        for (Object item : SearchHistory.loadHistory(context))
            terms.add(((SearchItem) item).text);
        return terms;
    }

    @Test
    public void savesTermsOnceIgnoringCase() {
        save("Dragon");
        // Differs from the first term only in case, so the list keeps "Dragon" once, in its first
        // place.
        save("dragon");
        save("Sword");
        assertEquals(java.util.Arrays.asList("Dragon", "Sword"), terms());
    }

    @Test
    public void keepsTheTenNewestTermsAndClears() {
        for (int i = 0; i < 11; i++)
            save("term" + i);
        ArrayList<String> terms = terms();
        assertEquals(10, terms.size());
        // Eleven saves into ten places drop term0, the oldest, which leaves term1 first and term10
        // last.
        assertEquals("term1", terms.get(0));
        assertEquals("term10", terms.get(9));

        SearchHistory.clearHistory(context);
        assertEquals(0, terms().size());
    }
}
