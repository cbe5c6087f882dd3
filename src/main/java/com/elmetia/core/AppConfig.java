package com.elmetia.core;

/** Fixed values of the SDK. */
public final class AppConfig {

    /** Quality of the JPEG images the SDK uploads, 0 to 100. */
    public static int jpegQuality = 80;

    private AppConfig() {
    }
}
