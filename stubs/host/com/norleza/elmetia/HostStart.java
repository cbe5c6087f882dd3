/*
 * Stand-in for starting the game: the README's start command runs this under Robolectric, with the
 * server stand-in on loopback. It opens the SDK menu, then the leaderboard (logging in through the
 * login dialog first), saves a PNG of each screen it opens under target/host/ and prints the
 * rankings the game receives (also kept in target/host/rankings.txt). Not part of the test run.
 */
package com.norleza.elmetia;

import static com.elmetia.testing.SdkTest.waitFor;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;

import com.elmetia.data.AppSettings;
import com.elmetia.res.IdRes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowElmeTiaJNI.class, qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostStart {

    private static final File OUT = new File("target/host");

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        server.apps.add("YOUR_APP_KEY", "YOUR_APP_SECRET");
        String hero = server.accounts.register("hero", "hero123").getString("user_id");
        String[] names = { "ann", "ben", "cara", "dan", "eve", "finn", "gus", "hana", "ivan", "jo", "kim" };
        for (int i = 0; i < names.length; i++) {
            JSONObject user = server.accounts.register(names[i], "pw" + i);
            if (i < 3) {
                server.topics.addTopic(user, "Who else is stuck on level " + (10 + i) + "?");
            }
            server.leaderboards.report("top_01", user.getString("user_id"), 3000 - 250 * i);
            if (i % 4 == 2) {
                server.leaderboards.befriend(hero, user.getString("user_id"));
            }
        }
        System.setProperty(ShadowElmeTiaJNI.SCORE_SETTING, "1700");

        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        waitFor(AppSettings::isLoaded);
        save(game.getWindow(), "1-game");
        game.menuButton.performClick();
        Dialog overlay = shownDialog();
        ListView topics = (ListView) overlay.findViewById(IdRes.topicList);
        waitFor(() -> topics.getAdapter() != null && topics.getAdapter().getCount() >= 3);
        save(overlay.getWindow(), "2-sdk-menu");
        overlay.findViewById(IdRes.close_button).performClick();

        game.leaderboardButton.performClick();
        Dialog login = shownDialog();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(IdRes.username_input)).setText("hero");
        ((EditText) login.findViewById(IdRes.password_input)).setText("hero123");
        save(login.getWindow(), "3-login");
        login.findViewById(IdRes.login_button).performClick();
        waitFor(() -> !login.isShowing());
        game.leaderboardButton.performClick();
        waitFor(() -> !ShadowElmeTiaJNI.printed.isEmpty());
        Files.write(new File(OUT, "rankings.txt").toPath(), ShadowElmeTiaJNI.printed);
        server.stop();
    }

    private static Dialog shownDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Lays the window's views out on the screen and writes them as target/host/NAME.png. */
    private static void save(Window window, String name) throws IOException {
        View view = window.getDecorView();
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        view.measure(MeasureSpec.makeMeasureSpec(screen.widthPixels, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(screen.heightPixels, MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        OUT.mkdirs();
        File file = new File(OUT, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
