/*
 * Wraps a text view with a list of validation rules and reports each edit to the tracker it has
 * joined. The field never enables or disables anything itself. isValid only reads the current text
 * against the rules, and the tracker calls it for every field whenever any field changes.
 */
package com.elmetia.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.elmetia.validation.InputRule;

import java.util.ArrayList;

/** An input checked by its rules on each edit; its tracker hears when it may have changed. */
public class InputField {

    private final TextView view;

    private final ArrayList<InputRule> rules = new ArrayList<InputRule>();

    private InputTracker tracker;

    public InputField(TextView view) {
        this.view = view;
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs once the Editable holds its new text, so a check started here sees the
                // edited value.
                refresh();
            }
        });
    }

    public void addRule(InputRule rule) {
        rules.add(rule);
    }

    /** Whether the text keeps every rule. */
    public boolean isValid() {
        String text = view.getText().toString();
        for (InputRule rule : rules) {
            // Stops at the first failing rule; with no rules added, any text, empty included, is
            // valid.
            if (!rule.isValid(text)) {
                return false;
            }
        }
        return true;
    }

    /** Checks the input again, as after an edit. */
    public void refresh() {
        // Before InputTracker.add has linked the field, edits trigger no check at all.
        if (tracker != null) {
            tracker.update();
        }
    }

    /**
     * Package-private: only InputTracker.add sets this, when it adopts the field.
     */
    void setTracker(InputTracker tracker) {
        this.tracker = tracker;
    }
}
