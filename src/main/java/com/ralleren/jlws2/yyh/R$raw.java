/*
 * Holds the IDs of the three raw resource files, 0x7f050000 through 0x7f050002.
 */
package com.ralleren.jlws2.yyh;

public final class R$raw
{

    public static final int camera = 0x7f050000;
    public static final int newmessage = 0x7f050001;
    public static final int opening_sound = 0x7f050002;

    public R$raw()
    {
    }

}
