package com.drasalio.zhineng;

public final class R {

    public static final class array {
        public static final int main_bottom_tab_icons = 2130903040;
        public static final int main_bottom_tab_titles = 2130903041;

        private array() {
        }
    }

    public static final class color {
        public static final int aurora_bg_input_default = 2131099680;
        public static final int black = 2131099708;
        public static final int get_code_text_color = 2131099780;
        public static final int guide_full_color = 2131099781;
        public static final int main_bottom_tab_title_color = 2131100111;
        public static final int new_btn_text_color = 2131100271;
        public static final int purple_200 = 2131100327;
        public static final int purple_500 = 2131100328;
        public static final int purple_700 = 2131100329;
        public static final int selectable_cursor = 2131100379;
        public static final int selectable_select_pop_bg = 2131100380;
        public static final int selectable_select_text_bg = 2131100381;
        public static final int teal_200 = 2131100388;
        public static final int teal_700 = 2131100389;
        public static final int transparent = 2131100394;
        public static final int white = 2131100437;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ai_dialog_subtitle_icon = 2131230834;
        public static final int ai_dialogue_btn_bg = 2131230835;
        public static final int ai_work_item_bg = 2131230836;
        public static final int ai_work_item_btn_bg = 2131230837;
        public static final int aurora_edittext_bg = 2131230844;
        public static final int aurora_edittext_cursor_bg = 2131230845;
        public static final int bg_home_refresh_pop = 2131230905;
        public static final int buy_back_dialog_bg = 2131230917;
        public static final int buy_btn_bg = 2131230918;
        public static final int buy_dialog_btn_bg = 2131230919;
        public static final int buy_dialog_top_pic = 2131230920;
        public static final int cancel_btn_bg = 2131230921;
        public static final int chat_check_box = 2131230922;
        public static final int chat_page_bg = 2131230923;
        public static final int checkbox_btn = 2131230924;
        public static final int close = 2131230925;
        public static final int copy_btn_bg = 2131230926;
        public static final int dialog_item_select_bottom_bg = 2131230933;
        public static final int dialog_item_select_top_bg = 2131230934;
        public static final int down_time_text_bg = 2131230935;
        public static final int goods_bg = 2131230936;
        public static final int ic_ad_dialog_ad = 2131230937;
        public static final int ic_ad_dialog_bg = 2131230938;
        public static final int ic_ad_dialog_close = 2131230939;
        public static final int ic_ad_dialog_pic = 2131230940;
        public static final int ic_ai_create_item1 = 2131230941;
        public static final int ic_ai_create_item10 = 2131230942;
        public static final int ic_ai_create_item2 = 2131230943;
        public static final int ic_ai_create_item3 = 2131230944;
        public static final int ic_ai_create_item4 = 2131230945;
        public static final int ic_ai_create_item5 = 2131230946;
        public static final int ic_ai_create_item6 = 2131230947;
        public static final int ic_ai_create_item7 = 2131230948;
        public static final int ic_ai_create_item8 = 2131230949;
        public static final int ic_ai_create_item9 = 2131230950;
        public static final int ic_ai_work_item1 = 2131230951;
        public static final int ic_ai_work_item10 = 2131230952;
        public static final int ic_ai_work_item2 = 2131230953;
        public static final int ic_ai_work_item3 = 2131230954;
        public static final int ic_ai_work_item4 = 2131230955;
        public static final int ic_ai_work_item5 = 2131230956;
        public static final int ic_ai_work_item6 = 2131230957;
        public static final int ic_ai_work_item7 = 2131230958;
        public static final int ic_ai_work_item8 = 2131230959;
        public static final int ic_ai_work_item9 = 2131230960;
        public static final int ic_alipay = 2131230961;
        public static final int ic_arrow_right = 2131230963;
        public static final int ic_avatar = 2131230964;
        public static final int ic_back = 2131230965;
        public static final int ic_back_new = 2131230966;
        public static final int ic_btn_bg_black = 2131230967;
        public static final int ic_btn_bg_short = 2131230968;
        public static final int ic_btn_inv = 2131230969;
        public static final int ic_buy_back_dialog_txt = 2131230970;
        public static final int ic_chat_buy = 2131230971;
        public static final int ic_chat_check = 2131230972;
        public static final int ic_chat_check_p = 2131230973;
        public static final int ic_chat_delete = 2131230974;
        public static final int ic_chat_popup_arrow = 2131230975;
        public static final int ic_chat_popup_collect = 2131230976;
        public static final int ic_chat_popup_copy = 2131230977;
        public static final int ic_chat_popup_del = 2131230978;
        public static final int ic_chat_popup_menu = 2131230979;
        public static final int ic_chat_refresh = 2131230980;
        public static final int ic_chat_stop = 2131230981;
        public static final int ic_checkbox = 2131230982;
        public static final int ic_checkbox_p = 2131230983;
        public static final int ic_clear = 2131230984;
        public static final int ic_coin_buy_item_bg = 2131230986;
        public static final int ic_coin_buy_item_bg_p = 2131230987;
        public static final int ic_coin_buy_item_hot = 2131230988;
        public static final int ic_coin_price_bg = 2131230989;
        public static final int ic_copy = 2131230990;
        public static final int ic_dialog_close = 2131230991;
        public static final int ic_dialogue_table_arrow = 2131230992;
        public static final int ic_frame_16_9 = 2131230993;
        public static final int ic_frame_16_9_p = 2131230994;
        public static final int ic_frame_1_1 = 2131230995;
        public static final int ic_frame_1_1_p = 2131230996;
        public static final int ic_frame_3_4 = 2131230997;
        public static final int ic_frame_3_4_p = 2131230998;
        public static final int ic_frame_4_3 = 2131230999;
        public static final int ic_frame_4_3_p = 2131231000;
        public static final int ic_frame_9_16 = 2131231001;
        public static final int ic_frame_9_16_p = 2131231002;
        public static final int ic_gold_buy_alipay = 2131231003;
        public static final int ic_gold_buy_cb = 2131231004;
        public static final int ic_gold_buy_cb_p = 2131231005;
        public static final int ic_gold_buy_item_gold = 2131231006;
        public static final int ic_gold_buy_top_bg = 2131231007;
        public static final int ic_gold_buy_wechat = 2131231008;
        public static final int ic_gold_log = 2131231009;
        public static final int ic_gold_log_tab_bg = 2131231010;
        public static final int ic_gold_log_tab_item_bg = 2131231011;
        public static final int ic_home_add = 2131231012;
        public static final int ic_home_bottom_line = 2131231013;
        public static final int ic_home_close = 2131231014;
        public static final int ic_home_vip = 2131231015;
        public static final int ic_item_close = 2131231016;
        public static final int ic_item_guide = 2131231017;
        public static final int ic_item_guide_bottom = 2131231018;
        public static final int ic_item_select = 2131231019;
        public static final int ic_launcher_background = 2131231023;
        public static final int ic_launcher_foreground = 2131231024;
        public static final int ic_lock = 2131231025;
        public static final int ic_mine_about = 2131231029;
        public static final int ic_mine_buy_btn = 2131231030;
        public static final int ic_mine_coin = 2131231031;
        public static final int ic_mine_copy = 2131231032;
        public static final int ic_mine_inv_code = 2131231033;
        public static final int ic_mine_inv_history = 2131231034;
        public static final int ic_mine_setting = 2131231035;
        public static final int ic_mine_share = 2131231036;
        public static final int ic_my_code = 2131231041;
        public static final int ic_my_link = 2131231042;
        public static final int ic_my_pic_del = 2131231043;
        public static final int ic_new_chat_menu = 2131231044;
        public static final int ic_nodata = 2131231045;
        public static final int ic_page_close = 2131231046;
        public static final int ic_pic2pic_insert = 2131231047;
        public static final int ic_pic_clear = 2131231048;
        public static final int ic_pic_gen_btn_bg = 2131231049;
        public static final int ic_pic_gen_failed = 2131231050;
        public static final int ic_pic_gen_gold = 2131231051;
        public static final int ic_pic_gen_history = 2131231052;
        public static final int ic_pic_gen_ing = 2131231053;
        public static final int ic_pic_gen_line = 2131231054;
        public static final int ic_pic_gen_refresh = 2131231055;
        public static final int ic_pic_gen_refresh_btn = 2131231056;
        public static final int ic_pic_gen_success = 2131231057;
        public static final int ic_placeholder = 2131231058;
        public static final int ic_qr_code = 2131231059;
        public static final int ic_random_input = 2131231060;
        public static final int ic_recommend = 2131231061;
        public static final int ic_role_good = 2131231062;
        public static final int ic_role_good_p = 2131231063;
        public static final int ic_scan_mine = 2131231064;
        public static final int ic_search_clear = 2131231065;
        public static final int ic_search_hint = 2131231066;
        public static final int ic_send = 2131231067;
        public static final int ic_share_role_detail = 2131231068;
        public static final int ic_share_top = 2131231069;
        public static final int ic_share_vie_tip = 2131231070;
        public static final int ic_speak = 2131231071;
        public static final int ic_style_vip = 2131231078;
        public static final int ic_tip_bookshelf = 2131231079;
        public static final int ic_tip_calculator = 2131231080;
        public static final int ic_tip_cooking = 2131231081;
        public static final int ic_tip_planet = 2131231082;
        public static final int ic_tip_pure_natural = 2131231083;
        public static final int ic_tip_topic = 2131231084;
        public static final int ic_tip_translation = 2131231085;
        public static final int ic_vip_role = 2131231086;
        public static final int ic_wechat = 2131231087;
        public static final int input_parent_bg = 2131231091;
        public static final int inv_share_pic_item_text_dot = 2131231092;
        public static final int item_bg = 2131231093;
        public static final int item_guid_bg = 2131231094;
        public static final int item_guid_text_bg = 2131231095;
        public static final int iv_share_dialog_close = 2131231096;
        public static final int iv_share_dialog_pyq = 2131231097;
        public static final int iv_share_dialog_qt = 2131231098;
        public static final int iv_share_dialog_wx = 2131231099;
        public static final int iv_share_dialog_xc = 2131231100;
        public static final int jiantou = 2131231101;
        public static final int main_bottom_tab_item_buy = 2131231110;
        public static final int main_bottom_tab_item_home = 2131231111;
        public static final int main_bottom_tab_item_mine = 2131231112;
        public static final int main_bottom_tab_item_pic = 2131231113;
        public static final int main_bottom_tab_item_scenes = 2131231114;
        public static final int mine_content_edittext_bg = 2131231125;
        public static final int mine_icon_0 = 2131231126;
        public static final int mine_icon_1 = 2131231127;
        public static final int mine_icon_2 = 2131231128;
        public static final int mine_icon_3 = 2131231129;
        public static final int mine_icon_4 = 2131231130;
        public static final int mine_icon_5 = 2131231131;
        public static final int mine_icon_6 = 2131231132;
        public static final int mine_icon_collect = 2131231133;
        public static final int mine_list_item_bg = 2131231134;
        public static final int mine_num_edittext_bg = 2131231135;
        public static final int mine_subtitle_icon = 2131231136;
        public static final int new_btn_bg = 2131231175;
        public static final int new_btn_bg_disable = 2131231176;
        public static final int new_btn_bg_selector = 2131231177;
        public static final int pay_item_bg = 2131231190;
        public static final int phone_btn_bg = 2131231191;
        public static final int pic_ai_create_top = 2131231192;
        public static final int pic_ai_work_top = 2131231193;
        public static final int pic_generate_tab_item_bg = 2131231194;
        public static final int pic_generate_tab_item_bg_selector = 2131231195;
        public static final int pic_generate_top_bg = 2131231196;
        public static final int pic_gening_progress_text_color = 2131231197;
        public static final int pic_gening_top = 2131231198;
        public static final int pic_inv_share_bg = 2131231199;
        public static final int pic_mine_top = 2131231200;
        public static final int pic_mine_top_vip = 2131231201;
        public static final int pic_role_detail_top = 2131231202;
        public static final int pic_role_share_top = 2131231203;
        public static final int pic_splash = 2131231204;
        public static final int pic_update_top = 2131231205;
        public static final int pic_vip_top = 2131231206;
        public static final int placeholder = 2131231207;
        public static final int purchase_center_icon1 = 2131231270;
        public static final int purchase_center_icon2 = 2131231271;
        public static final int purchase_center_icon3 = 2131231272;
        public static final int purchase_center_icon4 = 2131231273;
        public static final int purchase_center_icon5 = 2131231274;
        public static final int purchase_center_top_pic = 2131231275;
        public static final int receive_text_bg = 2131231309;
        public static final int selector_gold_buy_cb = 2131231310;
        public static final int send_btn_bg = 2131231311;
        public static final int send_text_bg = 2131231312;
        public static final int tab_icon_homepage_1 = 2131231314;
        public static final int tab_icon_homepage_1_s = 2131231315;
        public static final int tab_icon_homepage_2 = 2131231316;
        public static final int tab_icon_homepage_2_s = 2131231317;
        public static final int tab_icon_homepage_3 = 2131231318;
        public static final int tab_icon_homepage_3_s = 2131231319;
        public static final int tab_icon_homepage_4 = 2131231320;
        public static final int tab_icon_homepage_4_s = 2131231321;
        public static final int tab_icon_homepage_pic = 2131231322;
        public static final int tab_icon_homepage_pic_p = 2131231323;
        public static final int tip_text_bg = 2131231325;
        public static final int update_btn_bg = 2131231367;
        public static final int update_dialog_bg = 2131231368;
        public static final int update_progress_bg = 2131231369;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_container = 2131296336;
        public static final int back_btn = 2131296446;
        public static final int bg = 2131296452;
        public static final int blurView = 2131296454;
        public static final int bottom = 2131296455;
        public static final int btnInv = 2131296464;
        public static final int btnUpdate = 2131296466;
        public static final int btn_ad = 2131296467;
        public static final int btn_add = 2131296468;
        public static final int btn_buy = 2131296469;
        public static final int btn_cancel = 2131296470;
        public static final int btn_clear = 2131296471;
        public static final int btn_coin = 2131296472;
        public static final int btn_commit = 2131296473;
        public static final int btn_copy = 2131296474;
        public static final int btn_copy_send = 2131296475;
        public static final int btn_del = 2131296476;
        public static final int btn_delete = 2131296477;
        public static final int btn_down = 2131296478;
        public static final int btn_gen = 2131296479;
        public static final int btn_get_code = 2131296480;
        public static final int btn_gold = 2131296481;
        public static final int btn_help = 2131296482;
        public static final int btn_history = 2131296483;
        public static final int btn_log = 2131296484;
        public static final int btn_logout = 2131296485;
        public static final int btn_menu = 2131296486;
        public static final int btn_ok = 2131296487;
        public static final int btn_random_input = 2131296488;
        public static final int btn_refresh = 2131296489;
        public static final int btn_scan = 2131296490;
        public static final int btn_setting = 2131296491;
        public static final int btn_skip = 2131296492;
        public static final int btn_stop = 2131296493;
        public static final int chat_input = 2131296512;
        public static final int chat_list = 2131296513;
        public static final int checkbox = 2131296514;
        public static final int clear_btn = 2131296520;
        public static final int closeBtn = 2131296525;
        public static final int container = 2131296536;
        public static final int content = 2131296537;
        public static final int cv_root = 2131296551;
        public static final int del_btn = 2131296560;
        public static final int descBlurView = 2131296563;
        public static final int descTv = 2131296564;
        public static final int desc_layout = 2131296565;
        public static final int desc_tv = 2131296566;
        public static final int empty_layout = 2131296597;
        public static final int et_code = 2131296607;
        public static final int et_content = 2131296608;
        public static final int et_desc = 2131296609;
        public static final int et_phone = 2131296611;
        public static final int et_search = 2131296612;
        public static final int first_tab = 2131296626;
        public static final int good_btn = 2131296647;
        public static final int header_pic = 2131296664;
        public static final int history_layout = 2131296667;
        public static final int icon = 2131296674;
        public static final int img = 2131296692;
        public static final int info_layout = 2131296701;
        public static final int input_layout = 2131296702;
        public static final int item_bg = 2131296706;
        public static final int ivFlashlight = 2131296709;
        public static final int iv_ad = 2131296713;
        public static final int iv_arrow = 2131296715;
        public static final int iv_avatar = 2131296716;
        public static final int iv_avatar_receive = 2131296717;
        public static final int iv_avatar_receive_going = 2131296718;
        public static final int iv_avatar_send = 2131296719;
        public static final int iv_bg = 2131296720;
        public static final int iv_close_ad = 2131296721;
        public static final int iv_coin = 2131296722;
        public static final int iv_hot = 2131296725;
        public static final int iv_pic = 2131296728;
        public static final int iv_pic_gen = 2131296729;
        public static final int iv_qr_code = 2131296734;
        public static final int iv_remove = 2131296735;
        public static final int iv_selected = 2131296736;
        public static final int iv_top = 2131296738;
        public static final int iv_txt = 2131296739;
        public static final int iv_vip = 2131296740;
        public static final int iv_window_bg = 2131296741;
        public static final int layoutInvCode = 2131296746;
        public static final int layoutPrivacyAgreement = 2131296747;
        public static final int layout_about = 2131296748;
        public static final int layout_collect = 2131296752;
        public static final int layout_content = 2131296753;
        public static final int layout_inv_history = 2131296754;
        public static final int layout_logout = 2131296755;
        public static final int layout_my_code = 2131296756;
        public static final int layout_my_link = 2131296757;
        public static final int layout_my_pic = 2131296758;
        public static final int layout_online_service = 2131296759;
        public static final int layout_order = 2131296760;
        public static final int layout_phone = 2131296761;
        public static final int layout_pic = 2131296762;
        public static final int layout_price = 2131296763;
        public static final int layout_privacy_agreement = 2131296764;
        public static final int layout_select = 2131296767;
        public static final int layout_share = 2131296768;
        public static final int layout_terms_of_service = 2131296769;
        public static final int layout_user = 2131296770;
        public static final int line = 2131296775;
        public static final int list_users = 2131296781;
        public static final int ll_avatar = 2131296782;
        public static final int menu_collect = 2131296820;
        public static final int menu_copy = 2131296821;
        public static final int menu_del = 2131296823;
        public static final int menu_model = 2131296825;
        public static final int msg_list = 2131296838;
        public static final int pic_root = 2131296904;
        public static final int pic_title = 2131296905;
        public static final int previewView = 2131296916;
        public static final int progressBar = 2131296920;
        public static final int progressTv = 2131296921;
        public static final int radio_group = 2131296968;
        public static final int rb_alipay = 2131296970;
        public static final int rb_wechat = 2131296971;
        public static final int receive_going_layout = 2131296972;
        public static final int receive_layout = 2131296973;
        public static final int receive_text = 2131296974;
        public static final int refreshLayout = 2131296978;
        public static final int rg_pay_type = 2131296982;
        public static final int rlvList = 2131296989;
        public static final int rlv_first = 2131296990;
        public static final int rlv_history = 2131296991;
        public static final int rlv_hot = 2131296992;
        public static final int rlv_item = 2131296993;
        public static final int rlv_list = 2131296994;
        public static final int rlv_recommend = 2131296995;
        public static final int rlv_same_question = 2131296996;
        public static final int rlv_second = 2131296997;
        public static final int rlv_third = 2131296998;
        public static final int root = 2131296999;
        public static final int rootLayout = 2131297000;
        public static final int root_layout = 2131297004;
        public static final int same_question_layout = 2131297011;
        public static final int search_btn = 2131297025;
        public static final int search_result_layout = 2131297032;
        public static final int second_tab = 2131297035;
        public static final int select_pic = 2131297038;
        public static final int select_pic_layout = 2131297039;
        public static final int send_layout = 2131297043;
        public static final int send_text = 2131297044;
        public static final int share_btn = 2131297045;
        public static final int share_first = 2131297046;
        public static final int share_fourth = 2131297047;
        public static final int share_second = 2131297048;
        public static final int share_tab = 2131297049;
        public static final int share_third = 2131297050;
        public static final int slide_associate = 2131297061;
        public static final int slide_msg_count = 2131297062;
        public static final int state_view = 2131297094;
        public static final int tabLayout = 2131297108;
        public static final int tab_layout = 2131297110;
        public static final int third_tab = 2131297145;
        public static final int title = 2131297147;
        public static final int titleTv = 2131297149;
        public static final int title_layout = 2131297152;
        public static final int title_tv = 2131297154;
        public static final int top_pic = 2131297161;
        public static final int tv_author = 2131297193;
        public static final int tv_btn_txt = 2131297194;
        public static final int tv_classify = 2131297195;
        public static final int tv_close = 2131297196;
        public static final int tv_code = 2131297197;
        public static final int tv_coin = 2131297198;
        public static final int tv_collect_count = 2131297199;
        public static final int tv_contact = 2131297200;
        public static final int tv_content = 2131297201;
        public static final int tv_day_price = 2131297205;
        public static final int tv_desc = 2131297206;
        public static final int tv_extra = 2131297209;
        public static final int tv_first = 2131297210;
        public static final int tv_going_text = 2131297213;
        public static final int tv_good_num = 2131297214;
        public static final int tv_hint = 2131297215;
        public static final int tv_hours = 2131297216;
        public static final int tv_input_num = 2131297217;
        public static final int tv_keyword = 2131297218;
        public static final int tv_label = 2131297219;
        public static final int tv_link = 2131297220;
        public static final int tv_logout = 2131297222;
        public static final int tv_minute = 2131297224;
        public static final int tv_msg_count = 2131297225;
        public static final int tv_name = 2131297226;
        public static final int tv_nickname = 2131297227;
        public static final int tv_num = 2131297228;
        public static final int tv_old_price = 2131297229;
        public static final int tv_order = 2131297230;
        public static final int tv_pic_count = 2131297233;
        public static final int tv_price = 2131297234;
        public static final int tv_price_icon = 2131297235;
        public static final int tv_progress = 2131297236;
        public static final int tv_recommend = 2131297238;
        public static final int tv_second = 2131297239;
        public static final int tv_share_count = 2131297241;
        public static final int tv_style = 2131297242;
        public static final int tv_third = 2131297243;
        public static final int tv_time = 2131297244;
        public static final int tv_time_receive = 2131297245;
        public static final int tv_time_receive_going = 2131297246;
        public static final int tv_time_send = 2131297247;
        public static final int tv_tip = 2131297248;
        public static final int tv_title = 2131297249;
        public static final int tv_title_2 = 2131297250;
        public static final int tv_type = 2131297252;
        public static final int tv_use_num = 2131297253;
        public static final int tv_user_id = 2131297254;
        public static final int tv_user_phone = 2131297255;
        public static final int tv_version = 2131297256;
        public static final int tv_vip = 2131297257;
        public static final int tv_vip_status = 2131297258;
        public static final int txt = 2131297259;
        public static final int view_pager = 2131297283;
        public static final int viewfinderView = 2131297290;
        public static final int web_view = 2131297293;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_about_us = 2131492892;
        public static final int activity_ai_dialogue = 2131492893;
        public static final int activity_ai_dialogue_result = 2131492894;
        public static final int activity_bind_phone = 2131492895;
        public static final int activity_coin_buy = 2131492896;
        public static final int activity_coin_log = 2131492897;
        public static final int activity_collect = 2131492898;
        public static final int activity_main = 2131492899;
        public static final int activity_my_invite = 2131492900;
        public static final int activity_my_pic = 2131492901;
        public static final int activity_pic_gen_result = 2131492902;
        public static final int activity_pic_gening = 2131492903;
        public static final int activity_purchase_center = 2131492904;
        public static final int activity_qr_code = 2131492905;
        public static final int activity_role_chat = 2131492906;
        public static final int activity_role_classify = 2131492907;
        public static final int activity_role_detail = 2131492908;
        public static final int activity_role_search = 2131492909;
        public static final int activity_role_setting = 2131492910;
        public static final int activity_splash = 2131492911;
        public static final int activity_user_info = 2131492913;
        public static final int activity_web = 2131492914;
        public static final int chat_refresh_pop = 2131492921;
        public static final int dialog_ad = 2131492938;
        public static final int dialog_buy_back = 2131492939;
        public static final int dialog_inv_code = 2131492940;
        public static final int dialog_inv_share = 2131492941;
        public static final int dialog_item_select = 2131492942;
        public static final int dialog_pic_share = 2131492943;
        public static final int dialog_qr_code = 2131492944;
        public static final int dialog_role_share = 2131492945;
        public static final int dialog_splash = 2131492946;
        public static final int dialog_update = 2131492947;
        public static final int dialog_username_edit = 2131492948;
        public static final int fragment_ai_create = 2131492949;
        public static final int fragment_chat = 2131492950;
        public static final int fragment_list = 2131492951;
        public static final int fragment_mine = 2131492952;
        public static final int fragment_new_home = 2131492953;
        public static final int fragment_pic2pic = 2131492954;
        public static final int fragment_pic_generate = 2131492955;
        public static final int fragment_pic_square = 2131492956;
        public static final int fragment_role_list = 2131492957;
        public static final int fragment_word2pic = 2131492958;
        public static final int guide_first = 2131492959;
        public static final int guide_second = 2131492960;
        public static final int guide_skip = 2131492961;
        public static final int header_my_invite = 2131492962;
        public static final int item_ai_create_list = 2131492963;
        public static final int item_ai_dialogue_table_select_item_list_tem = 2131492964;
        public static final int item_ai_work_list = 2131492965;
        public static final int item_chat_list = 2131492966;
        public static final int item_chat_same_question_list = 2131492967;
        public static final int item_coin_buy_list = 2131492968;
        public static final int item_collect_list = 2131492969;
        public static final int item_dialogue_table_list_type_input = 2131492971;
        public static final int item_dialogue_table_list_type_select = 2131492972;
        public static final int item_gold_buy_log_list = 2131492976;
        public static final int item_invite_list = 2131492977;
        public static final int item_main_tab = 2131492978;
        public static final int item_mine_list = 2131492979;
        public static final int item_new_topic = 2131492980;
        public static final int item_pic_gening_view_pager = 2131492982;
        public static final int item_pic_square_pic_list = 2131492983;
        public static final int item_purchase_center_vip_user_list = 2131492984;
        public static final int item_purchase_list = 2131492985;
        public static final int item_role_list = 2131492990;
        public static final int item_search_keyword = 2131492991;
        public static final int item_select_dialog_list_item = 2131492992;
        public static final int item_send_text = 2131492994;
        public static final int item_tip_text = 2131492997;
        public static final int item_vip_tip_text = 2131492999;
        public static final int item_word2pic_frame_list = 2131493000;
        public static final int item_word2pic_style_list = 2131493001;
        public static final int item_word2pic_word_list = 2131493002;
        public static final int my_empty = 2131493061;
        public static final int popup_chat = 2131493077;
        public static final int popup_collect = 2131493078;
        public static final int select_text_full_screen_windows = 2131493108;
        public static final int select_text_operate_windows = 2131493109;
        public static final int view_chat_menu = 2131493127;
        public static final int view_send_btn = 2131493130;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689552;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int pic_gening_anim = 2131820544;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886109;
        public static final int buy_center = 2131886127;
        public static final int home = 2131886143;
        public static final int mine = 2131886178;
        public static final int pic_generate = 2131886240;
        public static final int scenes = 2131886326;
        public static final int text_empty = 2131886341;
        public static final int text_retry = 2131886342;

        private string() {
        }
    }

    public static final class style {
        public static final int HomeTheme = 2131951926;
        public static final int MyEditText = 2131951950;
        public static final int PicGenerateTabTextStyle = 2131951951;
        public static final int PicSquareTabTextStyle = 2131951952;
        public static final int Slider = 2131952097;
        public static final int SoftInputDialog = 2131952099;
        public static final int Theme_ChatGpt = 2131952247;
        public static final int Theme_ChatGpt_New = 2131952248;
        public static final int wx_theme = 2131952828;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int file_path = 2132082690;

        private xml() {
        }
    }

    private R() {
    }
}
