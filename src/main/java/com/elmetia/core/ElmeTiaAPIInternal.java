/*
 * Groups callback interfaces for internal calls; the class cannot be instantiated.
 */
package com.elmetia.core;

import com.elmetia.open.KTError;

/** Listeners of the SDK's calls that the game does not see. */
public final class ElmeTiaAPIInternal {

    /**
     * Receives the outcome of a password reset, with the email it concerned and a KTError.
     */
    public interface OnResetPasswordListener {
        void onResetPasswordResult(boolean success, String email, KTError error);
    }

    private ElmeTiaAPIInternal() {
    }
}
