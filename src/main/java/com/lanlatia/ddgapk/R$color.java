package com.lanlatia.ddgapk;

/**
 * These are color resource IDs with type 0x0a, not ARGB values, so resolve them with getColor()
 * first. Used raw, transparent (0x7f0a001c) would read as alpha 0x7f, about half opaque.
 */
public final class R$color {

    public static final int color_balance = 0x7f0a0000;
    public static final int color_freeze = 0x7f0a0001;
    public static final int color_gold = 0x7f0a0002;
    public static final int color_invest = 0x7f0a0003;
    public static final int default_circle_indicator_fill_color = 0x7f0a0004;
    public static final int default_circle_indicator_stroke_color = 0x7f0a0005;
    public static final int default_title_indicator_footer_color = 0x7f0a0006;
    public static final int default_title_indicator_selected_color = 0x7f0a0007;
    public static final int default_title_indicator_text_color = 0x7f0a0008;
    /**
     * Number-word names do not follow ID order: one_color is 0x10, two_color 0x1e, eight_color
     * 0x09.
     */
    public static final int eight_color = 0x7f0a0009;
    public static final int eleven_color = 0x7f0a000a;
    public static final int fifteen_color = 0x7f0a000b;
    public static final int five_color = 0x7f0a000c;
    public static final int four_color = 0x7f0a000d;
    public static final int fourteen_color = 0x7f0a000e;
    public static final int nine_color = 0x7f0a000f;
    public static final int one_color = 0x7f0a0010;
    public static final int seven_color = 0x7f0a0011;
    public static final int six_color = 0x7f0a0012;
    public static final int sixteen_color = 0x7f0a0013;
    public static final int solid_color_common = 0x7f0a0014;
    public static final int solid_color_selected = 0x7f0a0015;
    public static final int stroke_color = 0x7f0a0016;
    public static final int ten_color = 0x7f0a0017;
    public static final int text_common = 0x7f0a0018;
    public static final int text_selected = 0x7f0a0019;
    public static final int thirteen_color = 0x7f0a001a;
    public static final int three_color = 0x7f0a001b;
    public static final int transparent = 0x7f0a001c;
    public static final int twelve_color = 0x7f0a001d;
    public static final int two_color = 0x7f0a001e;
    /**
     * sel_textcolor_black_blue and sel_textcolor_white_blue take the last entries, 0x1f and 0x20,
     * after two_color.
     */
    public static final int sel_textcolor_black_blue = 0x7f0a001f;
    public static final int sel_textcolor_white_blue = 0x7f0a0020;
}
