package com.galnevel.electrical;

public final class R {
  private R() {}

  public static final class anim {
    public static int in_from_left = 2130772046;

    public static int in_from_right = 2130772047;

    public static int out_to = 2130772065;

    public static int out_to_left = 2130772066;

    public static int out_to_right = 2130772067;

    private anim() {}
  }

  public static final class attr {
    public static int dividerColor = 2130903769;

    public static int enableScrollAnimation = 2130903809;

    public static int gregorianThemeColor = 2130903944;

    public static int lunarThemeColor = 2130904354;

    public static int normalTexSize = 2130904512;

    public static int normalTextColor = 2130904513;

    public static int selectTexSize = 2130904672;

    private attr() {}
  }

  public static final class color {
    public static int azarin_color = 2131034165;

    public static int banner_color_bg_01 = 2131034170;

    public static int banner_color_bg_02 = 2131034171;

    public static int banner_color_bg_03 = 2131034172;

    public static int banner_color_bg_04 = 2131034173;

    public static int banner_color_bg_05 = 2131034174;

    public static int banner_color_bg_06 = 2131034175;

    public static int banner_color_bg_07 = 2131034176;

    public static int bg_weather_sun = 2131034177;

    public static int black = 2131034178;

    public static int black_weather = 2131034191;

    public static int color101010 = 2131034207;

    public static int color171717 = 2131034208;

    public static int color1A1A2E = 2131034209;

    public static int color1E87F4 = 2131034210;

    public static int color212121 = 2131034211;

    public static int color22C55E = 2131034212;

    public static int color313131 = 2131034213;

    public static int color33333 = 2131034214;

    public static int color366DF9 = 2131034215;

    public static int color437F21 = 2131034216;

    public static int color530B0B = 2131034217;

    public static int color5781F6 = 2131034218;

    public static int color6EDB38 = 2131034219;

    public static int color8F939B = 2131034220;

    public static int color96C5F3 = 2131034221;

    public static int color999999 = 2131034222;

    public static int colorA0A0A0 = 2131034223;

    public static int colorADAFB5 = 2131034224;

    public static int colorAccent = 2131034225;

    public static int colorAccentDark = 2131034226;

    public static int colorAccentLight = 2131034227;

    public static int colorB0D3F7 = 2131034228;

    public static int colorB6D3FF = 2131034229;

    public static int colorBDBDBD = 2131034230;

    public static int colorDCDCDC = 2131034231;

    public static int colorE32536 = 2131034232;

    public static int colorE5E5E5 = 2131034233;

    public static int colorEAF5FB = 2131034234;

    public static int colorEDF6FF = 2131034235;

    public static int colorEF4444 = 2131034236;

    public static int colorEFF4F8 = 2131034237;

    public static int colorEFF8FF = 2131034238;

    public static int colorF1F1F1 = 2131034239;

    public static int colorF6FCFF = 2131034240;

    public static int colorF8F8F8 = 2131034241;

    public static int colorFF8600 = 2131034242;

    public static int colorFFF2EC = 2131034243;

    public static int colorGregorian = 2131034244;

    public static int colorIndicatorTextNormal = 2131034245;

    public static int colorLunar = 2131034246;

    public static int colorPickerTextNormal = 2131034247;

    public static int colorPickerTextSelected = 2131034248;

    public static int colorPrimary = 2131034249;

    public static int colorPrimaryDark = 2131034250;

    public static int colorTableselected = 2131034251;

    public static int colorThem = 2131034252;

    public static int colorTransparent = 2131034253;

    public static int colorWhite = 2131034254;

    public static int color_868686 = 2131034255;

    public static int color_bg = 2131034256;

    public static int color_bg_page = 2131034257;

    public static int color_eee = 2131034258;

    public static int color_main_page = 2131034259;

    public static int color_main_page_blue = 2131034260;

    public static int color_main_page_light = 2131034261;

    public static int color_mine = 2131034262;

    public static int color_transparent = 2131034263;

