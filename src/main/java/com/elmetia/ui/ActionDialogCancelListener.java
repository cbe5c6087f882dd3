/*
 * A button listener that cancels its dialog, which runs the dialog's cancel listener, if any, and
 * dismisses it.
 */
package com.elmetia.ui;

import android.content.DialogInterface;

/** The cancel button of a DialogHelper dialog: it cancels the dialog. */
final class ActionDialogCancelListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
