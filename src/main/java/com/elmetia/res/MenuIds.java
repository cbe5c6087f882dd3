/*
 * Copies menu ids from the R class so code can reach them through this class.
 */
package com.elmetia.res;

/** The SDK's menu resources, each the generated R constant of the same name. */
public final class MenuIds {

    private MenuIds() {
    }

    public static final int b = com.elmetia.res.R.menu.b;
    public static final int c = com.elmetia.res.R.menu.c;
    public static final int e = com.elmetia.res.R.menu.e;
    /**
     * Camel-case fields map to snake-case resources: itemMenu to R.menu.item_menu, and topicMenu
     * to R.menu.topic_menu.
     */
    public static final int itemMenu = com.elmetia.res.R.menu.item_menu;
    public static final int topicMenu = com.elmetia.res.R.menu.topic_menu;
}
