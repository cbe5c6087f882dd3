/*
 * Copies three color ids from the R class so code can reach them through this class.
 */
package com.elmetia.res;

/** The SDK's color resources, each the generated R constant of the same name. */
public final class ColorIds {

    private ColorIds() {
    }

    public static final int highlightText = com.elmetia.res.R.color.highlightText;
    public static final int nickname = com.elmetia.res.R.color.nickname;
    /**
     * Shares its resource name with the field, as do the two above.
     */
    public static final int vipNickname = com.elmetia.res.R.color.vipNickname;
}