    public static int colorff63a6f9 = 2131034264;

    public static int colorff666666 = 2131034265;

    public static int colorff6a6a6a = 2131034266;

    public static int colorff6c6c6c = 2131034267;

    public static int colorff6edb38 = 2131034268;

    public static int colorff999999 = 2131034269;

    public static int colorffa8a8a8 = 2131034270;

    public static int colorffcfe7ff = 2131034271;

    public static int colorffe5e5e5 = 2131034272;

    public static int colorffeeeeee = 2131034273;

    public static int colorfffe8502 = 2131034274;

    public static int colorffffdddd = 2131034275;

    public static int cyanine_color = 2131034276;

    public static int listview_item_normal = 2131034372;

    public static int listview_item_pressed = 2131034373;

    public static int message_checked = 2131035144;

    public static int message_no_check = 2131035145;

    public static int purple_200 = 2131035259;

    public static int purple_500 = 2131035260;

    public static int purple_700 = 2131035261;

    public static int red = 2131035262;

    public static int sdm_color_999999 = 2131035268;

    public static int stick_color_bg = 2131035291;

    public static int teal_200 = 2131035298;

    public static int teal_700 = 2131035299;

    public static int textHint6 = 2131035300;

    public static int textHint9 = 2131035301;

    public static int transparent = 2131035304;

    public static int white = 2131035333;

    public static int zhuti = 2131035346;

    public static int zhuti_dark = 2131035347;

    private color() {}
  }

  public static final class dimen {
    public static int date_picker_normal_text_size = 2131099775;

    public static int date_picker_select_text_size = 2131099776;

    public static int padding = 2131100945;

    private dimen() {}
  }

  public static final class drawable {
    public static int baseline_arrow_back_black_24 = 2131165339;

    public static int bg_brrage_pop = 2131165340;

    public static int bg_brrage_pop_number = 2131165341;

    public static int bg_details_back = 2131165342;

    public static int bg_home_top = 2131165343;

    public static int bg_home_top_btn = 2131165344;

    public static int bg_lable_test = 2131165345;

    public static int bg_library_btn_nor = 2131165346;

    public static int bg_library_btn_sel = 2131165347;

    public static int bg_pop_splash = 2131165348;

    public static int bg_simulation_tab = 2131165349;

    public static int bg_test_back = 2131165350;

    public static int bg_test_circle_green = 2131165351;

    public static int bg_test_circle_grey = 2131165352;

    public static int bg_test_circle_red = 2131165353;

    public static int bg_test_next = 2131165354;

    public static int bg_test_option_green = 2131165355;

    public static int bg_test_option_normal = 2131165356;

    public static int bg_test_option_red = 2131165357;

    public static int bg_training_ll = 2131165358;

    public static int bg_weather_zhong = 2131165359;

    public static int btn_cancel_background = 2131165360;

    public static int btn_confirm_background = 2131165365;

    public static int btn_main_background = 2131165366;

    public static int btn_pop_splash = 2131165367;

    public static int camera = 2131165374;

    public static int card_background = 2131165375;

    public static int card_background_book = 2131165376;

    public static int card_background_details = 2131165377;

    public static int card_white_radius = 2131165378;

    public static int corner_bg = 2131165382;

    public static int custom_cursor = 2131165383;

    public static int dialog_background = 2131165389;

    public static int edittext_background = 2131165390;

    public static int formula_card_bg = 2131165394;

    public static int ic_arrow_down = 2131165398;

    public static int ic_arrow_right = 2131165400;

    public static int ic_back = 2131165403;

    public static int ic_dismiss = 2131165412;

    public static int ic_location = 2131165417;

    public static int ic_reference_figure_1 = 2131165426;

    public static int ic_reference_figure_2 = 2131165427;

    public static int ic_reference_figure_3 = 2131165428;

    public static int ic_reference_figure_4 = 2131165429;

    public static int ic_reference_figure_5 = 2131165430;

    public static int ic_reference_figure_6 = 2131165431;

    public static int ic_reference_figure_7 = 2131165432;

