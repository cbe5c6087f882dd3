package com.elmetia.res;

/** The SDK's menu resources, each the generated R constant of the same name. */
public final class MenuIds {

    private MenuIds() {
    }

    public static final int b = R.menu.b;
    public static final int c = R.menu.c;
    public static final int e = R.menu.e;
}
