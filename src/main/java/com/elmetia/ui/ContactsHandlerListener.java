/*
 * A dialog button listener that sends an empty message with what 0 to the given handler, whichever
 * button it is attached to; it does not touch the dialog itself.
 */
package com.elmetia.ui;

import android.content.DialogInterface;
import android.os.Handler;

/** Declining the contacts: sends message 0 so the handler's owner can go on without them. */
final class ContactsHandlerListener implements DialogInterface.OnClickListener {

    private final Handler handler;

    ContactsHandlerListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.sendEmptyMessage(0);
    }
}