    public static int ic_search = 2131165433;

    public static int ic_station_line = 2131165435;

    public static int ic_upload_img = 2131165436;

    public static int ic_white_return = 2131165437;

    public static int icon_arrow_left_white = 2131165438;

    public static int icon_arrow_right_white = 2131165439;

    public static int icon_back_black = 2131165440;

    public static int icon_back_white = 2131165441;

    public static int icon_circular_delete = 2131165443;

    public static int icon_delete_grey = 2131165444;

    public static int load = 2131165701;

    public static int pr_close = 2131165785;

    public static int pr_tuku = 2131165786;

    public static int progress_horizontal = 2131165787;

    public static int result_bg = 2131165868;

    public static int shap_bg_color1e87f4_23 = 2131166010;

    public static int shap_bg_color5781f6_26 = 2131166011;

    public static int shap_bg_color6edb38_22 = 2131166012;

    public static int shap_bg_coloree_14 = 2131166013;

    public static int shap_bg_colorffcfe7ff_23 = 2131166014;

    public static int shap_bg_colorth_14 = 2131166015;

    public static int shap_bg_colorth_9 = 2131166016;

    public static int shap_color_stole00b_13 = 2131166017;

    public static int shap_color_stole_19 = 2131166018;

    public static int shap_solidblack30_radiu12 = 2131166019;

    public static int shape_pop_bg_10 = 2131166020;

    public static int shape_pop_bg_dao_1 = 2131166021;

    public static int shape_pop_bg_dao_2 = 2131166022;

    public static int shape_pop_bg_map_type = 2131166023;

    public static int shape_pop_bg_round_radius10_white = 2131166024;

    public static int shape_pop_bg_round_radius15_top_white = 2131166025;

    public static int shape_pop_bg_round_radius19_5781f6 = 2131166026;

    public static int shape_pop_bg_round_radius20_white = 2131166027;

    public static int shape_pop_bg_round_white = 2131166028;

    public static int shape_pop_bg_top12_white = 2131166029;

    public static int shape_pop_eee_9 = 2131166030;

    public static int shape_round_white = 2131166031;

    public static int shape_shorthand = 2131166032;

    public static int shape_weather_bg = 2131166033;

    public static int spinner_bg = 2131166034;

    public static int toast_background = 2131166036;

    private drawable() {}
  }

  public static final class id {
    public static int TopHint = 2131296283;

    public static int about = 2131296286;

    public static int action = 2131296321;

    public static int add = 2131296345;

    public static int allow = 2131296352;

    public static int answeredCountTv = 2131296357;

    public static int answersLayout = 2131296358;

    public static int avatar = 2131296467;

    public static int back_iv = 2131296468;

    public static int bgImag = 2131296478;

    public static int bill = 2131296479;

    public static int bottomBar = 2131296485;

    public static int bottomLayout = 2131296486;

    public static int btNameTv = 2131296505;

    public static int btnCalculate = 2131296506;

    public static int btnCancel = 2131296507;

    public static int btnConfirm = 2131296509;

    public static int btn_01 = 2131296511;

    public static int btn_02 = 2131296512;

    public static int btn_03 = 2131296513;

    public static int btn_04 = 2131296514;

    public static int btn_05 = 2131296515;

    public static int btn_06 = 2131296516;

    public static int btn_07 = 2131296517;

    public static int cache = 2131296525;

    public static int cancelRl = 2131296530;

    public static int canvas = 2131296532;

    public static int card1Arrow = 2131296534;

    public static int card1Content = 2131296535;

    public static int card1Header = 2131296536;

    public static int card1Title = 2131296537;

    public static int card2Arrow = 2131296538;

    public static int card2Content = 2131296539;

    public static int card2Header = 2131296540;

    public static int card2Title = 2131296541;

    public static int closeIv = 2131296564;

    public static int complain = 2131296571;

    public static int confirmBtn = 2131296574;

    public static int confirmBtnWrap = 2131296575;

