/*
 * Stand-in for the game that embeds the SDK: its activity starts the SDK through the game's JNI
 * bridge, and its two buttons open the SDK menu and the leaderboard, as the game's own do.
 */
package com.norleza.elmetia;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

public class GameActivity extends Activity {

    Button menuButton;

    Button leaderboardButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ElmeTiaJNI(this);
        setTitle("Hero Fight");
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        menuButton = new Button(this);
        menuButton.setText("Community");
        menuButton.setOnClickListener(v -> ElmeTiaJNI.showTPlay());
        screen.addView(menuButton);
        leaderboardButton = new Button(this);
        leaderboardButton.setText("Leaderboard");
        leaderboardButton.setOnClickListener(v -> ElmeTiaJNI.showKTLeaderBoard());
        screen.addView(leaderboardButton);
        setContentView(screen);
    }
}
