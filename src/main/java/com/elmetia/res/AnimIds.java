/*
 * Copies one anim id from the R class; the camel-case name maps to R.anim.favorite_toggle.
 */
package com.elmetia.res;

/** The SDK's anim resources, each the generated R constant of the same name. */
public final class AnimIds {

    private AnimIds() {
    }

    public static final int favoriteToggle = com.elmetia.res.R.anim.favorite_toggle;
}