    public static int confirmMask = 2131296576;

    public static int contactInformationTV = 2131296579;

    public static int content = 2131296581;

    public static int contentScroll = 2131296583;

    public static int contentTv = 2131296584;

    public static int contentTv2 = 2131296585;

    public static int content_TextView = 2131296586;

    public static int content_close_btn = 2131296587;

    public static int content_iv = 2131296588;

    public static int content_tv = 2131296589;

    public static int content_txt_wn = 2131296590;

    public static int content_txt_wsn = 2131296591;

    public static int correctAnswerTv = 2131296597;

    public static int correctCountTv = 2131296598;

    public static int correct_answer_tv = 2131296599;

    public static int detailTv = 2131296624;

    public static int details_tv = 2131296625;

    public static int devices = 2131296626;

    public static int dismiss = 2131296635;

    public static int divider = 2131296636;

    public static int etCurrent = 2131296667;

    public static int etInput = 2131296668;

    public static int etInput1 = 2131296669;

    public static int etInput2 = 2131296670;

    public static int etResistance = 2131296671;

    public static int etVoltage = 2131296672;

    public static int explanation_tv = 2131296677;

    public static int fillBlankInput = 2131296681;

    public static int fl_content = 2131296695;

    public static int hintContentTextView = 2131296722;

    public static int hintTitleTextView = 2131296723;

    public static int hintTv = 2131296724;

    public static int hint_tv = 2131296725;

    public static int historyTitle = 2131296726;

    public static int html = 2131296732;

    public static int icon = 2131296733;

    public static int image = 2131296739;

    public static int img = 2131296748;

    public static int info = 2131296758;

    public static int input = 2131296759;

    public static int item = 2131296764;

    public static int ivDel = 2131296766;

    public static int ivImage = 2131296768;

    public static int iv_back = 2131296771;

    public static int iv_figure = 2131296772;

    public static int iv_put_away = 2131296778;

    public static int iv_reference_figure = 2131296779;

    public static int iv_reset = 2131296780;

    public static int iv_save = 2131296781;

    public static int judgeCard = 2131296782;

    public static int judgeCardArrow = 2131296783;

    public static int judgeCardContent = 2131296784;

    public static int judgeCardHeader = 2131296785;

    public static int judgeCardTitle = 2131296786;

    public static int judgeIcon = 2131296787;

    public static int judgeTitle = 2131296788;

    public static int llFormulaSelector = 2131297511;

    public static int llInput1 = 2131297512;

    public static int llInput2 = 2131297513;

    public static int llResult = 2131297514;

    public static int ll_analysis_content = 2131297515;

    public static int ll_basic_wiring = 2131297516;

    public static int ll_double_switch = 2131297517;

    public static int ll_knowledge_list = 2131297518;

    public static int ll_learning_tool = 2131297519;

    public static int ll_notice_content = 2131297520;

    public static int ll_order_practice = 2131297521;

    public static int ll_practice_mode = 2131297523;

    public static int ll_practice_xian = 2131297524;

    public static int ll_rhyme_content = 2131297525;

    public static int ll_shortcut_row1 = 2131297526;

    public static int ll_shortcut_row2 = 2131297527;

    public static int ll_simulate_exam = 2131297528;

    public static int ll_simulation = 2131297529;

    public static int ll_single_switch = 2131297530;

    public static int ll_skill = 2131297531;

    public static int ll_socket = 2131297532;

    public static int ll_start_practice = 2131297533;

    public static int ll_statistics = 2131297534;

    public static int ll_theory = 2131297535;

    public static int ll_top = 2131297536;

    public static int ll_wrong_review = 2131297538;

    public static int load_state_rl = 2131297544;

    public static int loading_view = 2131297548;

    public static int lvFormulas = 2131297550;

    public static int menu = 2131297580;

    public static int more = 2131297596;

    public static int name = 2131297622;

    public static int name_tv = 2131297623;

    public static int nextTv = 2131297639;

    public static int no = 2131297641;

    public static int noQRl = 2131297642;

