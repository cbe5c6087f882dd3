/*
 * Holds the integer IDs of the app's 39 styles and themes under the 0x7f0c prefix. Unlike the
 * other lists, declaration order does not follow the numbers: fields are listed by name, while the
 * low 16 bits run from 0x0000 to 0x0026 in a different order, with each index in that range used
 * exactly once. A style's ID therefore cannot be inferred from its neighbour in the list.
 */
package com.ralleren.jlws2.yyh;

public final class R$style
{

    public static final int AppBaseTheme = 0x7f0c0022;
    public static final int AppTheme = 0x7f0c0023;
    /**
     * Android turns dots in a style name into underscores for the field, so this field may stand
     * for a dotted style name in the resource files. It has the highest style index, 0x26 = 38.
     */
    public static final int Theme_billing_dialog = 0x7f0c0026;
    public static final int kryptanium_action_text_light = 0x7f0c001b;
    public static final int kryptanium_buttom_style_delete = 0x7f0c0002;
    public static final int kryptanium_buttom_style_download = 0x7f0c0001;
    public static final int kryptanium_button_style_main = 0x7f0c0003;
    public static final int kryptanium_checkbox = 0x7f0c001f;
    public static final int kryptanium_edittext = 0x7f0c0009;
    public static final int kryptanium_edittext_chat = 0x7f0c000a;
    public static final int kryptanium_hint_text = 0x7f0c001c;
    public static final int kryptanium_large_text = 0x7f0c0010;
    public static final int kryptanium_large_text_dark = 0x7f0c0012;
    public static final int kryptanium_large_text_light = 0x7f0c0011;
    public static final int kryptanium_link_text = 0x7f0c0006;
    public static final int kryptanium_link_text_large = 0x7f0c0007;
    public static final int kryptanium_link_text_small = 0x7f0c0008;
    public static final int kryptanium_list = 0x7f0c000b;
    public static final int kryptanium_list_item = 0x7f0c000c;
    public static final int kryptanium_list_item_simpletext = 0x7f0c000f;
    public static final int kryptanium_list_item_with_noclick = 0x7f0c000e;
    public static final int kryptanium_list_item_with_verticalpadding = 0x7f0c000d;
    public static final int kryptanium_menu_text = 0x7f0c0017;
    public static final int kryptanium_previewimage_animation = 0x7f0c0020;
    public static final int kryptanium_primary_text = 0x7f0c0013;
    public static final int kryptanium_primary_text_dark = 0x7f0c0016;
    public static final int kryptanium_primary_text_light = 0x7f0c0014;
    public static final int kryptanium_primary_text_light_bold = 0x7f0c0015;
    public static final int kryptanium_secondary_text = 0x7f0c0018;
    public static final int kryptanium_secondary_text_dark = 0x7f0c001a;
    public static final int kryptanium_secondary_text_light = 0x7f0c0019;
    public static final int kryptanium_seperate_line = 0x7f0c0005;
    public static final int kryptanium_switcher = 0x7f0c001e;
    public static final int kryptanium_tag = 0x7f0c001d;
    /**
     * Index 0x0000 of the style type, even though it is declared far down the list.
     */
    public static final int kryptanium_textview_2_button = 0x7f0c0000;
    public static final int elmetia_style_subtitle_line = 0x7f0c0004;
    public static final int mystyle = 0x7f0c0025;
    public static final int shareDialogTheme = 0x7f0c0024;
    public static final int transparentDialog = 0x7f0c0021;

    public R$style()
    {
    }

}
