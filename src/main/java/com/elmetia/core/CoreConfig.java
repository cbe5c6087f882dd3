package com.elmetia.core;

/** Which of the SDK's modules this build offers. */
public final class CoreConfig {

    /** The community module (1000). */
    public static boolean primaryModuleEnabled = true;

    /** The module 1002. */
    public static boolean secondaryModuleEnabled = false;

    private CoreConfig() {
    }
}