    public static int noTv = 2131297645;

    public static int number_tv = 2131297653;

    public static int ok = 2131297655;

    public static int okRl = 2131297656;

    public static int openRl = 2131297661;

    public static int opinion = 2131297679;

    public static int option01 = 2131297680;

    public static int option01Content = 2131297681;

    public static int option01Tag = 2131297682;

    public static int option02 = 2131297683;

    public static int option02Content = 2131297684;

    public static int option02Tag = 2131297685;

    public static int option03 = 2131297686;

    public static int option03Content = 2131297687;

    public static int option03Tag = 2131297688;

    public static int option04 = 2131297689;

    public static int option04Content = 2131297690;

    public static int option04Tag = 2131297691;

    public static int phone = 2131297713;

    public static int pic = 2131297715;

    public static int popRl = 2131297720;

    public static int practice_number_tv = 2131297726;

    public static int prevTv = 2131297728;

    public static int privacy = 2131297731;

    public static int privacy_center = 2131297732;

    public static int progress = 2131297733;

    public static int progressBar = 2131297734;

    public static int progressBarContainer = 2131297735;

    public static int progressBarLoading = 2131297736;

    public static int progressTv = 2131297737;

    public static int progress_bar = 2131297738;

    public static int questionContentTv = 2131297757;

    public static int questionTagTv = 2131297758;

    public static int questionTv = 2131297759;

    public static int reason_tv = 2131297766;

    public static int recycler = 2131297769;

    public static int recyclerView = 2131297770;

    public static int recyclerView1 = 2131297771;

    public static int rulesContainer = 2131297796;

    public static int score_tv = 2131297804;

    public static int scrollView = 2131297809;

    public static int seleteView = 2131298124;

    public static int setting = 2131298126;

    public static int singleChoiceCard1 = 2131298135;

    public static int singleChoiceCard2 = 2131298136;

    public static int singleChoiceIcon = 2131298137;

    public static int singleChoiceTitle = 2131298138;

    public static int smart = 2131298143;

    public static int splash_container = 2131298153;

    public static int start = 2131298175;

    public static int startExamBtn = 2131298176;

    public static int statCards = 2131298181;

    public static int submit = 2131298191;

    public static int text_tip = 2131298224;

    public static int text_wx = 2131298229;

    public static int text_zfb = 2131298230;

    public static int timeTv = 2131298238;

    public static int time_tv = 2131298239;

    public static int title = 2131298240;

    public static int titleTv = 2131298242;

    public static int title_ll = 2131298246;

    public static int title_tv = 2131298248;

    public static int toast_text = 2131298249;

    public static int toushu_tv = 2131298260;

    public static int tvBreakerResult = 2131298289;

    public static int tvCurrentResult = 2131298292;

    public static int tvFormula = 2131298293;

    public static int tvInputLabel1 = 2131298294;

    public static int tvInputLabel2 = 2131298295;

    public static int tvResult = 2131298296;

    public static int tvSure = 2131298297;

    public static int tvTitle = 2131298298;

    public static int tvType = 2131298299;

    public static int tvUnit1 = 2131298300;

    public static int tvUnit2 = 2131298301;

    public static int tvWireResult = 2131298302;

    public static int tv_analysis_title = 2131298303;

    public static int tv_content = 2131298307;

    public static int tv_knowledge_title = 2131298313;

    public static int tv_learning_tool_title = 2131298314;

    public static int tv_notice_title = 2131298316;

    public static int tv_practice_mode_title = 2131298319;

    public static int tv_reference_figure = 2131298321;

    public static int tv_reset = 2131298322;

    public static int tv_rhyme_title = 2131298323;

    public static int tv_save = 2131298324;

    public static int tv_shortcut_title = 2131298326;

    public static int tv_subtitle = 2131298327;

    public static int tv_title = 2131298329;

    public static int update = 2131298354;

    public static int use = 2131298355;

    public static int user = 2131298357;

    public static int version = 2131298363;

    public static int view1 = 2131298369;

