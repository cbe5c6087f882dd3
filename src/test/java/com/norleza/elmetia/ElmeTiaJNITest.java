/*
 * Drives the game-facing ElmeTiaJNI entry points with the native side shadowed. Before each test
 * the SDK restarts under the YOUR_APP_KEY app with a score of 700 and a registered hero account.
 * What the game would receive is read from printed. The tests cover startup, the overlay and its
 * network toast, the login prompt, the leaderboard rankings handed back, and failures that must
 * hand nothing over.
 */
package com.norleza.elmetia;

import static com.norleza.elmetia.ShadowElmeTiaJNI.printed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.elmetia.core.model.OverlayManager;
import com.elmetia.data.AppSettings;
import com.elmetia.login.LoginDialog;
import com.elmetia.login.UserStore;
import com.elmetia.res.IdRes;
import com.elmetia.testing.SdkTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@Config(shadows = ShadowElmeTiaJNI.class)
public class ElmeTiaJNITest extends SdkTest {

    /**
     * Holds the user id the server gave the hero account.
     */
    private String hero;

    @Before
    public void startTheGame() throws Exception {
        // Ensures each test starts logged out and sees only its own printed lines.
        UserStore.logout();
        printed.clear();
        System.setProperty(ShadowElmeTiaJNI.SCORE_SETTING, "700");
        server.apps.add("YOUR_APP_KEY", "YOUR_APP_SECRET").put("app_name", "Hero Fight");
        new ElmeTiaJNI(activity);
        waitFor(AppSettings::isLoaded);
        hero = server.accounts.register("hero", "pw1234").getString("user_id");
    }

    private void logIn() {
        login("hero", "pw1234");
    }

    private static Dialog shownDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void startReachesTheServerWithTheGamesAppKey() {
        assertEquals("Hero Fight", AppSettings.appName);
    }

    @Test
    public void showTPlayOpensTheOverlayWhenEnabledElseToastsFromTheGameThread() throws Exception {
        ElmeTiaJNI.showTPlay();
        assertTrue(shownDialog().findViewById(IdRes.header_bar).isShown());
        OverlayManager.dismiss();
        // Registering the key again with another secret makes the next start fail, so both calls
        // toast instead of opening.
        server.apps.add("YOUR_APP_KEY", "refused");
        new ElmeTiaJNI(activity);
        // Even when called from another thread, the toast shows once waitFor idles the main
        // looper.
        Thread game = new Thread(ElmeTiaJNI::showTPlay);
        game.start();
        game.join();
        waitForToast("请检测设置网络是否可用");
        ShadowToast.reset();
        ElmeTiaJNI.showKTLeaderBoard();
        waitForToast("请检测设置网络是否可用");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theLeaderboardAsksALoggedOutPlayerToLogIn() {
        ElmeTiaJNI.showKTLeaderBoard();
        assertTrue(shownDialog() instanceof LoginDialog);
        assertEquals("请先登录社区平台", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLeaderboardReportsTheScoreAndHandsTheRankingsToTheGame() throws Exception {
        String[] ids = new String[12];
        for (int i = 1; i <= 11; i++) {
            ids[i] = server.accounts.register("p" + i, "pw").getString("user_id");
            server.leaderboards.report("top_01", ids[i], 100 * i);
        }
        logIn();
        ElmeTiaJNI.showKTLeaderBoard();
        waitFor(() -> printed.size() == 13);
        // p11 to p8 take #1 to #4, and p7's 700 ranks above hero's equal 700, so hero is #6 and p3
        // with 300 is #10.
        assertEquals("global: #6 hero 700", printed.get(5));
        assertEquals("global: #10 p3 300", printed.get(9));
        // Without friends, hero is the only friend and there is no top friend.
        assertEquals("[me: #6 hero 700, friends: #1 hero 700, top friend: none]", printed.subList(10, 13).toString());

        server.leaderboards.befriend(hero, ids[9]);
        server.leaderboards.befriend(hero, ids[2]);
        printed.clear();
        ElmeTiaJNI.showKTLeaderBoard();
        ElmeTiaJNI.showKTLeaderBoard();
        // With two friends each call hands over 15 lines (ten global, me, three friends and the
        // top friend), so the last five belong to the second call.
        waitFor(() -> printed.size() == 30);
        assertEquals("[me: #6 hero 700, friends: #1 p9 900, friends: #2 hero 700, friends: #3 p2 200, "
                + "top friend: #1 p9 900]", printed.subList(25, 30).toString());
    }

    @Test
    public void aScoreOfZeroOrAFailedStepToastsAndHandsNothingToTheGame() throws Exception {
        logIn();
        System.setProperty(ShadowElmeTiaJNI.SCORE_SETTING, "0");
        ElmeTiaJNI.showKTLeaderBoard();
        waitForToast("数据有误，可检测网络是否可用，或稍候重试");
        // A zero score is not reported.
        assertNull(server.leaderboards.score("top_01", hero));

        System.setProperty(ShadowElmeTiaJNI.SCORE_SETTING, "700");
        ElmeTiaJNI.showKTLeaderBoard();
        // Polls in 10 ms steps for up to five seconds without idling the looper, so the answer is
        // still unhandled when the secret changes.
        for (int i = 0; i < 500 && server.leaderboards.score("top_01", hero) == null; i++) {
            Thread.sleep(10); // the report is in; its answer waits on the main looper
        }
        server.apps.add("YOUR_APP_KEY", "changed");
        waitForToast("unknown app or wrong secret");
        // The failing step toasts the server's message and hands nothing to the game.
        assertTrue(printed.isEmpty());
    }
}
