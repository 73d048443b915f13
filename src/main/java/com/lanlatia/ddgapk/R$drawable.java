package com.lanlatia.ddgapk;

/**
 * Drawable IDs use type 0x02, entries 0x00 through 0xab, 172 in all. Load them with getDrawable()
 * or setImageResource(), since the int is only a lookup key. Adding or removing a drawable can
 * shift every later entry, so never store these numbers beyond the running build.
 */
public final class R$drawable {

    /**
     * Entries run in name order, from about_ddg at 0x00 to zoushi at 0xab. A new name sorting near
     * the start would push every later ID up by one.
     */
    public static final int about_ddg = 0x7f020000;
    public static final int account_account_detail = 0x7f020001;
    public static final int account_chongzhi = 0x7f020002;
    public static final int account_daitou = 0x7f020003;
    public static final int account_disperse = 0x7f020004;
    public static final int account_goldbag = 0x7f020005;
    public static final int account_hi = 0x7f020006;
    public static final int account_jiaoyijilu = 0x7f020007;
    public static final int account_jingyingdai = 0x7f020008;
    public static final int account_lingqian = 0x7f020009;
    public static final int account_tixian = 0x7f02000a;
    public static final int account_tuijian = 0x7f02000b;
    public static final int account_yinhangka = 0x7f02000c;
    public static final int account_zhaiquan = 0x7f02000d;
    public static final int account_zixun = 0x7f02000e;
    public static final int actionsheet_bottom_selector = 0x7f02000f;
    public static final int actionsheet_middle_selector = 0x7f020010;
    public static final int actionsheet_single_selector = 0x7f020011;
    public static final int actionsheet_top_selector = 0x7f020012;
    public static final int auth_follow_cb_chd = 0x7f020013;
    public static final int auth_follow_cb_unc = 0x7f020014;
    public static final int auth_title_back = 0x7f020015;

    public static final int balance_financial = 0x7f020016;
    public static final int bank_no_bind = 0x7f020017;
    /**
     * banner1 and banner2 are 0x18 and 0x19, with banner_default right after at 0x1a. Pick them by
     * field rather than computing banner1 + 1.
     */
    public static final int banner1 = 0x7f020018;
    public static final int banner2 = 0x7f020019;
    public static final int banner_default = 0x7f02001a;
    public static final int bg_account = 0x7f02001b;
    public static final int bg_dark_grey = 0x7f02001c;
    public static final int bg_dialog_round_white = 0x7f02001d;
    public static final int bg_edit = 0x7f02001e;
    public static final int bg_gradual_change = 0x7f02001f;
    public static final int bg_max_radiux = 0x7f020020;
    public static final int bg_reddot = 0x7f020021;
    public static final int bg_transparent = 0x7f020022;
    public static final int blue_circle = 0x7f020023;
    public static final int blue_circle_bg = 0x7f020024;
    public static final int blue_point = 0x7f020025;
    public static final int blue_solid_circle_bg = 0x7f020026;
    public static final int btn_back_nor = 0x7f020027;
    public static final int btn_bg_blue = 0x7f020028;
    public static final int btn_bg_orange = 0x7f020029;
    public static final int cb_check = 0x7f02002a;
    public static final int cb_uncheck = 0x7f02002b;
    public static final int cha = 0x7f02002c;
    public static final int classic_platform_corners_bg = 0x7f02002d;