    public static int web_view = 2131298391;

    public static int wrongCard = 2131298404;

    public static int wrongCardArrow = 2131298405;

    public static int wrongCardContent = 2131298406;

    public static int wrongCardHeader = 2131298407;

    public static int wrongCardTitle = 2131298408;

    public static int wrongCountTv = 2131298409;

    public static int wrongIcon = 2131298410;

    public static int wrongTitle = 2131298411;

    public static int wrong_number_tv = 2131298412;

    public static int yourAnswerTv = 2131298418;

    private id() {}
  }

  public static final class layout {
    public static int activity_docx = 2131492911;

    public static int activity_main = 2131492912;

    public static int activity_permission_request = 2131492913;

    public static int activity_splash = 2131492914;

    public static int activity_splash_back = 2131492915;

    public static int activity_web = 2131492916;

    public static int custom_toast_layout = 2131492968;

    public static int dialog_input = 2131492986;

    public static int dialog_input_lable = 2131492987;

    public static int dialog_loading = 2131492988;

    public static int dialog_qx_location = 2131492990;

    public static int dialog_time_to_execute = 2131492991;

    public static int dialog_title = 2131492992;

    public static int frag_about = 2131492993;

    public static int frag_ad_complain = 2131492994;

    public static int frag_answer_questions = 2131492995;

    public static int frag_answer_questions_new = 2131492996;

    public static int frag_answering_techniques = 2131492997;

    public static int frag_bill_search = 2131492998;

    public static int frag_collect_details = 2131492999;

    public static int frag_complain = 2131493000;

    public static int frag_complain_details = 2131493001;

    public static int frag_contact = 2131493002;

    public static int frag_course = 2131493003;

    public static int frag_current_calculation = 2131493004;

    public static int frag_home = 2131493005;

    public static int frag_home_details = 2131493006;

    public static int frag_home_new = 2131493007;

    public static int frag_industrial_circuits = 2131493008;

    public static int frag_info_collect = 2131493009;

    public static int frag_mine = 2131493011;

    public static int frag_mistake_notebook = 2131493012;

    public static int frag_mistake_notebook_new = 2131493013;

    public static int frag_mnemonics = 2131493014;

    public static int frag_mock_answer = 2131493015;

    public static int frag_mock_exam = 2131493016;

    public static int frag_mock_exam_new = 2131493017;

    public static int frag_ohms_law = 2131493018;

    public static int frag_opinion = 2131493019;

    public static int frag_practice = 2131493020;

    public static int frag_practice_new = 2131493021;

    public static int frag_recycler = 2131493022;

    public static int frag_shorthand = 2131493024;

    public static int frag_shorthand_details = 2131493025;

    public static int frag_simulation = 2131493026;

    public static int frag_simulation_details = 2131493027;

    public static int frag_simulation_details_new = 2131493028;

    public static int frag_simulation_industry = 2131493029;

    public static int frag_wrong_details = 2131493030;

    public static int frag_wrong_details_new = 2131493031;

    public static int fragment_guide = 2131493032;

    public static int item_add_pic = 2131493035;

    public static int item_answering = 2131493036;

    public static int item_collect_details = 2131493037;

    public static int item_complain = 2131493038;

    public static int item_course = 2131493039;

    public static int item_course_top = 2131493040;

    public static int item_history = 2131493043;

    public static int item_history_new = 2131493044;

    public static int item_home_course = 2131493045;

    public static int item_home_details = 2131493046;

    public static int item_industrial_circuits = 2131493047;

    public static int item_load = 2131493048;

    public static int item_mistake_notebook = 2131493049;

    public static int item_mistake_notebook_new = 2131493050;

    public static int item_mnemonics = 2131493051;

    public static int item_mnemonics_details = 2131493052;

    public static int item_moban = 2131493053;

    public static int item_popupwindow = 2131493054;

    public static int item_sequential_practice = 2131493055;

    public static int popup_formula_selector = 2131493333;

    public static int popupwindow_item_splash = 2131493334;

