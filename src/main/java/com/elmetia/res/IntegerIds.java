/*
 * Copies integer ids from the R class so code can reach them through this class.
 */
package com.elmetia.res;

/** The SDK's integer resources, each the generated R constant of the same name. */
public final class IntegerIds {

    private IntegerIds() {
    }

    /**
     * The two dialog aspect values and the two login ratios are separate resources, each read from
     * its own id.
     */
    public static final int dialog_aspect_height = com.elmetia.res.R.integer.dialog_aspect_height;
    public static final int dialog_aspect_width = com.elmetia.res.R.integer.dialog_aspect_width;
    public static final int login_height_ratio = com.elmetia.res.R.integer.login_height_ratio;
    public static final int login_width_ratio = com.elmetia.res.R.integer.login_width_ratio;
}
