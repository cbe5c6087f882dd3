/*
 * The single abstract method makes this a functional interface, so rules can be lambdas, as
 * email() is.
 */
package com.elmetia.validation;

import android.util.Patterns;

/** A rule an input's text must keep. */
public interface InputRule {

    boolean isValid(String text);

    /** An email address. */
    static InputRule email() {
        // Matches the whole text against Android's email pattern, so surrounding spaces fail.
        return text -> Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