    public static final int daitou_a = 0x7f02002e;
    public static final int daitou_b = 0x7f02002f;
    public static final int daitou_c = 0x7f020030;
    public static final int daojishi = 0x7f020031;
    public static final int default_ptr_flip = 0x7f020032;
    public static final int default_ptr_rotate = 0x7f020033;
    public static final int dingqijin = 0x7f020034;
    public static final int earnings_calculator = 0x7f020035;
    public static final int edittext_back = 0x7f020036;
    public static final int gantanhao = 0x7f020037;
    public static final int gold = 0x7f020038;
    public static final int golden_bag_account = 0x7f020039;
    public static final int gray_solid_circle_bg = 0x7f02003a;
    public static final int grey_rect = 0x7f02003b;
    /**
     * guide_350_01 to guide_350_03_2 span four IDs, 0x3c to 0x3f, not three. The 03 image comes in
     * _1 and _2 variants, so counting 01 to 03 misses one.
     */
    public static final int guide_350_01 = 0x7f02003c;
    public static final int guide_350_02 = 0x7f02003d;
    public static final int guide_350_03_1 = 0x7f02003e;
    public static final int guide_350_03_2 = 0x7f02003f;
    public static final int homeitem_new = 0x7f020040;
    public static final int hongchacha = 0x7f020041;
    public static final int huoqijin = 0x7f020042;
    public static final int huoqu = 0x7f020043;
    public static final int icon_about_bottom = 0x7f020044;
    public static final int icon_about_center = 0x7f020045;
    public static final int icon_agree = 0x7f020046;
    public static final int icon_agree_debt_protocol = 0x7f020047;
    public static final int icon_arrow_right = 0x7f020048;
    public static final int icon_back = 0x7f020049;
    public static final int icon_bank_default = 0x7f02004a;
    public static final int icon_cancel = 0x7f02004b;
    public static final int icon_copy = 0x7f02004c;
    public static final int icon_debt_hint = 0x7f02004d;
    public static final int icon_del_h = 0x7f02004e;
    public static final int icon_loading = 0x7f02004f;
    public static final int icon_mobile = 0x7f020050;
    public static final int icon_no_agree = 0x7f020051;
    public static final int icon_noagree_debt_protocol = 0x7f020052;
    public static final int icon_pwd = 0x7f020053;
    public static final int icon_share = 0x7f020054;
    public static final int img_cancel = 0x7f020055;
    public static final int indicator_arrow = 0x7f020056;
    public static final int indicator_bg_bottom = 0x7f020057;
    public static final int indicator_bg_top = 0x7f020058;
    public static final int item_selector = 0x7f020059;
    public static final int light_blue_point = 0x7f02005a;
    /**
     * This loading_animation is 0x7f02005b, distinct from the anim entry of the same name at
     * 0x7f040002. Passing one where the other is expected loads the wrong resource or throws
     * Resources.NotFoundException.
     */
    public static final int loading_animation = 0x7f02005b;
    public static final int logo = 0x7f02005c;
    public static final int logo_big = 0x7f02005d;
    public static final int logo_login = 0x7f02005e;
    public static final int logo_qq = 0x7f02005f;
    public static final int logo_qzone = 0x7f020060;
    public static final int logo_share = 0x7f020061;
    public static final int logo_sinaweibo = 0x7f020062;
    public static final int logo_small = 0x7f020063;
    public static final int logo_wechat = 0x7f020064;
    public static final int logo_wechatmoments = 0x7f020065;
    public static final int menu_logo = 0x7f020066;
    public static final int middle = 0x7f020067;
    public static final int middle_highlight = 0x7f020068;
    public static final int navigation_logo = 0x7f020069;
    public static final int news_default = 0x7f02006a;
    public static final int nodata = 0x7f02006b;
    public static final int orange_circle_bg = 0x7f02006c;
    public static final int orange_solid_circle_bg = 0x7f02006d;
    public static final int pin = 0x7f02006e;
    public static final int progressbar_color = 0x7f02006f;
    /**
     * ps_1, ps_2_1, ps_2_2 and ps_3 run 0x70 to 0x73. As in the guide set, the 2 image has two
     * variants.
     */
    public static final int ps_1 = 0x7f020070;
    public static final int ps_2_1 = 0x7f020071;
    public static final int ps_2_2 = 0x7f020072;
    public static final int ps_3 = 0x7f020073;
    public static final int qq = 0x7f020074;
    public static final int red_solid_circle_bg = 0x7f020075;
    public static final int sanjiao = 0x7f020076;
    public static final int sanjiao_down = 0x7f020077;
    public static final int seg_left = 0x7f020078;
    public static final int seg_middle = 0x7f020079;
    public static final int seg_right = 0x7f02007a;
    public static final int sel_checkbox = 0x7f02007b;
    public static final int shadow = 0x7f02007c;
    public static final int shixian = 0x7f02007d;
    public static final int skyblue_platform_list_item = 0x7f02007e;
    public static final int skyblue_platform_list_item_selected = 0x7f02007f;
    public static final int skyblue_platform_list_selector = 0x7f020080;
    public static final int splash = 0x7f020081;
    public static final int splash_layers = 0x7f020082;
    public static final int ssdk_auth_title_back = 0x7f020083;
    public static final int ssdk_back_arr = 0x7f020084;
    public static final int ssdk_oks_ptr_ptr = 0x7f020085;
    public static final int ssdk_oks_shake_to_share_back = 0x7f020086;
    public static final int ssdk_oks_yaoyiyao = 0x7f020087;
    public static final int ssdk_title_div = 0x7f020088;
    public static final int switch_circle = 0x7f020089;
    public static final int switch_off_bg = 0x7f02008a;
    public static final int switch_on_bg = 0x7f02008b;
    /**
     * Each tabbar icon has a _highlight partner at the next ID, such as home at 0x8e and 0x8f.
     * That holds only while no name sorts between them, so reference both fields instead of adding
     * 1.
     */
    public static final int tabbar_account = 0x7f02008c;
    public static final int tabbar_account_highlight = 0x7f02008d;
    public static final int tabbar_home = 0x7f02008e;

