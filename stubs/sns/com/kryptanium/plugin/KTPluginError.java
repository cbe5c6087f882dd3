// Stand-in for the outside SNS plugin SDK: the error a plugin call fails with.
package com.kryptanium.plugin;

/** Why a plugin call failed. */
public class KTPluginError {
    public int code;
    public String description;
    public String failureReason;
    public String recoverySuggestion;

    public KTPluginError(int code, String description, String failureReason,
                         String recoverySuggestion) {
        this.code = code;
        this.description = description;
        this.failureReason = failureReason;
        this.recoverySuggestion = recoverySuggestion;
    }

    @Override
    public String toString() {
        return "KTPluginError " + code + ": " + description;
    }
}
