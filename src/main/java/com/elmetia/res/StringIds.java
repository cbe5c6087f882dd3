package com.elmetia.res;

/** The SDK's string resources, each the generated R constant of the same name. */
public final class StringIds {

    private StringIds() {
    }

    public static final int A = com.elmetia.res.R.string.A;
    public static final int L = com.elmetia.res.R.string.L;
    public static final int R = com.elmetia.res.R.string.R;
    public static final int actionDoneLabel = com.elmetia.res.R.string.actionDoneLabel;
    public static final int actionLabel = com.elmetia.res.R.string.actionLabel;
    public static final int bT = com.elmetia.res.R.string.bT;
    public static final int back = com.elmetia.res.R.string.back;
    public static final int bind_email = com.elmetia.res.R.string.bind_email;
    public static final int bind_email_tip = com.elmetia.res.R.string.bind_email_tip;
    public static final int bind_email_tip_bound = com.elmetia.res.R.string.bind_email_tip_bound;
    public static final int by = com.elmetia.res.R.string.by;
    public static final int cancel = com.elmetia.res.R.string.cancel;
    public static final int chat_profile_title = com.elmetia.res.R.string.chat_profile_title;
    public static final int chat_release_to_cancel = com.elmetia.res.R.string.chat_release_to_cancel;
    public static final int chat_seconds = com.elmetia.res.R.string.chat_seconds;
    public static final int chat_too_short = com.elmetia.res.R.string.chat_too_short;
    public static final int chat_voice_length = com.elmetia.res.R.string.chat_voice_length;
    public static final int chat_voice_playing = com.elmetia.res.R.string.chat_voice_playing;
    public static final int countFormat = com.elmetia.res.R.string.countFormat;
    public static final int dM = com.elmetia.res.R.string.dM;
    public static final int dY = com.elmetia.res.R.string.dY;
    public static final int eY = com.elmetia.res.R.string.eY;
    public static final int email_hint = com.elmetia.res.R.string.email_hint;
    public static final int email_invalid = com.elmetia.res.R.string.email_invalid;
    public static final int er = com.elmetia.res.R.string.er;
    public static final int es = com.elmetia.res.R.string.es;
    public static final int gF = com.elmetia.res.R.string.gF;
    public static final int ga = com.elmetia.res.R.string.ga;
    public static final int gm = com.elmetia.res.R.string.gm;
    public static final int gp = com.elmetia.res.R.string.gp;
    public static final int image_load_failed = com.elmetia.res.R.string.image_load_failed;
    public static final int list_empty = com.elmetia.res.R.string.list_empty;
    public static final int list_load_failed = com.elmetia.res.R.string.list_load_failed;
    public static final int login_title = com.elmetia.res.R.string.login_title;
    public static final int logout = com.elmetia.res.R.string.logout;
    public static final int n = com.elmetia.res.R.string.n;
    public static final int network_unavailable = com.elmetia.res.R.string.network_unavailable;
    public static final int new_password_hint = com.elmetia.res.R.string.new_password_hint;
    public static final int nickname_hint = com.elmetia.res.R.string.nickname_hint;
    public static final int nickname_tip = com.elmetia.res.R.string.nickname_tip;
    public static final int ok = com.elmetia.res.R.string.ok;
    public static final int old_password_hint = com.elmetia.res.R.string.old_password_hint;
    public static final int password_hint = com.elmetia.res.R.string.password_hint;
    public static final int password_invalid_chars = com.elmetia.res.R.string.password_invalid_chars;
    public static final int password_length_format = com.elmetia.res.R.string.password_length_format;
    public static final int password_title = com.elmetia.res.R.string.password_title;
    public static final int password_unchanged = com.elmetia.res.R.string.password_unchanged;
    public static final int pickAlbum = com.elmetia.res.R.string.pickAlbum;
    public static final int pickCamera = com.elmetia.res.R.string.pickCamera;
    public static final int roleSuffix = com.elmetia.res.R.string.roleSuffix;
    public static final int save_success = com.elmetia.res.R.string.save_success;
    public static final int set_nickname = com.elmetia.res.R.string.set_nickname;
    public static final int u = com.elmetia.res.R.string.u;
    public static final int unitOne = com.elmetia.res.R.string.unitOne;
    public static final int unitThousand = com.elmetia.res.R.string.unitThousand;
}
