package com.elmetia.res;

/** The SDK's id resources, each the generated R constant of the same name. */
public final class IdRes {

    private IdRes() {
    }

    public static final int A = R.id.A;
    public static final int B = R.id.B;
    public static final int P = R.id.P;
    public static final int S = R.id.S;
    public static final int aB = R.id.aB;
    public static final int aE = R.id.aE;
    public static final int aH = R.id.aH;
    public static final int aI = R.id.aI;
    public static final int aJ = R.id.aJ;
    public static final int aK = R.id.aK;
    public static final int aL = R.id.aL;
    public static final int ag = R.id.ag;
    public static final int ah = R.id.ah;
    public static final int ai = R.id.ai;
    public static final int ak = R.id.ak;
    public static final int alert_message = R.id.alert_message;
    public static final int alert_negative = R.id.alert_negative;
    public static final int alert_positive = R.id.alert_positive;
    public static final int alert_title = R.id.alert_title;
    public static final int az = R.id.az;
    public static final int b = R.id.b;
    public static final int chat_avatar = R.id.chat_avatar;
    public static final int chat_date = R.id.chat_date;
    public static final int chat_image = R.id.chat_image;
    public static final int chat_progress = R.id.chat_progress;
    public static final int chat_sender = R.id.chat_sender;
    public static final int chat_text = R.id.chat_text;
    public static final int chat_unread = R.id.chat_unread;
    public static final int chat_voice = R.id.chat_voice;
    public static final int close_button = R.id.close_button;
    public static final int confirm_field = R.id.confirm_field;
    public static final int content_panel = R.id.content_panel;
    public static final int da = R.id.da;
    public static final int db = R.id.db;
    public static final int dc = R.id.dc;
    public static final int dd = R.id.dd;
    public static final int df = R.id.df;
    public static final int dg = R.id.dg;
    public static final int footer_text = R.id.footer_text;
    public static final int gw = R.id.gw;
    public static final int header_bar = R.id.header_bar;
    public static final int hint_text = R.id.hint_text;
    public static final int ia = R.id.ia;
    public static final int input_field = R.id.input_field;
    public static final int login_button = R.id.login_button;
    public static final int menu_container = R.id.menu_container;
    public static final int menu_item_icon = R.id.menu_item_icon;
    public static final int menu_item_title = R.id.menu_item_title;
    public static final int menu_list = R.id.menu_list;
    public static final int n = R.id.n;
    public static final int o = R.id.o;
    public static final int other_account_button = R.id.other_account_button;
    public static final int p = R.id.p;
    public static final int panel_container = R.id.panel_container;
    public static final int password_input = R.id.password_input;
    public static final int preview_image = R.id.preview_image;
    public static final int progress_bar = R.id.progress_bar;
    public static final int q = R.id.q;
    public static final int submit_button = R.id.submit_button;
    public static final int u = R.id.u;
    public static final int user_avatar = R.id.user_avatar;
    public static final int user_list = R.id.user_list;
    public static final int user_nickname = R.id.user_nickname;
    public static final int username_input = R.id.username_input;
    public static final int v = R.id.v;
    public static final int w = R.id.w;
    public static final int x = R.id.x;
    public static final int y = R.id.y;
    public static final int z = R.id.z;
}
