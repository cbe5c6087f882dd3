/*
 * Binds a ten-character limit to an EditText and a counter view. The test checks the counter's
 * number and color and the user-action events that each edit posts.
 */
package com.elmetia.ui;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.elmetia.testing.SdkTest;
import com.kryptanium.event.EventCenter;

import java.util.ArrayList;
import java.util.Observer;

import org.junit.Test;

public class TextLimitHintTest extends SdkTest {

    @Test
    public void theCounterShowsWhatIsLeftRedPastTheLimitAndEachEditIsAUserAction() {
        EditText edit = new EditText(activity);
        TextView counter = new TextView(activity);
        edit.setText("twelve chars");
        new TextLimitHint(activity).bindLimit(null, edit, counter, 10);
        Spanned shown = (Spanned) counter.getText();
        // Twelve characters against a limit of 10 show 2, colored opaque red, 0xFFFF0000, from the
        // first character.
        assertEquals("2 " + 0xFFFF0000, shown + " " + shown.getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());

        ArrayList<String> actions = new ArrayList<>();
        Observer observer = (o, event) -> actions.add("action");
        EventCenter.addObserver(observer, "kt.useraction");
        edit.setText("abc");
        edit.setText("abcdefghijklmnop");
        EventCenter.removeObserver(observer);
        // The 16-letter text is cut to the ten-character limit, leaving 0, and each of the two
        // setText calls posts one event.
        assertEquals("0 abcdefghij [action, action]", counter.getText() + " " + edit.getText() + " " + actions);
    }
}
