/*
 * Reads the default locale's country on every call, so a locale change applies without a restart;
 * the test is exact and case-sensitive.
 */
package com.elmetia.core;

import java.util.Locale;

/** The device's settings the SDK follows. */
public final class Settings {

    private Settings() {
    }

    /** 0 in China, 1 elsewhere: which social networks are offered. */
    public static int getRegion() {
        return "CN".equals(Locale.getDefault().getCountry()) ? 0 : 1;
    }
}
