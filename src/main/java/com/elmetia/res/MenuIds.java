package com.elmetia.res;

/** The SDK's menu resources, each the generated R constant of the same name. */
public final class MenuIds {

    private MenuIds() {
    }

    public static final int itemMenu = R.menu.item_menu;
    public static final int topicMenu = R.menu.topic_menu;
}
