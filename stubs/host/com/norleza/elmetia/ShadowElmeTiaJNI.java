/*
 * Stand-in for the game's native code behind ElmeTiaJNI, as a Robolectric shadow: the hero's fight
 * score comes from the setting HERO_FIGHT_SCORE (a system property), and the ranking scene prints
 * the rankings it receives, one line per user, keeping the lines it printed.
 */
package com.norleza.elmetia;

import com.elmetia.open.KTUser;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ElmeTiaJNI.class)
public class ShadowElmeTiaJNI {

    public static final String SCORE_SETTING = "HERO_FIGHT_SCORE";

    public static final List<String> printed = new ArrayList<>();

    @Implementation
    protected static int getHeroFightScore() {
        return Integer.getInteger(SCORE_SETTING, 0);
    }

    @Implementation
    protected static void createRankingScene(ArrayList globalRanking, KTUser myRanking, ArrayList friendRanking,
            KTUser myfriend) {
        for (Object user : globalRanking) {
            print("global", (KTUser) user);
        }
        print("me", myRanking);
        for (Object user : friendRanking) {
            print("friends", (KTUser) user);
        }
        print("top friend", myfriend);
    }

    private static void print(String ranking, KTUser user) {
        String line = ranking + ": " + (user == null ? "none"
                : "#" + user.getRank() + " " + user.getNickname() + " " + user.getScore());
        printed.add(line);
        System.out.println(line);
    }
}
