package com.elmetia.core;

/** State of the SDK while it runs. */
public final class CoreState {

    private static final CoreState instance = new CoreState();

    /** Set once the overlay has been shown. */
    public static boolean overlayShown;

    private boolean overlayVisible;

    private CoreState() {
    }

    public static CoreState getInstance() {
        return instance;
    }

    public void setOverlayVisible(boolean visible) {
        overlayVisible = visible;
    }
}
