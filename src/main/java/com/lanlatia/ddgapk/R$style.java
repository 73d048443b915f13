package com.lanlatia.ddgapk;

public final class R$style {
    public static final int ActionSheetDialogAnimation = 2131558400;
    public static final int ActionSheetDialogStyle = 2131558401;
    public static final int AppTheme = 2131558402;
    public static final int Ddg_Welcome = 2131558403;
    public static final int DdgTheme = 2131558404;
    public static final int NottitlebarAnimationTheme = 2131558405;
    public static final int Widget_CirclePageIndicator = 2131558406;
    public static final int activityAnimation = 2131558407;
    public static final int assignment_debt_content_view = 2131558408;
    public static final int assignment_debt_vertical_gap_line = 2131558409;
    public static final int btn_round_corner_gray_border_style = 2131558410;
    public static final int button_with_solid_bg = 2131558411;
    public static final int editTextwithdel_style = 2131558412;
    public static final int edit_dialog = 2131558413;
    public static final int gold_rate_big = 2131558414;
    public static final int gold_rate_small = 2131558415;
    public static final int hint_must_style = 2131558416;
    public static final int loading_dialog = 2131558417;
    public static final int noAnimation = 2131558418;
    public static final int register_bind_input_style = 2131558419;
    public static final int register_input_style = 2131558420;
    public static final int round_blue_btn_style = 2131558421;
    public static final int segmentview = 2131558422;
    public static final int segmentview_secondrary = 2131558423;
    public static final int short_gap_line = 2131558424;
    public static final int soilid_white_stroke_blue = 2131558425;
    public static final int tranferdebt_commit = 2131558426;
    public static final int tranferdebt_content_sub = 2131558427;
    public static final int tranferdebt_title = 2131558428;
    public static final int tranferdebt_title_sub = 2131558429;
}
