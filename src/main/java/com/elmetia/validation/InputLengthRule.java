/*
 * Accepts text whose length lies between min and max, both inclusive. Example: min 6 and max 16
 * accept 6 and 16 characters but not 5 or 17.
 */
package com.elmetia.validation;

/** The text is min to max characters long. */
public class InputLengthRule implements InputRule {

    private final int min;

    private final int max;

    public InputLengthRule(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean isValid(String text) {
        // Counts UTF-16 chars without trimming; the text must not be null.
        return text.length() >= min && text.length() <= max;
    }
}
