/*
 * Told by a YoMoveImage of a tap, or of a long enough vertical drag, so the owner can close the
 * image.
 */
package com.elmetia.widget;

/** Hears a {@link YoMoveImage} asking to be closed. */
public interface ImageMoveListener {

    void onDismiss();
}
