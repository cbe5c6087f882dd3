/*
 * Builds and immediately shows KTAlertDialog variants, wiring each button to a listener from this
 * package. Each builder fixes which actions the buttons take; the int arguments are string
 * resource ids read through the context.
 */
package com.elmetia.ui;

import com.elmetia.res.StringIds;

import com.elmetia.res.LayoutIds;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.elmetia.page.BaseEditPage;
import com.elmetia.widget.KTAlertDialog;

/**
 * Helper class to generate some common dialogs
 * 
 */
public class DialogHelper
{

    /**
     * Not cancelable, so the user must choose. One button opens location settings through the
     * page; the other stores a per-user skip flag and calls skipLocation, which requires page to
     * be an LbsPage.
     */
    public static void showChoiceDialog(Context cxt, BaseEditPage page, int theme, int title, int positive, int negative)
    {
        final KTAlertDialog dialog = new KTAlertDialog(cxt, theme);
        dialog.setMessage(cxt.getString(title));
        dialog.setCancelable(false);
        // The string passed as positive labels the negative button, and the one passed as negative
        // labels the positive button.
        dialog.setNegativeButton(cxt.getString(positive),
            new LocationSettingsOkListener(page, cxt));
        dialog.setPositiveButton(cxt.getString(negative),
            new LocationSkipListener(cxt, page));
        dialog.show();
    }

    /**
     * Contacts variant of showChoiceDialog: one button goes to ContactsHandlerListener, and the
     * other stores the per-user contacts flag and sends message 1 to handler.
     */
    public static void showChoiceDialogWithHandler(Context cxt, BaseEditPage page, int theme, int title, int positive,
            int negative, Handler handler)
    {
        final KTAlertDialog dialog = new KTAlertDialog(cxt, theme);
        dialog.setCancelable(false);
        dialog.setMessage(cxt.getString(title));
        dialog.setNegativeButton(cxt.getString(positive), new ContactsHandlerListener(handler));
        dialog.setPositiveButton(cxt.getString(negative), new ContactsEnableListener(cxt, handler));
        dialog.show();
    }

    /**
     * Message and title are set only when non-empty, and the second button, labelled cancelTxt, is
     * added only when cancelable is true.
     */
    public static void showMessageDialog(Context ctx, String title, String message, int confirmTxt, int cancelTxt,
            DialogInterface.OnClickListener lis, boolean cancelable)
    {
        final KTAlertDialog builder = new KTAlertDialog(ctx, LayoutIds.alert_dialog);
        if (message != null && message.length() > 0) {
            builder.setMessage(message);
        }

        if (title != null && title.length() > 0) {
            builder.setTitle(title);
        }
        builder.setPositiveButton(ctx.getString(confirmTxt), lis);
        if (cancelable) {
            builder.setNegativeButton(ctx.getString(cancelTxt),
                new MessageDialogCancelListener());
        }
        builder.show();
    }

    /**
     * Same shape as showMessageDialog, but with the fixed ok and cancel strings.
     */
    public static void showSimpleDialog(Context ctx, String title, String msg, DialogInterface.OnClickListener lis, boolean cancelable)
    {

        final KTAlertDialog dialog = new KTAlertDialog(ctx, LayoutIds.alert_dialog);
        if (msg != null && msg.length() > 0) {
            dialog.setMessage(msg);
        }

        if (title != null && title.length() > 0) {
            dialog.setTitle(title);
        }

        dialog.setPositiveButton(ctx.getString(StringIds.ok), lis);

        if (cancelable) {
            dialog.setNegativeButton(ctx.getString(StringIds.cancel),
                new SimpleDialogCancelListener());
        }

        dialog.show();

    }

    /**
     * One button retries by opening location settings through the page; the other is wired to
     * ActionDialogCancelListener.
     */
    public static void showActionDialog(Context cxt, BaseEditPage page, int theme, int title, int positive, int negative)
    {
        final KTAlertDialog dialog = new KTAlertDialog(cxt, theme);
        dialog.setMessage(cxt.getString(title));
        dialog.setNegativeButton(cxt.getString(positive),
            new LocationSettingsRetryListener(page, cxt));
        dialog.setPositiveButton(cxt.getString(negative),
            new ActionDialogCancelListener());
        dialog.show();

    }
}
