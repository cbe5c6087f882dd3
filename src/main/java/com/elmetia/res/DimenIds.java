package com.elmetia.res;

/** The SDK's dimen resources, each the generated R constant of the same name. */
public final class DimenIds {

    private DimenIds() {
    }

    public static final int dialog_width = R.dimen.dialog_width;
    public static final int login_dialog_size = R.dimen.login_dialog_size;
}
