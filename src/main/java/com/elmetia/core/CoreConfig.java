/*
 * Process-wide switches kept as plain static fields that other code reads; they can change at run
 * time and are not saved.
 */
package com.elmetia.core;

/** Which of the SDK's modules this build offers. */
public final class CoreConfig {

    /** The SDK's pages may open (the publish entries check it). */
    public static boolean enabled = true;

    /** A share target that can invite friends invites them instead of posting. */
    public static boolean snsInviteEnabled = true;

    /** The community module (1000). */
    public static boolean primaryModuleEnabled = true;

    /** The module 1002. */
    public static boolean secondaryModuleEnabled = false;

    private CoreConfig() {
    }
}
