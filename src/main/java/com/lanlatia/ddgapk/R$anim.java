package com.lanlatia.ddgapk;

/**
 * Animation IDs. 0x7f040003 splits into package 0x7f, type 0x04 and entry 3. Pass them to
 * AnimationUtils.loadAnimation().
 */
public final class R$anim {

    public static final int actionsheet_dialog_in = 0x7f040000;
    public static final int actionsheet_dialog_out = 0x7f040001;
    public static final int loading_animation = 0x7f040002;
    public static final int slide_in_from_bottom = 0x7f040003;
    public static final int slide_in_from_top = 0x7f040004;
    public static final int slide_left_in = 0x7f040005;
    public static final int slide_left_out = 0x7f040006;
    public static final int slide_out_to_bottom = 0x7f040007;
    public static final int slide_out_to_top = 0x7f040008;
    public static final int slide_right_in = 0x7f040009;
    public static final int slide_right_out = 0x7f04000a;
}
