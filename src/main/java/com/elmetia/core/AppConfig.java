/*
 * Static, changeable settings read by other parts, such as the JPEG quality KTChatHelper writes
 * picked chat images with.
 */
package com.elmetia.core;

/** Fixed values of the SDK. */
public final class AppConfig {

    /** Quality of the JPEG images the SDK uploads, 0 to 100. */
    public static int jpegQuality = 80;

    /** Sizes in pixels the list cells ask the server to scale their images to. */
    public static int iconSize = 120;

    public static int defaultSize = 100;

    public static int listSize = 80;

    /** Width and height, in pixels, of the avatars asked from the server. */
    public static int avatarSize = 96;

    public static int photoWidth = 640;

    public static int photoHeight = 640;

    private AppConfig() {
    }
}
