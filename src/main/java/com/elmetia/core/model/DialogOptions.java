package com.elmetia.core.model;

import android.view.View;

import java.util.ArrayList;

/** How FeatureFlags frames a page: its title bar. */
public class DialogOptions {

    public String title;

    public boolean showBack;

    /** The user may leave the page from its title bar: it gets a back button. */
    public boolean cancelable;

    /** Image buttons at the title bar's end: drawable ids and their click listeners. */
    public final ArrayList<Object[]> buttons = new ArrayList<Object[]>();

    public void addButton(int drawableId, View.OnClickListener listener) {
        buttons.add(new Object[] { drawableId, listener });
    }
}