    public static int popupwindow_permission = 2131493335;

    public static int popupwindow_permission2 = 2131493336;

    private layout() {}
  }

  public static final class mipmap {
    public static int arrow_dao = 2131689472;

    public static int h_blue = 2131689473;

    public static int h_qie = 2131689474;

    public static int h_red = 2131689475;

    public static int ic_ac = 2131689476;

    public static int ic_arrow_xiala = 2131689477;

    public static int ic_back = 2131689478;

    public static int ic_back_black = 2131689479;

    public static int ic_back_circle = 2131689480;

    public static int ic_back_circle_white = 2131689481;

    public static int ic_close = 2131689482;

    public static int ic_course_bg = 2131689483;

    public static int ic_del = 2131689484;

    public static int ic_delete = 2131689485;

    public static int ic_electric_motor = 2131689486;

    public static int ic_er_close = 2131689487;

    public static int ic_er_open = 2131689488;

    public static int ic_home_1 = 2131689489;

    public static int ic_home_2 = 2131689490;

    public static int ic_home_3 = 2131689491;

    public static int ic_home_4 = 2131689492;

    public static int ic_home_5 = 2131689493;

    public static int ic_home_6 = 2131689494;

    public static int ic_home_bg = 2131689495;

    public static int ic_home_course_1 = 2131689496;

    public static int ic_home_course_2 = 2131689497;

    public static int ic_home_course_3 = 2131689498;

    public static int ic_home_course_4 = 2131689499;

    public static int ic_home_course_5 = 2131689500;

    public static int ic_home_course_6 = 2131689501;

    public static int ic_home_icon_1 = 2131689502;

    public static int ic_home_icon_2 = 2131689503;

    public static int ic_home_icon_3 = 2131689504;

    public static int ic_home_icon_4 = 2131689505;

    public static int ic_home_nor = 2131689506;

    public static int ic_home_right = 2131689507;

    public static int ic_home_sel = 2131689508;

    public static int ic_industrial_circuits = 2131689509;

    public static int ic_light_close = 2131689511;

    public static int ic_light_close_n = 2131689512;

    public static int ic_light_open = 2131689513;

    public static int ic_light_open_n = 2131689514;

    public static int ic_mine_about = 2131689515;

    public static int ic_mine_clear = 2131689516;

    public static int ic_mine_complain = 2131689517;

    public static int ic_mine_contact = 2131689518;

    public static int ic_mine_nor = 2131689519;

    public static int ic_mine_privacy_center = 2131689520;

    public static int ic_mine_protocol = 2131689521;

    public static int ic_mine_sel = 2131689522;

    public static int ic_mine_setting = 2131689523;

    public static int ic_mine_update = 2131689524;

    public static int ic_mine_user_agreement = 2131689525;

    public static int ic_mnemonics = 2131689526;

    public static int ic_ohws = 2131689527;

    public static int ic_one_close = 2131689528;

    public static int ic_one_open = 2131689529;

    public static int ic_pract_test = 2131689530;

    public static int ic_practice_1 = 2131689531;

    public static int ic_practice_2 = 2131689532;

    public static int ic_practice_3 = 2131689533;

    public static int ic_practice_4 = 2131689534;

    public static int ic_practice_5 = 2131689535;

    public static int ic_practice_6 = 2131689536;

    public static int ic_practice_7 = 2131689537;

    public static int ic_practice_icon_1 = 2131689538;

    public static int ic_practice_icon_2 = 2131689539;

    public static int ic_practice_icon_3 = 2131689540;

    public static int ic_practice_icon_4 = 2131689541;

    public static int ic_practice_nor = 2131689542;

    public static int ic_practice_sel = 2131689543;

    public static int ic_practice_top = 2131689544;

    public static int ic_reference_figure = 2131689545;

    public static int ic_refresh = 2131689546;

    public static int ic_reset = 2131689547;

    public static int ic_right_details = 2131689548;

    public static int ic_s_again = 2131689549;

