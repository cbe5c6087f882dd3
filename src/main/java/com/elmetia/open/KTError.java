/*
 * A plain error record. The constructor sets the three texts, while code and context are public
 * fields left at 0 and null until the creator assigns them.
 */
package com.elmetia.open;

/** Why a call failed: the server's code and description, and where it happened. */
public class KTError {

    public int code;

    public String description;

    public String failureReason;

    public String recoverySuggestion;

    public String context;

    public KTError(String description, String failureReason, String recoverySuggestion) {
        this.description = description;
        this.failureReason = failureReason;
        this.recoverySuggestion = recoverySuggestion;
    }
}
