package com.lanlatia.ddgapk;

/**
 * Dimension IDs use type 0x07, entries 0x00 to 0x5e, 95 in all. Resolve them with getDimension()
 * or getDimensionPixelSize(), because the int is a key, not a size in pixels or dp.
 */
public final class R$dimen {

    public static final int account_detail_margin_left = 0x7f070001;
    public static final int account_gap = 0x7f070002;
    public static final int account_margin_right = 0x7f070003;
    public static final int account_margin_right_small = 0x7f070004;
    public static final int account_statement_gap = 0x7f070005;
    /**
     * activity_horizontal_margin holds entry 0 (0x7f070000) though declared sixth, while
     * activity_vertical_margin is 0x06. Pair them by name, not by nearby IDs.
     */
    public static final int activity_horizontal_margin = 0x7f070000;
    public static final int activity_vertical_margin = 0x7f070006;
    public static final int assignment_debt_content_height = 0x7f070007;
    public static final int assignment_debt_weight_width = 0x7f070008;
    public static final int blank_width = 0x7f070009;
    public static final int bottom_icon_height = 0x7f07000a;
    public static final int bottom_icon_margin_top = 0x7f07000b;
    public static final int bottom_icon_width = 0x7f07000c;
    public static final int bottom_layout_height = 0x7f07000d;
    public static final int btn_height = 0x7f07000e;
    public static final int btn_width = 0x7f07000f;
    public static final int check_size_height = 0x7f070010;
    public static final int check_size_width = 0x7f070011;
    public static final int common_btn_height = 0x7f070012;
    public static final int common_gap_vertical = 0x7f070013;
    public static final int common_item_height = 0x7f070014;
    /**
     * common_item_height2 to common_item_height8 are consecutive (0x15 to 0x1b), but the suffix
     * belongs only to the name. Computing common_item_height + n breaks once an entry is inserted.
     */
    public static final int common_item_height2 = 0x7f070015;
    public static final int common_item_height3 = 0x7f070016;
    public static final int common_item_height4 = 0x7f070017;
    public static final int common_item_height5 = 0x7f070018;
    public static final int common_item_height6 = 0x7f070019;
    public static final int common_item_height7 = 0x7f07001a;
    public static final int common_item_height8 = 0x7f07001b;
    public static final int common_item_margin_top = 0x7f07001c;
    public static final int common_item_padding_left = 0x7f07001d;
    public static final int common_margin_width = 0x7f07001e;
    public static final int corners_radius = 0x7f07001f;
    public static final int debt_tranfer_gap_texts = 0x7f070020;
    /**
     * default_circle_indicator_* and default_title_indicator_* share their prefix with entries in
     * R$bool and R$color. Equal prefixes across types still get distinct IDs, such as 0x7f070021
     * here against 0x7f090000 for the bool.
     */
    public static final int default_circle_indicator_radius = 0x7f070021;
    public static final int default_circle_indicator_stroke_width = 0x7f070022;
    public static final int default_title_indicator_clip_padding = 0x7f070023;
    public static final int default_title_indicator_footer_indicator_height = 0x7f070024;
    public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f070025;
    public static final int default_title_indicator_footer_line_height = 0x7f070026;
    public static final int default_title_indicator_footer_padding = 0x7f070027;
    public static final int default_title_indicator_text_size = 0x7f070028;
    public static final int default_title_indicator_title_padding = 0x7f070029;
    public static final int default_title_indicator_top_padding = 0x7f07002a;
    public static final int dot_height_width = 0x7f07002b;
    public static final int edit_icon_width = 0x7f07002c;
    public static final int edit_text_width = 0x7f07002d;
    /**
     * The *_size names count one to ten in words, but the IDs do not: one_size is 0x43, two_size
     * 0x5d, four_size 0x30. Never derive a size from the number word or from ID order.
     */
    public static final int eight_size = 0x7f07002e;
    public static final int five_size = 0x7f07002f;
    public static final int four_size = 0x7f070030;
    public static final int gap_line = 0x7f070031;
    public static final int goldbag_log_padding_bottom = 0x7f070032;
    public static final int goldbag_log_padding_top = 0x7f070033;
    public static final int header_footer_left_right_padding = 0x7f070034;
    public static final int header_footer_top_bottom_padding = 0x7f070035;
    public static final int header_margin = 0x7f070036;
    public static final int indicator_corner_radius = 0x7f070037;
    public static final int indicator_internal_padding = 0x7f070038;
    public static final int indicator_right_padding = 0x7f070039;
    public static final int item_height = 0x7f07003a;
    public static final int item_margin_right = 0x7f07003b;
    public static final int item_title_height = 0x7f07003c;
    public static final int menu_item_gap = 0x7f07003d;
    public static final int menu_item_height = 0x7f07003e;
    public static final int menu_item_margin_left = 0x7f07003f;
    public static final int menu_item_margin_left_small = 0x7f070040;
    public static final int navigation_height = 0x7f070041;
    public static final int nine_size = 0x7f070042;
    public static final int one_size = 0x7f070043;
    public static final int plan_item_content_height = 0x7f070044;
    public static final int plan_item_content_horizontal_gap_big = 0x7f070045;
    public static final int plan_item_content_horizontal_gap_small = 0x7f070046;
    public static final int plan_item_content_margin_bottom = 0x7f070047;
    public static final int plan_item_content_margin_bottom2 = 0x7f070048;
    public static final int plan_item_content_margin_top = 0x7f070049;
    public static final int plan_item_content_vertical_gap_big = 0x7f07004a;
    public static final int plan_item_content_vertical_gap_small = 0x7f07004b;
    public static final int plan_item_padding_bottom = 0x7f07004c;
    public static final int plan_item_padding_left = 0x7f07004d;
    public static final int plan_item_padding_top = 0x7f07004e;
    public static final int plan_item_title_margin_bottom = 0x7f07004f;
    public static final int plan_item_title_margin_left = 0x7f070050;
    public static final int plan_item_title_margin_right = 0x7f070051;
    public static final int plan_item_title_margin_top = 0x7f070052;
    public static final int segment_gap = 0x7f070053;
    public static final int segment_height = 0x7f070054;
    public static final int seven_size = 0x7f070055;
    public static final int shadow_width = 0x7f070056;
    public static final int six_size = 0x7f070057;
    public static final int slidingmenu_offset = 0x7f070058;
    public static final int small_btn_height = 0x7f070059;
    public static final int stroke_width = 0x7f07005a;
    public static final int ten_size = 0x7f07005b;
    public static final int three_size = 0x7f07005c;
    public static final int two_size = 0x7f07005d;
    public static final int webview_height = 0x7f07005e;
}