    public static int ic_s_expand = 2131689550;

    public static int ic_s_put_away = 2131689551;

    public static int ic_s_save = 2131689552;

    public static int ic_safe_one = 2131689553;

    public static int ic_safe_three = 2131689554;

    public static int ic_safe_two = 2131689555;

    public static int ic_save = 2131689556;

    public static int ic_simulation_nor = 2131689557;

    public static int ic_simulation_sel = 2131689558;

    public static int ic_simulation_tab_1 = 2131689559;

    public static int ic_simulation_tab_2 = 2131689560;

    public static int ic_simulation_tab_3 = 2131689561;

    public static int ic_sp_01 = 2131689562;

    public static int ic_sp_02 = 2131689563;

    public static int ic_sp_03 = 2131689564;

    public static int ic_sp_04 = 2131689565;

    public static int ic_switch_close = 2131689566;

    public static int ic_switch_close_n = 2131689567;

    public static int ic_switch_five_close = 2131689568;

    public static int ic_switch_five_open = 2131689569;

    public static int ic_switch_open = 2131689570;

    public static int ic_switch_open_n = 2131689571;

    public static int ic_switch_two_close = 2131689572;

    public static int ic_switch_two_open = 2131689573;

    public static int ic_thermal_relay = 2131689574;

    public static int ic_three_close = 2131689575;

    public static int ic_three_open = 2131689576;

    public static int ic_two_close = 2131689577;

    public static int ic_two_open = 2131689578;

    public static int icon_add_white = 2131689582;

    public static int icon_bill_bg = 2131689583;

    public static int icon_logo = 2131689584;

    public static int icon_search_white = 2131689585;

    public static int icon_well = 2131689586;

    public static int pr_close = 2131689594;

    public static int sdw = 2131689595;

    private mipmap() {}
  }

  public static final class string {
    public static int ad_tip_content = 2131886111;

    public static int app_name = 2131886177;

    public static int contact = 2131886296;

    public static int contact_about = 2131886297;

    public static int txt_1 = 2131886753;

    public static int txt_2 = 2131886754;

    public static int txt_3 = 2131886755;

    public static int txt_4 = 2131886756;

    public static int txt_5 = 2131886757;

    public static int txt_6 = 2131886758;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 2131951633;

    public static int AppTheme2 = 2131951636;

    public static int AppTheme3 = 2131951637;

    public static int AppTheme_AppBarOverlay = 2131951634;

    public static int AppTheme_PopupOverlay = 2131951635;

    public static int DialogAnimation = 2131951932;

    public static int DialogFadeAnimation = 2131951935;

    public static int DialogTheme_Base = 2131951937;

    public static int DialogTheme_Fade = 2131951938;

    public static int FullscreenTheme = 2131951952;

    public static int MyHorizontalProgressBar = 2131951980;

    public static int NoActionBarTheme = 2131951981;

    public static int PermissionDialogTheme = 2131951982;

    public static int SplashTheme = 2131952117;

    public static int Theme_Ticket = 2131952377;

    public static int TransparentAlertDialogTheme = 2131952500;

    public static int dialog = 2131952928;

    private style() {}
  }

  public static final class styleable {
    public static int[] DatePickerView = new int[] {
      2130903769, 2130903809, 2130903944, 2130904354, 2130904512, 2130904513, 2130904672
    };

    public static int DatePickerView_dividerColor = 0;

    public static int DatePickerView_enableScrollAnimation = 1;

    public static int DatePickerView_gregorianThemeColor = 2;

    public static int DatePickerView_lunarThemeColor = 3;

    public static int DatePickerView_normalTexSize = 4;

    public static int DatePickerView_normalTextColor = 5;

    public static int DatePickerView_selectTexSize = 6;

    private styleable() {}
  }

  public static final class xml {
    public static int backup_rules = 2132082690;

    public static int data_extraction_rules = 2132082691;

    public static int file_paths = 2132082692;

    public static int network_security_config = 2132082699;

    private xml() {}
  }
}
