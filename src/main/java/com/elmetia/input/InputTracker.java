/*
 * Ties several input fields to one view whose enabled state follows their combined validity. add
 * links each field back to this tracker so its edits call update. Nothing is checked until start,
 * and after stop the view keeps whatever state it last had.
 */
package com.elmetia.input;

import android.view.View;

import java.util.ArrayList;

/** Enables its view (a submit button) only while every field it tracks is valid. */
public class InputTracker {

    private final View view;

    private final ArrayList<InputField> fields = new ArrayList<InputField>();

    private boolean started;

    public InputTracker(View view) {
        this.view = view;
    }

    public void add(InputField field) {
        fields.add(field);
        field.setTracker(this);
    }

    /** Checks the fields now and after each of their edits. */
    public void start() {
        started = true;
        update();
    }

    /** Stops checking the fields. */
    public void stop() {
        started = false;
    }

    void update() {
        if (!started) {
            return;
        }
        boolean valid = true;
        for (InputField field : fields) {
            // Uses &= rather than an early return, so every field's rules run; with no fields,
            // valid stays true and the view is enabled.
            valid &= field.isValid();
        }
        view.setEnabled(valid);
    }
}
