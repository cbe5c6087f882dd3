/*
 * Holds the integer IDs that Android uses to find the app's ten menu resources, all under the
 * 0x7f0d prefix and counting from 0x0000 to 0x0009 in the order the names are listed.
 */
package com.ralleren.jlws2.yyh;

public final class R$menu
{

    public static final int kryptanium_menu_addimage = 0x7f0d0000;
    public static final int kryptanium_menu_chatitems = 0x7f0d0001;
    public static final int kryptanium_menu_chatitems_sent_failed = 0x7f0d0002;
    public static final int kryptanium_menu_chatsessions = 0x7f0d0003;
    public static final int kryptanium_menu_chatusers = 0x7f0d0004;
    public static final int kryptanium_menu_favorited = 0x7f0d0005;
    public static final int kryptanium_menu_friendrequests = 0x7f0d0006;
    public static final int kryptanium_menu_gender = 0x7f0d0007;
    public static final int kryptanium_menu_inbox = 0x7f0d0008;
    public static final int kryptanium_menu_topic = 0x7f0d0009;

    public R$menu()
    {
    }
}
