package com.elmetia.res;

/** The SDK's id resources, each the generated R constant of the same name. */
public final class IdRes {

    private IdRes() {
    }

    public static final int close_button = R.id.close_button;
    public static final int content_panel = R.id.content_panel;
    public static final int header_bar = R.id.header_bar;
}
