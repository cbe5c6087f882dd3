/*
 * Data of a message's media: its server url, its local path and a download status, plus a duration
 * for a voice.
 */
package com.elmetia.chat;

/** The image or voice of a message: its server URL and the local file it is kept in. */
public class KTChatMedia {

    public final int STATUS_DOWNLOAD_DEFAULT = 0;

    public final int STATUS_DOWNLOADED = 1;

    /** The local file; for a received message the file it is downloaded to. */
    public String path;

    /**
     * A second local path beside path, kept apart from it.
     */
    public String largeImagePath;

    /** Where the server keeps it, or null before it is sent. */
    public String url;

    /** A voice message's length in ms. */
    public long duration;

    /** STATUS_DOWNLOAD_DEFAULT until the local file exists, then STATUS_DOWNLOADED. */
    public int status;
}