    public static final int tabbar_home_highlight = 0x7f02008f;
    public static final int tabbar_manage_financial = 0x7f020090;
    public static final int tabbar_manage_financial_highlight = 0x7f020091;
    public static final int tabbar_more = 0x7f020092;
    public static final int tabbar_more_highlight = 0x7f020093;
    public static final int tabbar_zhaiquan = 0x7f020094;
    public static final int tabbar_zhaiquan_highlight = 0x7f020095;
    public static final int thirdpart_default_avatar = 0x7f020096;
    public static final int tishi = 0x7f020097;
    public static final int tishi2 = 0x7f020098;
    public static final int tishi3 = 0x7f020099;
    public static final int title_back = 0x7f02009a;
    public static final int title_shadow = 0x7f02009b;
    /**
     * toast_actionsheet_* come as normal and pressed pairs for bottom, middle, single and top,
     * 0x9c to 0xa3. The actionsheet_*_selector entries at 0x0f to 0x12 carry the same four
     * positions.
     */
    public static final int toast_actionsheet_bottom_normal = 0x7f02009c;
    public static final int toast_actionsheet_bottom_pressed = 0x7f02009d;
    public static final int toast_actionsheet_middle_normal = 0x7f02009e;
    public static final int toast_actionsheet_middle_pressed = 0x7f02009f;
    public static final int toast_actionsheet_single_normal = 0x7f0200a0;
    public static final int toast_actionsheet_single_pressed = 0x7f0200a1;
    public static final int toast_actionsheet_top_normal = 0x7f0200a2;
    public static final int toast_actionsheet_top_pressed = 0x7f0200a3;
    public static final int transparent_black_circle_bg = 0x7f0200a4;
    public static final int weixin = 0x7f0200a5;
    public static final int white_circle_bg = 0x7f0200a6;
    public static final int white_item_selector = 0x7f0200a7;
    public static final int white_round_rect = 0x7f0200a8;
    public static final int yellow_solid_circle_bg = 0x7f0200a9;
    public static final int yugao = 0x7f0200aa;
    public static final int zoushi = 0x7f0200ab;
}
