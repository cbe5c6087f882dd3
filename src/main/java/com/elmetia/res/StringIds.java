package com.elmetia.res;

/** The SDK's string resources, each the generated R constant of the same name. */
public final class StringIds {

    private StringIds() {
    }

    public static final int actionDoneLabel = R.string.actionDoneLabel;
    public static final int actionLabel = R.string.actionLabel;
    public static final int back = R.string.back;
    public static final int bind_email = R.string.bind_email;
    public static final int bind_email_tip = R.string.bind_email_tip;
    public static final int bind_email_tip_bound = R.string.bind_email_tip_bound;
    public static final int cancel = R.string.cancel;
    public static final int countFormat = R.string.countFormat;
    public static final int email_hint = R.string.email_hint;
    public static final int email_invalid = R.string.email_invalid;
    public static final int image_load_failed = R.string.image_load_failed;
    public static final int list_empty = R.string.list_empty;
    public static final int list_load_failed = R.string.list_load_failed;
    public static final int login_title = R.string.login_title;
    public static final int logout = R.string.logout;
    public static final int network_unavailable = R.string.network_unavailable;
    public static final int new_password_hint = R.string.new_password_hint;
    public static final int nickname_hint = R.string.nickname_hint;
    public static final int nickname_tip = R.string.nickname_tip;
    public static final int ok = R.string.ok;
    public static final int old_password_hint = R.string.old_password_hint;
    public static final int password_hint = R.string.password_hint;
    public static final int password_invalid_chars = R.string.password_invalid_chars;
    public static final int password_length_format = R.string.password_length_format;
    public static final int password_title = R.string.password_title;
    public static final int password_unchanged = R.string.password_unchanged;
    public static final int pickAlbum = R.string.pickAlbum;
    public static final int pickCamera = R.string.pickCamera;
    public static final int roleSuffix = R.string.roleSuffix;
    public static final int save_success = R.string.save_success;
    public static final int set_nickname = R.string.set_nickname;
    public static final int unitOne = R.string.unitOne;
    public static final int unitThousand = R.string.unitThousand;
}
