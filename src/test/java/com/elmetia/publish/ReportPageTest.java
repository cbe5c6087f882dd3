/*
 * Reports a topic from the list's menu. The report page lists the reasons, submit stays disabled
 * until one is chosen, and the done page returns to the same list.
 */
package com.elmetia.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elmetia.res.IdRes;

import org.junit.Test;

public class ReportPageTest extends CommunityTest {

    @Test
    public void aTopicIsReportedWithTheReasonChosenAndTheDonePageGoesBack() throws Exception {
        long topic = server.topics.addTopic(bob, "spam spam");
        login("ann");
        LatestTopicsPage list = openList(1);
        click(row(list, IdRes.topicList, 0), IdRes.topicReplyButton);
        pick("Report");
        ReportPage report = top(ReportPage.class);
        View submit = report.getRootView().findViewById(IdRes.submit);
        // Three reasons, the same count ElmeTiaTest expects in the app's settings.
        assertEquals(3, list(report, IdRes.reasonList).getChildCount());
        assertEquals("Abuse", text(list(report, IdRes.reasonList).getChildAt(1), IdRes.reasonLabel));
        assertFalse(submit.isEnabled());

        list(report, IdRes.reasonList).getChildAt(1).performClick();
        assertTrue(submit.isEnabled());
        submit.performClick();
        top(ReportDonePage.class);
        // Choosing the row at index 1 records reason 2, one more than the index, together with the
        // topic id and ann's user id.
        assertEquals("[topic " + topic + " 2 " + ann.getString("user_id") + "]", server.topics.reports().toString());
        // The report page is released once the done page is shown.
        assertTrue(report.isReleased());
        click(top(ReportDonePage.class).getRootView(), IdRes.doneButton);
        assertEquals(list, top(LatestTopicsPage.class));
    }
}
