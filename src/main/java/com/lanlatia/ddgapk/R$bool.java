package com.lanlatia.ddgapk;

/**
 * Bool IDs use type 0x09. Read the value with Resources.getBoolean(), since the int is only a key.
 */
public final class R$bool {

    public static final int default_circle_indicator_centered = 0x7f090000;
    public static final int default_circle_indicator_snap = 0x7f090001;
    public static final int default_title_indicator_selected_bold = 0x7f090002;
}
