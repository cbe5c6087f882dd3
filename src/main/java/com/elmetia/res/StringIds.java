package com.elmetia.res;

/** The SDK's string resources, each the generated R constant of the same name. */
public final class StringIds {

    private StringIds() {
    }

    public static final int back = R.string.back;
    public static final int image_load_failed = R.string.image_load_failed;
    public static final int list_empty = R.string.list_empty;
    public static final int list_load_failed = R.string.list_load_failed;
    public static final int network_unavailable = R.string.network_unavailable;
}
