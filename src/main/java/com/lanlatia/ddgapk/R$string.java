package com.lanlatia.ddgapk;

/**
 * Holds one int ID per string resource. Every field is a compile-time constant, so javac copies
 * the number into any class that reads it. If a value here changes, classes compiled against the
 * old value keep the old number until they are recompiled too. A stale class would then fetch a
 * different string, or fail the lookup, with no compile error.
 */
public final class R$string
{
  /**
   * This is the upper run of IDs, from 2131099737 to 2131100235, which is 499 entries. It starts
   * one above the last entry of the run at the end of the class, so the two runs join with no gap.
   * Names here are in plain character order, and uppercase letters sort before lowercase. That is
   * why AnnualYield and AnnualYieldLint come before about_ddg, even though a case-blind sort would
   * place them later.
   */
  public static final int AnnualYield = 2131099737;
  /**
   * An ID belongs to one exact name, not to a family of names. AnnualYieldLint gets the next
   * number after AnnualYield only because it sorts right after it. A longer name that shares a
   * prefix always sorts after the shorter one, as with account_interest and
   * account_interest_notto.
   */
  public static final int AnnualYieldLint = 2131099738;
  public static final int about_ddg = 2131099739;
  public static final int account_balance = 2131099740;
  public static final int account_detail = 2131099741;
  public static final int account_interest = 2131099742;
  public static final int account_interest_notto = 2131099743;
  public static final int account_name = 2131099744;
  public static final int account_not_exist = 2131099745;
  public static final int account_settings = 2131099746;
  public static final int account_statement_title = 2131099747;
  public static final int account_statements = 2131099748;
  public static final int account_verify_title = 2131099749;
  public static final int accumulated_income = 2131099750;
  public static final int action_settings = 2131099751;
  public static final int active_fix_hold = 2131099752;
  public static final int active_fix_value = 2131099753;
  public static final int active_freeze = 2131099754;
  public static final int activity_released = 2131099755;
  public static final int agree_protocol = 2131099756;
  public static final int all = 2131099757;
  public static final int already_bought = 2131099758;
  public static final int app_name = 2131099759;
  public static final int apply_fail = 2131099760;
  public static final int apply_success = 2131099761;
  public static final int apply_time = 2131099762;
  public static final int apply_withdraw = 2131099763;
  public static final int area = 2131099764;
  public static final int assets_details = 2131099765;
  public static final int auxiliary_expenses_unit = 2131099766;
  public static final int available_balance = 2131099767;
  /**
   * available_balance2 and available_banlance2 are separate names, each with its own ID. A lookup
   * through one never returns the other's entry.
   */
  public static final int available_balance2 = 2131099768;
  public static final int available_banlance2 = 2131099769;
  public static final int available_gold_heavy = 2131099770;
  public static final int available_invested = 2131099771;
  public static final int available_invested_money = 2131099772;
  public static final int available_transfer_gold_heavy = 2131099773;
  public static final int back = 2131099774;
  public static final int back_money = 2131099775;
  public static final int baidutieba = 2131099776;
  public static final int baidutieba_client_inavailable = 2131099777;
  public static final int balance = 2131099778;
  public static final int balance_financial = 2131099779;
  public static final int balance_financial_agreement = 2131099780;
  public static final int balance_financial_agreement_detail = 2131099781;
  public static final int balance_financial_problems = 2131099782;
  public static final int balance_financial_setting = 2131099783;
  public static final int balance_interest = 2131099784;
  public static final int balance_interest_log = 2131099785;
  public static final int bank = 2131099786;
  public static final int bank_card = 2131099787;
  public static final int bank_card_number_empty = 2131099788;
  public static final int bank_empty = 2131099789;
  public static final int bank_error = 2131099790;
  public static final int bank_manager = 2131099791;
  public static final int bank_manager_title = 2131099792;
  public static final int bank_name_unit = 2131099793;
  public static final int bank_num = 2131099794;
  public static final int bank_reserve_num = 2131099795;
  public static final int banlance = 2131099796;
  public static final int banner_item_title = 2131099797;
  public static final int banner_item_url = 2131099798;
  public static final int bao_hint = 2131099799;
  public static final int basic_info = 2131099800;
  public static final int biaodi_details = 2131099801;
  public static final int bid_log = 2131099802;
  public static final int bind_fail = 2131099803;
  public static final int bind_success = 2131099804;
  public static final int bindddgaccount = 2131099805;
  public static final int bindhint = 2131099806;
  public static final int bindway = 2131099807;
  public static final int bonds_transfer = 2131099808;
  public static final int bonds_transfer_sub = 2131099809;
  public static final int buy = 2131099810;
  public static final int buy_bonds = 2131099811;
  public static final int buy_bonds_succ = 2131099812;
  public static final int buy_gold = 2131099813;
  public static final int buy_ke = 2131099814;
  public static final int buy_ke_empty = 2131099815;
  public static final int buy_ke_hint = 2131099816;
  public static final int buy_ke_max = 2131099817;
  public static final int buy_money = 2131099818;
  public static final int buy_money_empty = 2131099819;
  public static final int buy_money_hint = 2131099820;
  public static final int buy_time = 2131099821;
  public static final int calculator_result = 2131099822;
  public static final int calculator_title = 2131099823;
  public static final int call_error = 2131099824;
  public static final int cancel_success = 2131099825;
  public static final int carry_interest_time = 2131099826;
  public static final int carry_interst = 2131099827;
  public static final int cash_empty = 2131099828;
  public static final int cash_total = 2131099829;
  public static final int check_banks = 2131099830;
  public static final int check_contact = 2131099831;
  public static final int check_new_pwd = 2131099832;
  public static final int choose_agreement = 2131099833;
  public static final int choose_bank = 2131099834;
  public static final int client_down = 2131099835;
  public static final int commit = 2131099836;
  public static final int commit_succ = 2131099837;
  public static final int company_dynamic = 2131099838;
  public static final int complete_bank_card_info = 2131099839;
  public static final int complete_info = 2131099840;
  public static final int confirm = 2131099841;
  public static final int confirm_bid_title = 2131099842;
  public static final int confirm_goods = 2131099843;
  public static final int confirm_investment = 2131099844;
  public static final int confirm_join = 2131099845;
  public static final int confirm_pwd = 2131099846;
  public static final int confirm_pwd_no_empty = 2131099847;
  public static final int contact_hint = 2131099848;
  public static final int copy = 2131099849;
  public static final int copy_success = 2131099850;
  public static final int curr_price = 2131099851;
  public static final int custom_service_phone = 2131099852;
  public static final int data_complete = 2131099853;
  public static final int deal_time = 2131099854;
  public static final int dear_qq_user = 2131099855;
  public static final int debj = 2131099856;
  public static final int debt_transfer = 2131099857;
  public static final int debt_value = 2131099858;
  public static final int debx = 2131099859;
  public static final int detail = 2131099860;
  public static final int detail_address_empty = 2131099861;
  public static final int discount_empty = 2131099862;
  public static final int discount_negative = 2131099863;
  public static final int disperse = 2131099864;
  public static final int disperse_log = 2131099865;
  public static final int dongjie = 2131099866;
  public static final int draw_gesturelock_pwd = 2131099867;
  public static final int draw_gesturelock_pwd_angin = 2131099868;
  public static final int draw_gesturelock_pwd_not_same = 2131099869;
  public static final int draw_gesturelock_pwd_same = 2131099870;
  public static final int draw_gesturelock_pwd_unlock = 2131099871;
  public static final int email_detail = 2131099872;
  public static final int email_kefu = 2131099873;
  public static final int empty_money = 2131099874;
  public static final int empty_period = 2131099875;
  public static final int empty_rate = 2131099876;
  public static final int empty_repay_style = 2131099877;
  /**
   * The 401, 402, 405 and 500 in these names are part of the identifier text only. The IDs
   * themselves just follow the running sequence, 2131099878 to 2131099881, so the status code
   * cannot be read back from the value.
   */
  public static final int error_401 = 2131099878;
  public static final int error_402 = 2131099879;
  public static final int error_405 = 2131099880;
  public static final int error_500 = 2131099881;
  public static final int exit = 2131099882;
  public static final int exit_hint = 2131099883;
  public static final int exit_time = 2131099884;
  public static final int experess_hint = 2131099885;
  public static final int fail = 2131099886;
  public static final int fee_rule = 2131099887;
  public static final int feedback = 2131099888;
  public static final int feedback_hint = 2131099889;
  public static final int financial_balance = 2131099890;
  public static final int finished = 2131099891;
  public static final int finished_interest_unit = 2131099892;
  public static final int first_shouyi = 2131099893;
  public static final int for_service = 2131099894;
  public static final int forget_ges_pwd = 2131099895;
  public static final int forget_pwd = 2131099896;
  public static final int full_scale = 2131099897;
  public static final int gain_money = 2131099898;
  public static final int gesture_lock = 2131099899;
  public static final int gesture_lock_modify = 2131099900;
  public static final int get_gold_heavy = 2131099901;
  public static final int get_golden = 2131099902;
  public static final int get_golden_detail = 2131099903;
  public static final int get_verify_code = 2131099904;
  public static final int go_install = 2131099905;
  public static final int go_to_recharge = 2131099906;
  public static final int gold_agreement = 2131099907;
  public static final int gold_agreement_service = 2131099908;
  public static final int gold_gain = 2131099909;
  public static final int gold_name_empty = 2131099910;
  public static final int gold_num_empty = 2131099911;
  public static final int gold_num_zero = 2131099912;
  public static final int gold_order_confirm = 2131099913;
  public static final int gold_tip = 2131099914;
  public static final int gold_weight = 2131099915;
  public static final int goldbag = 2131099916;
  public static final int goldbag_sub = 2131099917;
  public static final int goldbag_what = 2131099918;
  public static final int golden_log = 2131099919;
  public static final int guarantee_commpany = 2131099920;
  public static final int has_ddg_account = 2131099921;
  public static final int hello_world = 2131099922;
  public static final int help = 2131099923;
  public static final int hold_gold_weight = 2131099924;
  public static final int holding = 2131099925;
  public static final int home_balance = 2131099926;
  public static final int hour24 = 2131099927;
  public static final int huaxiayinhang = 2131099928;
  public static final int i_see = 2131099929;
  public static final int id_num = 2131099930;
  public static final int idnum_empty = 2131099931;
  public static final int illegal_money = 2131099932;
  public static final int illegal_orders = 2131099933;
  public static final int illegal_period = 2131099934;
  public static final int illegal_rate = 2131099935;
  public static final int immediate_notification = 2131099936;
  public static final int industry_information = 2131099937;
  public static final int input_bank_num = 2131099938;
  public static final int input_collect_bank_card_number = 2131099939;
  public static final int input_contact = 2131099940;
  public static final int input_content = 2131099941;
  public static final int input_discount = 2131099942;
  public static final int input_gold_unavailable = 2131099943;
  public static final int input_login_pwd = 2131099944;
  public static final int input_mobile_num = 2131099945;
  public static final int input_new_pwd = 2131099946;
  public static final int input_old_pwd = 2131099947;
  public static final int input_pay_pwd = 2131099948;
  public static final int input_pwd = 2131099949;
  public static final int input_verify_code = 2131099950;
  public static final int input_withdraw_bank = 2131099951;
  public static final int input_withdraw_money = 2131099952;
  public static final int instant_union = 2131099953;
  public static final int instapager_login_html = 2131099954;
  public static final int integral = 2131099955;
  public static final int integration_unit = 2131099956;
  public static final int invest_instant = 2131099957;
  public static final int invest_log = 2131099958;
  public static final int invest_log_daitou = 2131099959;
  public static final int invest_log_sub = 2131099960;
  public static final int invest_money = 2131099961;
  public static final int invest_money_unit = 2131099962;
  public static final int invest_project = 2131099963;
  public static final int invest_time = 2131099964;
  public static final int invested_project_money2 = 2131099965;
  public static final int invested_project_title = 2131099966;
  public static final int invested_projects = 2131099967;
  public static final int investor = 2131099968;
  public static final int jingyingdai = 2131099969;
  public static final int jingyingdai_sub = 2131099970;
  public static final int lack_of_balance = 2131099971;
  /**
   * lastUpdateTime sorts before last_reback_time because 'U' has a lower character code than '_'.
   * The same rule puts lifeOfLoanLint, projectProgress and totalMoneyLint ahead of the underscore
   * names that share their stem. Inserting a new name can therefore land in an unexpected spot and
   * shift every ID after it.
   */
  public static final int lastUpdateTime = 2131099972;
  public static final int last_reback_time = 2131099973;
  public static final int latest_version = 2131099974;
  public static final int lifeOfLoanLint = 2131099975;
  public static final int lifeOfLoanUnit = 2131099976;
  public static final int load_full = 2131099977;
  public static final int login = 2131099978;
  /**
   * As with error_401 and its neighbours, the 301, 302 and 402 here are only name text.
   * login_error402 gets 2131099981 simply because it is third in this group.
   */
  public static final int login_error301 = 2131099979;
  public static final int login_error302 = 2131099980;
  public static final int login_error402 = 2131099981;
  public static final int login_please = 2131099982;
  public static final int login_title = 2131099983;
  public static final int login_user_name = 2131099984;
  public static final int loginbind = 2131099985;
  public static final int min_invest_money = 2131099986;
  public static final int mobile_empty = 2131099987;
  public static final int modify = 2131099988;
  public static final int modify_gesture_pwd = 2131099989;
  public static final int modify_login_pwd = 2131099990;
  public static final int modify_pay_pwd = 2131099991;
  /**
   * These names are spelled modiy, not modify, so they sort apart from modify_login_pwd and the
   * other modify names. Code that refers to them has to use this exact spelling.
   */
  public static final int modiy_login_pwd_error301 = 2131099992;
  public static final int modiy_login_pwd_error302 = 2131099993;
  public static final int money = 2131099994;
  public static final int money2 = 2131099995;
  public static final int money_expect_gain = 2131099996;
  public static final int more = 2131099997;
  public static final int more_count = 2131099998;
  public static final int must = 2131099999;
  public static final int my_account = 2131100000;
  public static final int my_account_title = 2131100001;
  public static final int my_bank_card = 2131100002;
  public static final int name_empty = 2131100003;
  public static final int navigation_account = 2131100004;
  public static final int net_exception = 2131100005;
  public static final int net_unuseable = 2131100006;
  public static final int new_online = 2131100007;
  public static final int new_password = 2131100008;
  public static final int news = 2131100009;
  public static final int news_center = 2131100010;
  public static final int news_sub = 2131100011;
  public static final int next_reback_time = 2131100012;
  public static final int next_repay = 2131100013;
  public static final int next_repay_unit = 2131100014;
  public static final int no = 2131100015;
  public static final int no_branch = 2131100016;
  public static final int no_data = 2131100017;
  public static final int no_ddg_account = 2131100018;
  public static final int no_more_data = 2131100019;
  public static final int no_net = 2131100020;
  public static final int no_wx = 2131100021;
  public static final int not_agree_balance_financial = 2131100022;
  public static final int open_balance_financial = 2131100023;
  public static final int open_balance_financial_confirm = 2131100024;
  public static final int open_balance_financial_fail = 2131100025;
  public static final int open_balance_financial_succ = 2131100026;
  public static final int open_pay = 2131100027;
  public static final int original_password = 2131100028;
  public static final int passwords_not_match = 2131100029;
  public static final int pay = 2131100030;
  public static final int pay_interest_date = 2131100031;
  public static final int pay_interest_date_detail = 2131100032;
  public static final int pay_pwd = 2131100033;
  public static final int pay_pwd_enpty = 2131100034;
  public static final int pay_pwd_settings = 2131100035;
  public static final int pay_status_code = 2131100036;
  public static final int pay_success_title = 2131100037;
  public static final int percent = 2131100038;
  public static final int phone_num_no_empty = 2131100039;
  public static final int pinganyinhang = 2131100040;
  public static final int plan_details = 2131100041;
  public static final int plan_item_loan_life = 2131100042;
  public static final int plan_item_loan_life_jin = 2131100043;
  public static final int plan_item_money = 2131100044;
  public static final int plan_item_money_yuan = 2131100045;
  public static final int plan_jin_item_loan_life = 2131100046;
  public static final int plan_type = 2131100047;
  public static final int price_change = 2131100048;
  public static final int process_hint = 2131100049;
  public static final int profit_mode = 2131100050;
  public static final int project = 2131100051;
  public static final int projectProgress = 2131100052;
  public static final int project_detail_summary1 = 2131100053;
  public static final int project_detail_summary2 = 2131100054;
  public static final int project_detail_title = 2131100055;
  public static final int project_introduce = 2131100056;
  public static final int project_progress = 2131100057;
  public static final int pufayinhang = 2131100058;
  public static final int pull_to_refresh_footer_pull_label = 2131100059;
  public static final int pull_to_refresh_footer_refreshing_label = 2131100060;
  public static final int pull_to_refresh_footer_release_label = 2131100061;
  public static final int pwd = 2131100062;
  public static final int pwd_error = 2131100063;
  public static final int pwd_format = 2131100064;
  public static final int pwd_format_error = 2131100065;
  public static final int pwd_no_chinese = 2131100066;
  public static final int pwd_no_consistent = 2131100067;
  public static final int pwd_no_empty = 2131100068;
  public static final int quality_guarantee = 2131100069;
  public static final int quick_register = 2131100070;
  public static final int raising = 2131100071;
  public static final int ready_for_recieve = 2131100072;
  public static final int ready_for_recieve_confirm = 2131100073;
  public static final int ready_for_send = 2131100074;
  public static final int ready_receive = 2131100075;
  public static final int ready_send = 2131100076;
  public static final int realname_verify = 2131100077;
  public static final int recharge = 2131100078;
  /**
   * recharge_Immediately sits between recharge and recharge_bank. Its uppercase 'I' sorts before
   * the lowercase 'b' of recharge_bank, while recharge itself is a shorter prefix and comes first.
   */
  public static final int recharge_Immediately = 2131100079;
  public static final int recharge_bank = 2131100080;
  public static final int recharge_banlance = 2131100081;
  public static final int recharge_money = 2131100082;
  public static final int recharge_no_empty = 2131100083;
  public static final int recharge_no_zero = 2131100084;
  public static final int recharge_query = 2131100085;
  public static final int recharge_succ = 2131100086;
  public static final int recharge_title = 2131100087;
  public static final int recharge_total = 2131100088;
  public static final int recommand_code = 2131100089;
  public static final int recommand_reward_hint = 2131100090;
  public static final int recommend_friends_content = 2131100091;
  public static final int recommend_friends_title = 2131100092;
  public static final int refer_log = 2131100093;
  public static final int referral_bonuses = 2131100094;
  public static final int refresh_data = 2131100095;
  public static final int register = 2131100096;
  public static final int register2 = 2131100097;
  public static final int register_agree = 2131100098;
  public static final int register_agreement = 2131100099;
  public static final int register_bind = 2131100100;
  public static final int register_bind_hint = 2131100101;
  public static final int register_confirm_pwd = 2131100102;
  public static final int register_phone_num = 2131100103;
  public static final int register_pwd = 2131100104;
  public static final int register_recommand_phone_num = 2131100105;
  public static final int register_succ = 2131100106;
  public static final int register_user = 2131100107;
  public static final int register_user_name = 2131100108;
  public static final int register_verify_btn = 2131100109;
  public static final int register_verify_num = 2131100110;
  public static final int regular_transfer = 2131100111;
  public static final int regular_trend_log = 2131100112;
  public static final int regular_trend_log_huo = 2131100113;
  public static final int regular_trend_log_tijin = 2131100114;
  public static final int remaining_life = 2131100115;
  public static final int repay_over = 2131100116;
  public static final int repay_way = 2131100117;
  public static final int repaying = 2131100118;
  public static final int rest_records = 2131100119;
  public static final int review_project = 2131100120;
  public static final int reviewing = 2131100121;
  public static final int reward = 2131100122;
  public static final int reward_interest = 2131100123;
  /**
   * ri30 comes before ri7 because names are compared character by character, not as numbers. '3'
   * sorts before '7', so 2131100124 belongs to ri30 and 2131100125 to ri7.
   */
  public static final int ri30 = 2131100124;
  public static final int ri7 = 2131100125;
  public static final int risker_suggestion = 2131100126;
  public static final int screen_title = 2131100127;
  public static final int security_authentication = 2131100128;
  public static final int security_authentication_bind_mobile = 2131100129;
  public static final int security_authentication_login_pwd = 2131100130;
  public static final int security_authentication_modify_login_pwd = 2131100131;
  public static final int security_authentication_no = 2131100132;
  public static final int security_authentication_no_set = 2131100133;
  public static final int security_authentication_pay_pwd = 2131100134;
  public static final int select_account_region = 2131100135;
  public static final int select_bank_card = 2131100136;
  public static final int select_branch_bank = 2131100137;
  public static final int service_fee_hint = 2131100138;
  public static final int servicetime = 2131100139;
  public static final int servicetime_detail = 2131100140;
  public static final int set_realname = 2131100141;
  public static final int setting = 2131100142;
  public static final int setting_title = 2131100143;
  public static final int settlement_date = 2131100144;
  public static final int share_to_baidutieba = 2131100145;
  public static final int shizhi = 2131100146;
  public static final int square = 2131100147;
  public static final int status = 2131100148;
  public static final int sum_gain = 2131100149;
  public static final int sum_refer_money = 2131100150;
  public static final int tab_home = 2131100151;
  public static final int tab_investment = 2131100152;
  public static final int tab_more = 2131100153;
  public static final int tab_my_account = 2131100154;
  public static final int take_goods_succ = 2131100155;
  public static final int time = 2131100156;
  public static final int tip = 2131100157;
  public static final int today_accumulated_income = 2131100158;
  public static final int today_annual_rate = 2131100159;
  public static final int today_earnings = 2131100160;
  public static final int token_expire = 2131100161;
  public static final int totalMoneyLint = 2131100162;
  public static final int totalMoneyUnit = 2131100163;
  public static final int total_assets = 2131100164;
  public static final int total_reward = 2131100165;
  public static final int trade_project = 2131100166;
  public static final int transaction_records = 2131100167;
  public static final int transfer_buy = 2131100168;
  public static final int transfer_buy_money_unit = 2131100169;
  public static final int transfer_condition = 2131100170;
  public static final int transfer_debt = 2131100171;
  public static final int transfer_huo = 2131100172;
  public static final int transfer_log = 2131100173;
  public static final int transfer_out_money_unit = 2131100174;
  public static final int transfer_price = 2131100175;
  public static final int transfer_price_with_unit = 2131100176;
  public static final int transfer_success = 2131100177;
  public static final int transfer_value = 2131100178;
  public static final int transfer_value_tail = 2131100179;
  public static final int transferable = 2131100180;
  public static final int transfered = 2131100181;
  public static final int transfered_plan = 2131100182;
  public static final int transfering = 2131100183;
  public static final int turn_solid = 2131100184;
  public static final int union_login = 2131100185;
  public static final int unknow_error = 2131100186;
  public static final int use_login = 2131100187;
  public static final int user_registertime = 2131100188;
  public static final int username = 2131100189;
  public static final int value_data = 2131100190;
  public static final int verify_code = 2131100191;
  public static final int verify_code_error = 2131100192;
  public static final int verify_code_no_empty = 2131100193;
  public static final int version = 2131100194;
  public static final int viewpager_indicator = 2131100195;
  public static final int wait_plus_interest = 2131100196;
  public static final int weibo = 2131100197;
  public static final int weibo_detail = 2131100198;
  public static final int weixin = 2131100199;
  public static final int weixin_detail = 2131100200;
  public static final int withdraw = 2131100201;
  /**
   * The suffixes 301 to 307 and 999 are name text, not values. Code 304 has no entry, yet the IDs
   * stay consecutive: withdraw_error_303 is 2131100204 and withdraw_error_305 is 2131100205. A
   * numeric suffix therefore cannot be used to compute an ID.
   */
  public static final int withdraw_error_301 = 2131100202;
  public static final int withdraw_error_302 = 2131100203;
  public static final int withdraw_error_303 = 2131100204;
  public static final int withdraw_error_305 = 2131100205;
  public static final int withdraw_error_306 = 2131100206;
  public static final int withdraw_error_307 = 2131100207;
  public static final int withdraw_error_999 = 2131100208;
  public static final int withdraw_query = 2131100209;
  public static final int withdraw_query_title = 2131100210;
  public static final int withdraw_success = 2131100211;
  public static final int withdraw_tip = 2131100212;
  public static final int withdraw_title = 2131100213;
  public static final int wrong_phone_num = 2131100214;
  public static final int xingyeyinhang = 2131100215;
  /**
   * The xx_ names sort after every other x name because '_' comes after the lowercase letters, and
   * they sort in turn ahead of xxhb. Their IDs run 2131100216 to 2131100219, one per unit word.
   */
  public static final int xx_day = 2131100216;
  public static final int xx_gram = 2131100217;
  public static final int xx_period = 2131100218;
  public static final int xx_yuan = 2131100219;
  public static final int xxhb = 2131100220;
  public static final int ycfq = 2131100221;
  public static final int year_rate = 2131100222;
  public static final int year_rate_unit = 2131100223;
  public static final int year_rate_zhesuan = 2131100224;
  public static final int zero_log = 2131100225;
  public static final int zhihang = 2131100226;
  public static final int zhongguogongshangyinhang = 2131100227;
  public static final int zhongguoguangdayinhang = 2131100228;
  public static final int zhongguojiansheyinhang = 2131100229;
  public static final int zhongguononghang = 2131100230;
  public static final int zhongguoyinhang = 2131100231;
  public static final int zhongguozhaoshangyinhang = 2131100232;
  public static final int zhongxinyinhang = 2131100233;
  public static final int zoushi = 2131100234;
  public static final int zoushitu = 2131100235;
  /**
   * This lower run starts at 2131099648, the smallest value in the class, even though it is
   * written last. The order of the lines says nothing about the order of the values. The whole
   * class covers 2131099648 to 2131100235 without gaps, which is 588 values for 588 fields, so no
   * two names share an ID.
   */
  public static final int pull_to_refresh_pull_label = 2131099648;
  /**
   * These three pull_to_refresh labels, 2131099648 to 2131099650, come ahead of the alphabetical
   * list that follows. The pull_to_refresh_footer labels are a separate set of names in the upper
   * run, with their own IDs from 2131100059 to 2131100061.
   */
  public static final int pull_to_refresh_refreshing_label = 2131099649;
  public static final int pull_to_refresh_release_label = 2131099650;
  /**
   * From bluetooth to youdao, 2131099651 to 2131099732, this group is alphabetical on its own,
   * separate from the upper run. A name such as cancel here sorts apart from cancel_success above.
   * Each group keeps its own order.
   */
  public static final int bluetooth = 2131099651;
  public static final int cancel = 2131099652;
  public static final int douban = 2131099653;
  public static final int dropbox = 2131099654;
  public static final int email = 2131099655;
  public static final int evernote = 2131099656;
  public static final int facebook = 2131099657;
  public static final int facebookmessenger = 2131099658;
  public static final int finish = 2131099659;
  public static final int flickr = 2131099660;
  public static final int foursquare = 2131099661;
  /**
   * Each _client_inavailable name is paired with the platform name just before or after it, for
   * example googleplus and google_plus_client_inavailable. The two are still separate entries with
   * separate IDs, so showing one never shows the other.
   */
  public static final int google_plus_client_inavailable = 2131099662;
  public static final int googleplus = 2131099663;
  public static final int instagram = 2131099664;
  public static final int instagram_client_inavailable = 2131099665;
  public static final int instapager_email_or_password_incorrect = 2131099666;
  public static final int instapaper = 2131099667;
  public static final int instapaper_email = 2131099668;
  public static final int instapaper_login = 2131099669;
  public static final int instapaper_logining = 2131099670;
  public static final int instapaper_pwd = 2131099671;
  public static final int kaixin = 2131099672;
  public static final int kakaostory = 2131099673;
  public static final int kakaostory_client_inavailable = 2131099674;
  public static final int kakaotalk = 2131099675;
  public static final int kakaotalk_client_inavailable = 2131099676;
  public static final int laiwang = 2131099677;
  public static final int laiwang_client_inavailable = 2131099678;
  public static final int laiwangmoments = 2131099679;
  public static final int line = 2131099680;
  public static final int line_client_inavailable = 2131099681;
  public static final int linkedin = 2131099682;
  public static final int list_friends = 2131099683;
  public static final int mingdao = 2131099684;
  public static final int mingdao_share_content = 2131099685;
  public static final int multi_share = 2131099686;
  public static final int neteasemicroblog = 2131099687;
  public static final int pinterest = 2131099688;
  public static final int pinterest_client_inavailable = 2131099689;
  public static final int pocket = 2131099690;
  /**
   * pull_to_refresh at 2131099691 is a fourth pull-to-refresh name with its own number, apart from
   * the three label entries at the top of this run. refreshing and release_to_refresh nearby are
   * likewise separate entries.
   */
  public static final int pull_to_refresh = 2131099691;
  public static final int qq = 2131099692;
  public static final int qq_client_inavailable = 2131099693;
  public static final int qzone = 2131099694;
  public static final int refreshing = 2131099695;
  public static final int release_to_refresh = 2131099696;
  public static final int renren = 2131099697;
  public static final int select_a_friend = 2131099698;
  public static final int select_one_plat_at_least = 2131099699;
  public static final int shake2share = 2131099700;
  public static final int share = 2131099701;
  public static final int share_canceled = 2131099702;
  public static final int share_completed = 2131099703;
  public static final int share_failed = 2131099704;
  public static final int share_to = 2131099705;
  public static final int share_to_mingdao = 2131099706;
  public static final int share_to_qq = 2131099707;
  public static final int share_to_qzone = 2131099708;
  public static final int share_to_qzone_default = 2131099709;
  public static final int sharing = 2131099710;
  public static final int shortmessage = 2131099711;
  public static final int sinaweibo = 2131099712;
  public static final int sohumicroblog = 2131099713;
  public static final int sohusuishenkan = 2131099714;
  public static final int tencentweibo = 2131099715;
  public static final int tumblr = 2131099716;
  public static final int twitter = 2131099717;
  public static final int use_login_button = 2131099718;
  public static final int vkontakte = 2131099719;
  public static final int website = 2131099720;
  public static final int wechat = 2131099721;
  public static final int wechat_client_inavailable = 2131099722;
  public static final int wechatfavorite = 2131099723;
  public static final int wechatmoments = 2131099724;
  public static final int weibo_oauth_regiseter = 2131099725;
  public static final int weibo_upload_content = 2131099726;
  public static final int whatsapp = 2131099727;
  public static final int whatsapp_client_inavailable = 2131099728;
  public static final int yixin = 2131099729;
  public static final int yixin_client_inavailable = 2131099730;
  public static final int yixinmoments = 2131099731;
  public static final int youdao = 2131099732;
  /**
   * The from_bottom labels, 2131099733 to 2131099735, come after youdao rather than in
   * alphabetical place. They are a separate set from both the top labels and the footer labels, so
   * each pull direction can show its own text.
   */
  public static final int pull_to_refresh_from_bottom_pull_label = 2131099733;
  public static final int pull_to_refresh_from_bottom_refreshing_label = 2131099734;
  public static final int pull_to_refresh_from_bottom_release_label = 2131099735;
  /**
   * This is the last ID of the lower run, 2131099736. The upper run starts at AnnualYield,
   * 2131099737, which keeps the full range contiguous. A new entry in either run moves that
   * boundary.
   */
  public static final int pull_to_refresh_release_sub_label = 2131099736;
}
