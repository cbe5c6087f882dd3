package com.elmetia.core.model;

/** How FeatureFlags frames a page: its title bar. */
public class DialogOptions {

    public String title;

    public boolean showBack;
}
