package bz.techlog.nichino.farmer;

public final class R {
  private R() {}

  public static final class array {
    public static final int diagnosis_history_item_display = 0x7f030000;

    private array() {}
  }

  public static final class attr {
    public static final int cropAspectRatioX = 0x7f04014a;

    public static final int cropAspectRatioY = 0x7f04014b;

    public static final int cropAutoZoomEnabled = 0x7f04014c;

    public static final int cropBackgroundColor = 0x7f04014d;

    public static final int cropBorderCornerColor = 0x7f04014e;

    public static final int cropBorderCornerLength = 0x7f04014f;

    public static final int cropBorderCornerOffset = 0x7f040150;

    public static final int cropBorderCornerThickness = 0x7f040151;

    public static final int cropBorderLineColor = 0x7f040152;

    public static final int cropBorderLineThickness = 0x7f040153;

    public static final int cropFixAspectRatio = 0x7f040157;

    public static final int cropFlipHorizontally = 0x7f040158;

    public static final int cropFlipVertically = 0x7f040159;

    public static final int cropGuidelines = 0x7f04015a;

    public static final int cropGuidelinesColor = 0x7f04015b;

    public static final int cropGuidelinesThickness = 0x7f04015c;

    public static final int cropInitialCropWindowPaddingRatio = 0x7f04015d;

    public static final int cropMaxCropResultHeightPX = 0x7f04015e;

    public static final int cropMaxCropResultWidthPX = 0x7f04015f;

    public static final int cropMaxZoom = 0x7f040160;

    public static final int cropMinCropResultHeightPX = 0x7f040161;

    public static final int cropMinCropResultWidthPX = 0x7f040162;

    public static final int cropMinCropWindowHeight = 0x7f040163;

    public static final int cropMinCropWindowWidth = 0x7f040164;

    public static final int cropMultiTouchEnabled = 0x7f040165;

    public static final int cropSaveBitmapToInstanceState = 0x7f040166;

    public static final int cropScaleType = 0x7f040167;

    public static final int cropShape = 0x7f040168;

    public static final int cropShowCropOverlay = 0x7f040169;

    public static final int cropShowProgressBar = 0x7f04016b;

    public static final int cropSnapRadius = 0x7f04016c;

    public static final int cropTouchRadius = 0x7f04016d;

    public static final int isCenterCrop = 0x7f04024a;

    public static final int zoom = 0x7f0404f1;

    private attr() {}
  }

  public static final class color {
    public static final int background_drawer = 0x7f06001d;

    public static final int background_recommend_button = 0x7f060022;

    public static final int black = 0x7f060023;

    public static final int black10 = 0x7f060024;

    public static final int black50 = 0x7f060025;

    public static final int black_light = 0x7f060026;

    public static final int blue = 0x7f060027;

    public static final int blue_delete = 0x7f060028;

    public static final int btn_disable_color = 0x7f06002f;

    public static final int btn_disable_color_new = 0x7f060030;

    public static final int btn_disable_weed_color = 0x7f060031;

    public static final int button_ai = 0x7f060032;

    public static final int colorAccent = 0x7f06003b;

    public static final int colorBGDim = 0x7f06003c;

    public static final int colorBGNotices = 0x7f06003d;

    public static final int colorBrown = 0x7f06003e;

    public static final int colorGreen = 0x7f06003f;

    public static final int colorPrimary = 0x7f060040;

    public static final int colorPrimaryDark = 0x7f060041;

    public static final int colorPrimary_opacity = 0x7f060042;

    public static final int colorRed = 0x7f060043;

    public static final int color_background_icon_phone_number = 0x7f060044;

    public static final int color_background_segmented = 0x7f060045;

    public static final int color_blue = 0x7f060046;

    public static final int color_btn_back_result_green = 0x7f060047;

    public static final int color_btn_calendar_submit = 0x7f060048;

    public static final int color_btn_condition = 0x7f060049;

    public static final int color_btn_farm_edit_info = 0x7f06004a;

    public static final int color_btn_farm_edit_preview = 0x7f06004b;

    public static final int color_btn_farm_info_remake = 0x7f06004c;

    public static final int color_btn_farm_preview_edit = 0x7f06004d;

    public static final int color_btn_farm_preview_edit_disable = 0x7f06004e;

    public static final int color_btn_farm_preview_save = 0x7f06004f;

    public static final int color_btn_farm_preview_skip = 0x7f060050;

    public static final int color_btn_farm_preview_undo = 0x7f060051;

    public static final int color_btn_farm_preview_undo_disable = 0x7f060052;

    public static final int color_btn_message_confirm = 0x7f060053;

    public static final int color_btn_message_warning = 0x7f060054;

    public static final int color_btn_save_result_green = 0x7f060055;

    public static final int color_button_confirm = 0x7f060056;

    public static final int color_button_enable = 0x7f060057;

    public static final int color_calendar_back_ground = 0x7f060058;

    public static final int color_calendar_day_title = 0x7f060059;

    public static final int color_calendar_last_month = 0x7f06005a;

    public static final int color_calendar_selected = 0x7f06005b;

    public static final int color_calendar_title = 0x7f06005c;

    public static final int color_chart_column_first = 0x7f06005d;

    public static final int color_chart_column_second = 0x7f06005e;

    public static final int color_chart_filter = 0x7f06005f;

    public static final int color_chart_filter_disable = 0x7f060060;

    public static final int color_delete_bottom = 0x7f060061;

    public static final int color_disable_new = 0x7f060062;

    public static final int color_edt_dialog_warning = 0x7f060063;

    public static final int color_field_add_new = 0x7f060064;

    public static final int color_field_back_ground = 0x7f060065;

    public static final int color_field_delete_ground = 0x7f060066;

    public static final int color_field_edit_ground = 0x7f060067;

    public static final int color_field_gallery = 0x7f060068;

    public static final int color_field_info = 0x7f060069;

    public static final int color_field_info_tv_title = 0x7f06006a;

    public static final int color_field_title = 0x7f06006b;

    public static final int color_field_title_border = 0x7f06006c;

    public static final int color_gray = 0x7f06006d;

    public static final int color_home_search_control_damage = 0x7f06006e;

    public static final int color_home_search_control_pest = 0x7f06006f;

    public static final int color_home_search_control_unselected = 0x7f060070;

    public static final int color_home_search_control_weeds = 0x7f060071;

    public static final int color_home_search_pest = 0x7f060072;

    public static final int color_home_search_weeds = 0x7f060073;

    public static final int color_mail_success = 0x7f060074;

    public static final int color_shape_preview_line = 0x7f060075;

    public static final int color_shape_preview_map = 0x7f060076;

    public static final int color_tab_selected = 0x7f060077;

    public static final int color_tab_un_selected = 0x7f060078;

    public static final int color_text_date_notice = 0x7f060079;

    public static final int color_text_hint_place_holder = 0x7f06007a;

    public static final int color_text_last_year = 0x7f06007b;

    public static final int color_text_notice_bg_selected = 0x7f06007c;

    public static final int color_text_selector = 0x7f06007d;

    public static final int color_text_selector_tab_history = 0x7f06007e;

    public static final int color_text_selector_tab_item = 0x7f06007f;

    public static final int color_text_title_desc = 0x7f060080;

    public static final int color_text_title_description = 0x7f060081;

    public static final int color_text_title_description_disable = 0x7f060082;

    public static final int color_text_title_line = 0x7f060083;

    public static final int color_text_title_notice = 0x7f060084;

    public static final int color_title_date_time = 0x7f060085;

    public static final int darker_gray = 0x7f060091;

    public static final int farmer_background = 0x7f0600be;

    public static final int farmer_blue = 0x7f0600bf;

    public static final int farmer_blue_light = 0x7f0600c0;

    public static final int farmer_blue_management = 0x7f0600c1;

    public static final int farmer_blue_new = 0x7f0600c2;

    public static final int farmer_brown = 0x7f0600c3;

    public static final int farmer_brown_disable = 0x7f0600c4;

    public static final int farmer_disable_text = 0x7f0600c5;

    public static final int farmer_green = 0x7f0600c6;

    public static final int farmer_green_light = 0x7f0600c7;

    public static final int farmer_green_light_maintenance = 0x7f0600c8;

    public static final int farmer_grey = 0x7f0600c9;

    public static final int farmer_red = 0x7f0600ca;

    public static final int farmer_setting_background = 0x7f0600cb;

    public static final int farmer_text_color = 0x7f0600cc;

    public static final int farmer_transparent_color = 0x7f0600cd;

    public static final int farmer_yellow = 0x7f0600ce;

    public static final int gray = 0x7f0600d1;

    public static final int green = 0x7f0600d2;

    public static final int grey_500 = 0x7f0600d3;

    public static final int grey_700 = 0x7f0600d4;

    public static final int group_image = 0x7f0600d5;

    public static final int humidity_color = 0x7f0600d8;

    public static final int line_color = 0x7f0600d9;

    public static final int multiple_image_select_accent = 0x7f0602c0;

    public static final int multiple_image_select_albumTextBackground = 0x7f0602c1;

    public static final int multiple_image_select_buttonText = 0x7f0602c2;

    public static final int multiple_image_select_divider = 0x7f0602c3;

    public static final int multiple_image_select_imageSelectBackground = 0x7f0602c4;

    public static final int multiple_image_select_primary = 0x7f0602c5;

    public static final int multiple_image_select_primaryDark = 0x7f0602c6;

    public static final int multiple_image_select_primaryLight = 0x7f0602c7;

    public static final int multiple_image_select_primaryText = 0x7f0602c8;

    public static final int multiple_image_select_secondaryText = 0x7f0602c9;

    public static final int multiple_image_select_toolbarPrimaryText = 0x7f0602ca;

    public static final int opacity_button = 0x7f0602ce;

    public static final int plant_color = 0x7f0602cf;

    public static final int plant_history_color = 0x7f0602d0;

    public static final int reRequestBg = 0x7f0602db;

    public static final int red = 0x7f0602dc;

    public static final int red_color = 0x7f0602dd;

    public static final int red_dark = 0x7f0602de;

    public static final int red_dark_notice = 0x7f0602df;

    public static final int second_text_color = 0x7f0602e2;

    public static final int violet = 0x7f0602f3;

    public static final int weather_bink = 0x7f0602f4;

    public static final int weather_blue = 0x7f0602f5;

    public static final int weather_blue_home = 0x7f0602f6;

    public static final int weather_orange = 0x7f0602f7;

    public static final int weather_orange_new = 0x7f0602f8;

    public static final int white = 0x7f0602f9;

    public static final int white_disable = 0x7f0602fa;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7f070051;

    public static final int activity_vertical_margin = 0x7f070052;

    public static final int activity_vertical_margin_12 = 0x7f070053;

    public static final int activity_vertical_margin_32 = 0x7f070054;

    public static final int activity_vertical_margin_8 = 0x7f070055;

    public static final int button_diagnosis_01 = 0x7f070057;

    public static final int button_image_padding_01 = 0x7f070058;

    public static final int button_margin_01 = 0x7f070059;

    public static final int button_radius = 0x7f07005a;

    public static final int button_radius_padding = 0x7f07005b;

    public static final int button_text_size = 0x7f07005c;

    public static final int camera_button_text_size = 0x7f07005d;

    public static final int column_width = 0x7f070062;

    public static final int common_text_size = 0x7f070063;

    public static final int custom_profile_image = 0x7f07006b;

    public static final int custom_profile_padding = 0x7f07006c;

    public static final int detail_text_size = 0x7f0700a0;

    public static final int diagnosis_horizontal_margin = 0x7f0700a1;

    public static final int diagnosis_large_text_size = 0x7f0700a2;

    public static final int diagnosis_minus_margin_22 = 0x7f0700a3;

    public static final int diagnosis_normal_text_margin_4 = 0x7f0700a4;

    public static final int diagnosis_normal_text_size = 0x7f0700a5;

    public static final int diagnosis_title_text_margin_8 = 0x7f0700a6;

    public static final int diagnosis_title_text_size = 0x7f0700a7;

    public static final int dialog_message_confirm_height = 0x7f0700a8;

    public static final int fab_margin = 0x7f0700ab;

    public static final int first_text_size = 0x7f0700af;

    public static final int footer_padding_bottom = 0x7f0700b0;

    public static final int footer_padding_top = 0x7f0700b1;

    public static final int footer_text_size = 0x7f0700b2;

    public static final int form_margin_top = 0x7f0700b3;

    public static final int form_padding = 0x7f0700b4;

    public static final int home_text_size = 0x7f0700bc;

    public static final int home_weather_temp_min_text_size = 0x7f0700bd;

    public static final int home_weather_temp_text_size = 0x7f0700be;

    public static final int home_weather_text = 0x7f0700bf;

    public static final int image_product_width = 0x7f0700c0;

    public static final int item_offset = 0x7f0700c1;

    public static final int item_offset_negative = 0x7f0700c2;

    public static final int layout_image_list = 0x7f0700c6;

    public static final int loading_dialog_size = 0x7f0700c7;

    public static final int margin_11 = 0x7f070197;

    public static final int margin_15 = 0x7f070198;

    public static final int margin_150 = 0x7f070199;

    public static final int margin_17 = 0x7f07019a;

    public static final int margin_2 = 0x7f07019b;

    public static final int margin_20 = 0x7f07019c;

    public static final int margin_25 = 0x7f07019d;

    public static final int margin_30 = 0x7f07019e;

    public static final int margin_4 = 0x7f07019f;

    public static final int margin_40 = 0x7f0701a0;

    public static final int margin_5 = 0x7f0701a1;

    public static final int margin_50 = 0x7f0701a2;

    public static final int margin_7 = 0x7f0701a3;

    public static final int margin_70 = 0x7f0701a4;

    public static final int margin_swipelayout_item = 0x7f0701a5;

    public static final int message_text_size = 0x7f0701cb;

    public static final int message_text_size_13 = 0x7f0701cc;

    public static final int nav_header_height = 0x7f070290;

    public static final int nav_header_vertical_spacing = 0x7f070291;

    public static final int padding_20 = 0x7f0702a1;

    public static final int padding_24 = 0x7f0702a2;

    public static final int padding_30 = 0x7f0702a3;

    public static final int padding_40 = 0x7f0702a4;

    public static final int padding_edittext = 0x7f0702a5;

    public static final int padding_item_drawer = 0x7f0702a6;

    public static final int product_image_height = 0x7f0702a7;

    public static final int product_image_large_height = 0x7f0702a8;

    public static final int product_image_large_width = 0x7f0702a9;

    public static final int product_image_width = 0x7f0702aa;

    public static final int product_normal_text_size = 0x7f0702ab;

    public static final int product_screen_padding_x = 0x7f0702ac;

    public static final int product_screen_padding_y = 0x7f0702ad;

    public static final int product_small_text_size = 0x7f0702ae;

    public static final int product_title_text_size = 0x7f0702af;

    public static final int row_padding = 0x7f0702b2;

    public static final int row_product_first_text_size = 0x7f0702b3;

    public static final int row_product_height_size = 0x7f0702b4;

    public static final int row_product_image_margin = 0x7f0702b5;

    public static final int row_product_second_text_size = 0x7f0702b6;

    public static final int row_product_text_margin = 0x7f0702b7;

    public static final int row_product_third_text_size = 0x7f0702b8;

    public static final int row_text_margin = 0x7f0702b9;

    public static final int second_text_size = 0x7f0702ba;

    public static final int size_text_drawer = 0x7f0702bb;

    public static final int spacing = 0x7f0702bc;

    public static final int store_image_height = 0x7f0702bd;

    public static final int store_image_width = 0x7f0702be;

    public static final int third_text_size = 0x7f0702c3;

    public static final int timeline_text_size = 0x7f0702c4;

    public static final int timeline_text_size_new = 0x7f0702c5;

    public static final int title_text_size = 0x7f0702c6;

    public static final int weather_today_text_size = 0x7f0702cf;

    private dimen() {}
  }

  public static final class drawable {
    public static final int area = 0x7f080074;

    public static final int background_loading_dialog = 0x7f080077;

    public static final int background_radius_icon_phone_number = 0x7f080078;

    public static final int background_tab_favorite_default = 0x7f080079;

    public static final int background_tab_favorite_select = 0x7f08007a;

    public static final int background_tip = 0x7f08007b;

    public static final int baseline_arrow_back_white_36 = 0x7f08007c;

    public static final int baseline_check_white_36 = 0x7f08007d;

    public static final int baseline_rotate_left_black_36 = 0x7f08007e;

    public static final int bg_black = 0x7f08007f;

    public static final int bg_blue_rediagnosis = 0x7f080080;

    public static final int bg_circle_gallery_selected = 0x7f080081;

    public static final int bg_circle_maintenance = 0x7f080082;

    public static final int bg_diagnosis_history_delete = 0x7f080083;

    public static final int bg_edt_create_member = 0x7f080084;

    public static final int bg_spinner_user_info = 0x7f080085;

    public static final int bg_switch_button_shape = 0x7f080086;

    public static final int btn_ai_shape = 0x7f080087;

    public static final int btn_ai_shape_new = 0x7f080088;

    public static final int btn_bg_image_default = 0x7f080089;

    public static final int btn_bg_input_keyword_search = 0x7f08008a;

    public static final int btn_blue_farm_management = 0x7f08008b;

    public static final int btn_blue_search_pest = 0x7f08008c;

    public static final int btn_blue_search_weeds = 0x7f08008d;

    public static final int btn_blue_shape = 0x7f08008e;

    public static final int btn_blue_shape_default_farm = 0x7f08008f;

    public static final int btn_blue_shape_default_farm_disable = 0x7f080090;

    public static final int btn_blue_shape_farm = 0x7f080091;

    public static final int btn_brow_calendar_day_current = 0x7f080092;

    public static final int btn_brow_calendar_day_event = 0x7f080093;

    public static final int btn_brow_calendar_submit = 0x7f080094;

    public static final int btn_brow_farm_background_chart = 0x7f080095;

    public static final int btn_brow_farm_calendar = 0x7f080096;

    public static final int btn_brow_farm_condition = 0x7f080097;

    public static final int btn_brow_farm_delete = 0x7f080098;

    public static final int btn_brow_farm_edit = 0x7f080099;

    public static final int btn_brow_farm_edit_info = 0x7f08009a;

    public static final int btn_brow_farm_edit_preview = 0x7f08009b;

    public static final int btn_brow_farm_info_remake = 0x7f08009c;

    public static final int btn_brow_farm_input_report = 0x7f08009d;

    public static final int btn_brow_farm_submit = 0x7f08009e;

    public static final int btn_brow_present_image = 0x7f08009f;

    public static final int btn_brow_present_image_selected = 0x7f0800a0;

    public static final int btn_brow_present_save = 0x7f0800a1;

    public static final int btn_brow_shape_disable = 0x7f0800a2;

    public static final int btn_brown_shape = 0x7f0800a3;

    public static final int btn_brown_shape_blue_new_bottom = 0x7f0800a4;

    public static final int btn_brown_shape_blue_new_top = 0x7f0800a5;

    public static final int btn_brown_shape_new = 0x7f0800a6;

    public static final int btn_detail_orange_shape = 0x7f0800ab;

    public static final int btn_dialog_chart_back = 0x7f0800ac;

    public static final int btn_dialog_chart_condition_all = 0x7f0800ad;

    public static final int btn_disable_shape = 0x7f0800ae;

    public static final int btn_farm_preview_edit = 0x7f0800af;

    public static final int btn_farm_preview_edit_disable = 0x7f0800b0;

    public static final int btn_farm_preview_save = 0x7f0800b1;

    public static final int btn_farm_preview_skip = 0x7f0800b2;

    public static final int btn_farm_preview_undo = 0x7f0800b3;

    public static final int btn_farm_preview_undo_disable = 0x7f0800b4;

    public static final int btn_farm_tag_condition = 0x7f0800b5;

    public static final int btn_favorite_shape = 0x7f0800b6;

    public static final int btn_gray_shape = 0x7f0800b7;

    public static final int btn_gray_shape_camera_farm = 0x7f0800b8;

    public static final int btn_gray_shape_cancel_bottom = 0x7f0800b9;

    public static final int btn_gray_shape_delete_bottom = 0x7f0800ba;

    public static final int btn_gray_shape_farm_skip = 0x7f0800bb;

    public static final int btn_green_effect = 0x7f0800bc;

    public static final int btn_green_farm_bottom = 0x7f0800bd;

    public static final int btn_green_light_shape = 0x7f0800be;

    public static final int btn_green_light_shape_grid = 0x7f0800bf;

    public static final int btn_green_light_shape_maintenance = 0x7f0800c0;

    public static final int btn_green_shape = 0x7f0800c1;

    public static final int btn_green_shape_gallery_farm = 0x7f0800c2;

    public static final int btn_green_shape_new = 0x7f0800c3;

    public static final int btn_green_tab_selected_product = 0x7f0800c4;

    public static final int btn_green_tab_selected_product_right = 0x7f0800c5;

    public static final int btn_green_tab_un_selected_product = 0x7f0800c6;

    public static final int btn_green_tab_un_selected_product_right = 0x7f0800c7;

    public static final int btn_history_shape = 0x7f0800c8;

    public static final int btn_history_shape_green = 0x7f0800c9;

    public static final int btn_manage_chart_label_first = 0x7f0800ca;

    public static final int btn_manage_chart_label_second = 0x7f0800cb;

    public static final int btn_map_view_mode_hybrid_selected = 0x7f0800cc;

    public static final int btn_map_view_mode_hybrid_un_selected = 0x7f0800cd;

    public static final int btn_map_view_mode_normal_selected = 0x7f0800ce;

    public static final int btn_map_view_mode_normal_un_selected = 0x7f0800cf;

    public static final int btn_message_confirm = 0x7f0800d0;

    public static final int btn_message_confirm_background = 0x7f0800d1;

    public static final int btn_message_confirm_guest = 0x7f0800d2;

    public static final int btn_message_confirm_mail_success = 0x7f0800d3;

    public static final int btn_message_confirm_register = 0x7f0800d4;

    public static final int btn_news_shape = 0x7f0800d5;

    public static final int btn_orange_shape = 0x7f0800d6;

    public static final int btn_plant_history_shape = 0x7f0800d7;

    public static final int btn_plant_shape = 0x7f0800d8;

    public static final int btn_radius = 0x7f0800dd;

    public static final int btn_radius_enable = 0x7f0800de;

    public static final int btn_red_light_shape = 0x7f0800df;

    public static final int btn_red_number = 0x7f0800e0;

    public static final int btn_red_shape = 0x7f0800e1;

    public static final int btn_red_shape_new = 0x7f0800e2;

    public static final int btn_result_back = 0x7f0800e3;

    public static final int btn_result_save = 0x7f0800e4;

    public static final int btn_search_control_damage = 0x7f0800e5;

    public static final int btn_search_control_default = 0x7f0800e6;

    public static final int btn_search_control_pest = 0x7f0800e7;

    public static final int btn_search_control_unselected = 0x7f0800e8;

    public static final int btn_search_control_weeds = 0x7f0800e9;

    public static final int btn_search_shape = 0x7f0800ea;

    public static final int btn_setting_language_background = 0x7f0800eb;

    public static final int btn_settings_shape = 0x7f0800ec;

    public static final int btn_shape_disable = 0x7f0800ed;

    public static final int btn_tab_history_condition_all = 0x7f0800ee;

    public static final int btn_tab_history_condition_item = 0x7f0800ef;

    public static final int btn_tab_segmented_all = 0x7f0800f0;

    public static final int btn_tab_segmented_item = 0x7f0800f1;

    public static final int btn_violet_shape = 0x7f0800f2;

    public static final int btn_yellow_favorite = 0x7f0800f3;

    public static final int check_circle = 0x7f0800f6;

    public static final int crop_image_menu_flip = 0x7f08010a;

    public static final int crop_image_menu_rotate_left = 0x7f08010b;

    public static final int crop_image_menu_rotate_right = 0x7f08010c;

    public static final int drawble_divider = 0x7f080112;

    public static final int ic_01d = 0x7f080115;

    public static final int ic_01n = 0x7f080116;

    public static final int ic_02d = 0x7f080117;

    public static final int ic_02n = 0x7f080118;

    public static final int ic_03d = 0x7f080119;

    public static final int ic_03n = 0x7f08011a;

    public static final int ic_04d = 0x7f08011b;

    public static final int ic_04n = 0x7f08011c;

    public static final int ic_09d = 0x7f08011d;

    public static final int ic_09n = 0x7f08011e;

    public static final int ic_10d = 0x7f08011f;

    public static final int ic_10n = 0x7f080120;

    public static final int ic_11d = 0x7f080121;

    public static final int ic_11n = 0x7f080122;

    public static final int ic_13d = 0x7f080123;

    public static final int ic_13n = 0x7f080124;

    public static final int ic_50d = 0x7f080125;

    public static final int ic_50n = 0x7f080126;

    public static final int ic_add_farm = 0x7f080127;

    public static final int ic_add_favorite = 0x7f080128;

    public static final int ic_ai = 0x7f080129;

    public static final int ic_ai_damage_new = 0x7f08012a;

    public static final int ic_ai_pest_disable = 0x7f08012b;

    public static final int ic_arrow = 0x7f08012c;

    public static final int ic_arrow_back = 0x7f08012d;

    public static final int ic_art_board = 0x7f08012f;

    public static final int ic_back_24 = 0x7f080130;

    public static final int ic_back_chart_bottom = 0x7f080131;

    public static final int ic_back_chart_header = 0x7f080132;

    public static final int ic_baseline_arrow_back_24 = 0x7f080133;

    public static final int ic_baseline_done_24 = 0x7f080134;

    public static final int ic_baseline_rotate_left_24 = 0x7f080135;

    public static final int ic_baseline_rotate_right_24 = 0x7f080136;

    public static final int ic_broad_leaves = 0x7f080137;

    public static final int ic_bug_ai = 0x7f080138;

    public static final int ic_bug_survey = 0x7f080139;

    public static final int ic_button_clear_plant = 0x7f08013a;

    public static final int ic_button_clearn_class = 0x7f08013b;

    public static final int ic_camera = 0x7f080142;

    public static final int ic_camera_timeline = 0x7f080143;

    public static final int ic_chart_filter = 0x7f080144;

    public static final int ic_check = 0x7f080145;

    public static final int ic_check_box_multi = 0x7f080146;

    public static final int ic_check_condition = 0x7f080147;

    public static final int ic_class_clear_new = 0x7f080148;

    public static final int ic_clean = 0x7f080149;

    public static final int ic_clear = 0x7f08014a;

    public static final int ic_clear_all = 0x7f08014b;

    public static final int ic_close = 0x7f08014d;

    public static final int ic_close_blue = 0x7f08014e;

    public static final int ic_close_setting = 0x7f08014f;

    public static final int ic_close_white = 0x7f080150;

    public static final int ic_close_white_24dp = 0x7f080151;

    public static final int ic_confirm_diagnosic = 0x7f080152;

    public static final int ic_damage = 0x7f080153;

    public static final int ic_damage_disable = 0x7f080154;

    public static final int ic_damage_visible = 0x7f080155;

    public static final int ic_delete = 0x7f080156;

    public static final int ic_delete_favorite = 0x7f080157;

    public static final int ic_delete_tag = 0x7f080158;

    public static final int ic_diagnosis = 0x7f080159;

    public static final int ic_diagnosis_ai_save_success = 0x7f08015a;

    public static final int ic_diagnosis_guide = 0x7f08015b;

    public static final int ic_disease = 0x7f08015c;

    public static final int ic_distance = 0x7f08015d;

    public static final int ic_done_white = 0x7f08015e;

    public static final int ic_dropdown = 0x7f08015f;

    public static final int ic_e = 0x7f080160;

    public static final int ic_email = 0x7f080161;

    public static final int ic_ene = 0x7f080162;

    public static final int ic_ese = 0x7f080163;

    public static final int ic_farm_camera = 0x7f080164;

    public static final int ic_farm_default = 0x7f080165;

    public static final int ic_farm_diagnosis = 0x7f080166;

    public static final int ic_farm_gallery = 0x7f080167;

    public static final int ic_farm_product_down = 0x7f080168;

    public static final int ic_farmland = 0x7f080169;

    public static final int ic_favorite_present = 0x7f08016a;

    public static final int ic_fax = 0x7f08016b;

    public static final int ic_field_home = 0x7f08016c;

    public static final int ic_first_timeline = 0x7f08016d;

    public static final int ic_full_img = 0x7f08016f;

    public static final int ic_gallery = 0x7f080170;

    public static final int ic_gallery_marker = 0x7f080171;

    public static final int ic_green_dot = 0x7f080172;

    public static final int ic_green_low_dot = 0x7f080173;

    public static final int ic_guide = 0x7f080174;

    public static final int ic_guide_action = 0x7f080175;

    public static final int ic_guide_close = 0x7f080176;

    public static final int ic_guide_total = 0x7f080177;

    public static final int ic_guilde_circle = 0x7f080178;

    public static final int ic_hand_left = 0x7f080179;

    public static final int ic_hand_right = 0x7f08017a;

    public static final int ic_hand_swipe = 0x7f08017b;

    public static final int ic_hand_touch = 0x7f08017c;

    public static final int ic_history = 0x7f08017d;

    public static final int ic_history_keyword = 0x7f08017e;

    public static final int ic_home_24 = 0x7f08017f;

    public static final int ic_home_favorite = 0x7f080180;

    public static final int ic_home_search = 0x7f080181;

    public static final int ic_humidity = 0x7f080182;

    public static final int ic_launcher_background = 0x7f080184;

    public static final int ic_launcher_foreground = 0x7f080185;

    public static final int ic_location = 0x7f080186;

    public static final int ic_logo_bottom_bar = 0x7f080187;

    public static final int ic_maintenance = 0x7f08018b;

    public static final int ic_maker_preview = 0x7f08018c;

    public static final int ic_map = 0x7f08018d;

    public static final int ic_material_close = 0x7f08018e;

    public static final int ic_message_notice = 0x7f08018f;

    public static final int ic_n = 0x7f080194;

    public static final int ic_navigation_back = 0x7f080195;

    public static final int ic_navigation_home = 0x7f080196;

    public static final int ic_navigation_product = 0x7f080197;

    public static final int ic_ne = 0x7f080198;

    public static final int ic_next = 0x7f080199;

    public static final int ic_next_calendar = 0x7f08019a;

    public static final int ic_next_chart_bottom = 0x7f08019b;

    public static final int ic_next_chart_header = 0x7f08019c;

    public static final int ic_nne = 0x7f08019d;

    public static final int ic_nnw = 0x7f08019e;

    public static final int ic_notice_more = 0x7f08019f;

    public static final int ic_notification_small_2 = 0x7f0801a0;

    public static final int ic_nw = 0x7f0801a1;

    public static final int ic_paddy = 0x7f0801a2;

    public static final int ic_pest = 0x7f0801a3;

    public static final int ic_pest_new = 0x7f0801a4;

    public static final int ic_pest_visible = 0x7f0801a5;

    public static final int ic_pesticide = 0x7f0801a6;

    public static final int ic_phone = 0x7f0801a7;

    public static final int ic_phone_marker = 0x7f0801a8;

    public static final int ic_phone_number = 0x7f0801a9;

    public static final int ic_placeholder = 0x7f0801aa;

    public static final int ic_plant_ai = 0x7f0801ab;

    public static final int ic_plant_clear_new = 0x7f0801ac;

    public static final int ic_plant_disable = 0x7f0801ad;

    public static final int ic_plant_new = 0x7f0801ae;

    public static final int ic_plant_survey = 0x7f0801af;

    public static final int ic_plant_visible = 0x7f0801b0;

    public static final int ic_pre_calendar = 0x7f0801b1;

    public static final int ic_prev = 0x7f0801b2;

    public static final int ic_product_down_selected = 0x7f0801b3;

    public static final int ic_product_down_unselected = 0x7f0801b4;

    public static final int ic_read_more = 0x7f0801b5;

    public static final int ic_read_more_disable = 0x7f0801b6;

    public static final int ic_recommend_disable = 0x7f0801b7;

    public static final int ic_recommend_shops = 0x7f0801b8;

    public static final int ic_red_dot = 0x7f0801b9;

    public static final int ic_red_low_dot = 0x7f0801ba;

    public static final int ic_rediagnosis = 0x7f0801bb;

    public static final int ic_remove_from_favorite = 0x7f0801bc;

    public static final int ic_remove_keyword = 0x7f0801bd;

    public static final int ic_resend_email = 0x7f0801be;

    public static final int ic_reset_class = 0x7f0801bf;

    public static final int ic_reset_plant = 0x7f0801c0;

    public static final int ic_s = 0x7f0801c3;

    public static final int ic_se = 0x7f0801c4;

    public static final int ic_second_timeline = 0x7f0801c5;

    public static final int ic_setting = 0x7f0801c6;

    public static final int ic_setting_about = 0x7f0801c7;

    public static final int ic_setting_arrow = 0x7f0801c8;

    public static final int ic_setting_change_pw = 0x7f0801c9;

    public static final int ic_setting_delete_account = 0x7f0801ca;

    public static final int ic_setting_guide = 0x7f0801cb;

    public static final int ic_setting_help = 0x7f0801cc;

    public static final int ic_setting_language = 0x7f0801cd;

    public static final int ic_setting_login = 0x7f0801ce;

    public static final int ic_setting_logout = 0x7f0801cf;

    public static final int ic_setting_name = 0x7f0801d0;

    public static final int ic_setting_policy = 0x7f0801d1;

    public static final int ic_setting_region = 0x7f0801d2;

    public static final int ic_setting_user = 0x7f0801d3;

    public static final int ic_shop_email = 0x7f0801d4;

    public static final int ic_shopping_disable = 0x7f0801d5;

    public static final int ic_shopping_present = 0x7f0801d6;

    public static final int ic_sse = 0x7f0801d7;

    public static final int ic_ssw = 0x7f0801d8;

    public static final int ic_star = 0x7f0801d9;

    public static final int ic_store_present = 0x7f0801da;

    public static final int ic_survey = 0x7f0801db;

    public static final int ic_survey_damage_new = 0x7f0801dc;

    public static final int ic_survey_new = 0x7f0801dd;

    public static final int ic_sw = 0x7f0801de;

    public static final int ic_tab_filter_selected = 0x7f0801df;

    public static final int ic_tab_filter_un_selected = 0x7f0801e0;

    public static final int ic_tab_history_selected = 0x7f0801e1;

    public static final int ic_tab_history_un_selected = 0x7f0801e2;

    public static final int ic_tab_map_selected = 0x7f0801e3;

    public static final int ic_tab_map_un_selected = 0x7f0801e4;

    public static final int ic_third_timeline = 0x7f0801e5;

    public static final int ic_tick = 0x7f0801e6;

    public static final int ic_title_bottom_bar = 0x7f0801e7;

    public static final int ic_trash = 0x7f0801e8;

    public static final int ic_tune = 0x7f0801e9;

    public static final int ic_umbrella = 0x7f0801ea;

    public static final int ic_uncheck = 0x7f0801eb;

    public static final int ic_user_header = 0x7f0801ec;

    public static final int ic_voice = 0x7f0801ed;

    public static final int ic_w = 0x7f0801ee;

    public static final int ic_weather = 0x7f0801ef;

    public static final int ic_weed = 0x7f0801f0;

    public static final int ic_weed_camera_time_line = 0x7f0801f1;

    public static final int ic_weed_first_timeline = 0x7f0801f2;

    public static final int ic_wnw = 0x7f0801f3;

    public static final int ic_wsw = 0x7f0801f4;

    public static final int ic_yellow_dot = 0x7f0801f5;

    public static final int ic_yellow_low_dot = 0x7f0801f6;

    public static final int icon_re_request = 0x7f0801f7;

    public static final int image_border = 0x7f0801f8;

    public static final int image_placeholder = 0x7f0801f9;

    public static final int menu_book = 0x7f08020c;

    public static final int nichino_logo = 0x7f080233;

    public static final int selector_background_contact = 0x7f080243;

    public static final int selector_background_primary = 0x7f080244;

    public static final int selector_background_product_icon = 0x7f080245;

    public static final int selector_background_product_tab = 0x7f080246;

    public static final int selector_background_product_tab_right = 0x7f080247;

    public static final int selector_background_red = 0x7f080248;

    public static final int selector_background_red_notice = 0x7f080249;

    public static final int selector_background_tab_condition = 0x7f08024a;

    public static final int selector_background_tab_history = 0x7f08024b;

    public static final int selector_background_tab_map = 0x7f08024c;

    public static final int selector_btn_map_mode_hybrid = 0x7f08024d;

    public static final int selector_btn_map_mode_normal = 0x7f08024e;

    public static final int selector_row = 0x7f08024f;

    public static final int star = 0x7f080250;

    public static final int star_enable = 0x7f080251;

    public static final int thumb_selector = 0x7f080253;

    public static final int track_selector = 0x7f080256;

    public static final int tv_india_shape = 0x7f080257;

    private drawable() {}
  }

  public static final class id {
    public static final int CropOverlayView = 0x7f090007;

    public static final int CropProgressBar = 0x7f090008;

    public static final int ImageView_image = 0x7f09000a;

    public static final int action_close = 0x7f090045;

    public static final int action_tick = 0x7f090050;

    public static final int btnAI = 0x7f090074;

    public static final int btnAISubmit = 0x7f090075;

    public static final int btnAccept = 0x7f090076;

    public static final int btnAll = 0x7f090077;

    public static final int btnBack = 0x7f090078;

    public static final int btnBackDetail = 0x7f090079;

    public static final int btnBackFirstResult = 0x7f09007a;

    public static final int btnBackPhoto = 0x7f09007b;

    public static final int btnBackTab = 0x7f09007c;

    public static final int btnCancel = 0x7f09007d;

    public static final int btnChangePassword = 0x7f09007e;

    public static final int btnChangePhoneNumber = 0x7f09007f;

    public static final int btnChartAll = 0x7f090080;

    public static final int btnClear = 0x7f090081;

    public static final int btnClearMarker = 0x7f090082;

    public static final int btnClose = 0x7f090083;

    public static final int btnConfirm = 0x7f090084;

    public static final int btnCreateFarm = 0x7f090085;

    public static final int btnDailyReport = 0x7f090086;

    public static final int btnDamagesField = 0x7f090087;

    public static final int btnDeleteFarm = 0x7f090088;

    public static final int btnDeleted = 0x7f090089;

    public static final int btnDiagnosisBack = 0x7f09008a;

    public static final int btnDiagnosisHome = 0x7f09008b;

    public static final int btnDiseaseDamage = 0x7f09008c;

    public static final int btnEndDate = 0x7f09008d;

    public static final int btnFarmField = 0x7f09008e;

    public static final int btnFilter = 0x7f09008f;

    public static final int btnGuestRegister = 0x7f090090;

    public static final int btnHome = 0x7f090091;

    public static final int btnKeep = 0x7f090092;

    public static final int btnLastYear = 0x7f090093;

    public static final int btnLoadMore = 0x7f090094;

    public static final int btnMedical = 0x7f090095;

    public static final int btnNext = 0x7f090096;

    public static final int btnNo = 0x7f090097;

    public static final int btnPest = 0x7f090098;

    public static final int btnPlantField = 0x7f090099;

    public static final int btnProduct = 0x7f09009a;

    public static final int btnReDetectedResult = 0x7f09009b;

    public static final int btnReDiagnosis = 0x7f09009c;

    public static final int btnRecommend = 0x7f09009d;

    public static final int btnResetPassword = 0x7f09009e;

    public static final int btnResultSave = 0x7f09009f;

    public static final int btnSave = 0x7f0900a0;

    public static final int btnSignIn = 0x7f0900a1;

    public static final int btnSignUp = 0x7f0900a2;

    public static final int btnSkip = 0x7f0900a3;

    public static final int btnSkipFarmItem = 0x7f0900a4;

    public static final int btnStartDate = 0x7f0900a5;

    public static final int btnSubmitCondition = 0x7f0900a6;

    public static final int btnUndo = 0x7f0900a7;

    public static final int btnUpdateInfo = 0x7f0900a8;

    public static final int btnUpdateMail = 0x7f0900a9;

    public static final int btnUpdatePreview = 0x7f0900aa;

    public static final int btnUpdateUserName = 0x7f0900ab;

    public static final int btnUseApp = 0x7f0900ac;

    public static final int btnWeed = 0x7f0900ad;

    public static final int btnYes = 0x7f0900ae;

    public static final int btn_01_weed = 0x7f0900af;

    public static final int btn_AI = 0x7f0900b0;

    public static final int btn_Close_Form = 0x7f0900b1;

    public static final int btn_about = 0x7f0900b2;

    public static final int btn_add_favorite = 0x7f0900b3;

    public static final int btn_buy = 0x7f0900b4;

    public static final int btn_camera = 0x7f0900b5;

    public static final int btn_change_password = 0x7f0900b6;

    public static final int btn_change_phone_number = 0x7f0900b7;

    public static final int btn_class = 0x7f0900b8;

    public static final int btn_close = 0x7f0900b9;

    public static final int btn_delete_account = 0x7f0900ba;

    public static final int btn_detail = 0x7f0900bb;

    public static final int btn_disease = 0x7f0900bc;

    public static final int btn_farm = 0x7f0900bd;

    public static final int btn_favorite = 0x7f0900be;

    public static final int btn_filter = 0x7f0900bf;

    public static final int btn_gallery = 0x7f0900c0;

    public static final int btn_group = 0x7f0900c1;

    public static final int btn_guide = 0x7f0900c2;

    public static final int btn_help = 0x7f0900c3;

    public static final int btn_history = 0x7f0900c4;

    public static final int btn_language = 0x7f0900c5;

    public static final int btn_large = 0x7f0900c6;

    public static final int btn_logout = 0x7f0900c7;

    public static final int btn_notice = 0x7f0900c8;

    public static final int btn_notification = 0x7f0900c9;

    public static final int btn_paddy_weed = 0x7f0900ca;

    public static final int btn_part = 0x7f0900cb;

    public static final int btn_pest = 0x7f0900cc;

    public static final int btn_plant = 0x7f0900cd;

    public static final int btn_plant_history = 0x7f0900ce;

    public static final int btn_policy = 0x7f0900cf;

    public static final int btn_recommend_product = 0x7f0900d0;

    public static final int btn_recommended = 0x7f0900d1;

    public static final int btn_region = 0x7f0900d2;

    public static final int btn_register = 0x7f0900d3;

    public static final int btn_reload_maintenance = 0x7f0900d4;

    public static final int btn_resend_mail = 0x7f0900d5;

    public static final int btn_resize_image = 0x7f0900d6;

    public static final int btn_search = 0x7f0900d7;

    public static final int btn_settings = 0x7f0900d8;

    public static final int btn_small = 0x7f0900d9;

    public static final int btn_survey = 0x7f0900da;

    public static final int btn_updateName = 0x7f0900db;

    public static final int btn_upland_weed = 0x7f0900dc;

    public static final int btn_weather = 0x7f0900dd;

    public static final int btnlay = 0x7f0900de;

    public static final int button1 = 0x7f0900df;

    public static final int button2 = 0x7f0900e0;

    public static final int button3 = 0x7f0900e1;

    public static final int buttonFilterAll = 0x7f0900e2;

    public static final int buttonFilterCondition = 0x7f0900e3;

    public static final int button_grant_permission = 0x7f0900e5;

    public static final int button_retry = 0x7f0900e6;

    public static final int cancelBtn = 0x7f0900e9;

    public static final int cardHeader = 0x7f0900ec;

    public static final int cardViewHeader = 0x7f0900ed;

    public static final int cardViewHeaderHistory = 0x7f0900ee;

    public static final int cbMergeData = 0x7f0900f0;

    public static final int cbShowSecondChart = 0x7f0900f1;

    public static final int center = 0x7f0900f2;

    public static final int centerCrop = 0x7f0900f3;

    public static final int centerInside = 0x7f0900f4;

    public static final int chartMonth = 0x7f0900fa;

    public static final int chartYear = 0x7f0900fb;

    public static final int checkboxTermService = 0x7f0900fd;

    public static final int closeGuide = 0x7f090105;

    public static final int content = 0x7f09010c;

    public static final int contentWeather = 0x7f09010e;

    public static final int cropImageView = 0x7f090115;

    public static final int cropView = 0x7f090116;

    public static final int crop_image_menu_crop = 0x7f090117;

    public static final int crop_image_menu_flip = 0x7f090118;

    public static final int crop_image_menu_flip_horizontally = 0x7f090119;

    public static final int crop_image_menu_flip_vertically = 0x7f09011a;

    public static final int crop_image_menu_rotate_left = 0x7f09011b;

    public static final int crop_image_menu_rotate_right = 0x7f09011c;

    public static final int doneBtn = 0x7f090136;

    public static final int edtConfirmPassword = 0x7f090146;

    public static final int edtCurrentPassword = 0x7f090147;

    public static final int edtCurrentPhoneNumber = 0x7f090148;

    public static final int edtEmail = 0x7f090149;

    public static final int edtEmailAddress = 0x7f09014a;

    public static final int edtFarmName = 0x7f09014b;

    public static final int edtFarmNote = 0x7f09014c;

    public static final int edtFarmProduct = 0x7f09014d;

    public static final int edtInputReport = 0x7f09014e;

    public static final int edtNewPassword = 0x7f09014f;

    public static final int edtPassword = 0x7f090150;

    public static final int edtPhoneNumber = 0x7f090151;

    public static final int edtUserName = 0x7f090152;

    public static final int fabNewFarm = 0x7f09015d;

    public static final int farm_content = 0x7f09015f;

    public static final int farm_create_content = 0x7f090160;

    public static final int farm_detail_content = 0x7f090161;

    public static final int farm_manage_content = 0x7f090162;

    public static final int fitCenter = 0x7f090167;

    public static final int footer = 0x7f09016f;

    public static final int footerHome = 0x7f090170;

    public static final int footerMaintenance = 0x7f090171;

    public static final int frDiagnosisPictures = 0x7f090173;

    public static final int frDiagnosisPicturesDetail = 0x7f090174;

    public static final int fr_container = 0x7f090175;

    public static final int frame_layout_album_select = 0x7f090177;

    public static final int grid_view_album_select = 0x7f090180;

    public static final int grid_view_image_select = 0x7f090181;

    public static final int guide_bottom = 0x7f090185;

    public static final int guide_diagnosis = 0x7f090186;

    public static final int guide_home = 0x7f090187;

    public static final int guide_toolbar = 0x7f090188;

    public static final int hcvThumb = 0x7f09018a;

    public static final int hsRatingAI = 0x7f090192;

    public static final int ib_close = 0x7f090194;

    public static final int ic_checkComfirmed = 0x7f090195;

    public static final int ic_favourite = 0x7f090196;

    public static final int ic_filter = 0x7f090197;

    public static final int image = 0x7f0901a3;

    public static final int imageView = 0x7f0901a4;

    public static final int imageViewZoom = 0x7f0901a5;

    public static final int image_view_album_image = 0x7f0901a6;

    public static final int image_view_image_select = 0x7f0901a7;

    public static final int imgAiDamage = 0x7f0901a8;

    public static final int imgAiPest = 0x7f0901a9;

    public static final int imgAiPlant = 0x7f0901aa;

    public static final int imgCheckBox = 0x7f0901ab;

    public static final int imgCheckBox1 = 0x7f0901ac;

    public static final int imgCheckComplete = 0x7f0901ad;

    public static final int imgCloseListMap = 0x7f0901ae;

    public static final int imgDelete = 0x7f0901af;

    public static final int imgDrawIcon = 0x7f0901b0;

    public static final int imgFarm = 0x7f0901b1;

    public static final int imgFarmItem = 0x7f0901b2;

    public static final int imgFirst = 0x7f0901b3;

    public static final int imgFourth = 0x7f0901b4;

    public static final int imgFullImage = 0x7f0901b5;

    public static final int imgHistory = 0x7f0901b6;

    public static final int imgLogoBottom = 0x7f0901b7;

    public static final int imgMessage = 0x7f0901b8;

    public static final int imgMore = 0x7f0901b9;

    public static final int imgMyPost = 0x7f0901ba;

    public static final int imgNext = 0x7f0901bb;

    public static final int imgNextSecond = 0x7f0901bc;

    public static final int imgPreset = 0x7f0901bd;

    public static final int imgPrevious = 0x7f0901be;

    public static final int imgPreviousSecond = 0x7f0901bf;

    public static final int imgRemove = 0x7f0901c0;

    public static final int imgSearch = 0x7f0901c1;

    public static final int imgSecond = 0x7f0901c2;

    public static final int imgSelectedFirst = 0x7f0901c3;

    public static final int imgSelectedFourth = 0x7f0901c4;

    public static final int imgSelectedSecond = 0x7f0901c5;

    public static final int imgSelectedThird = 0x7f0901c6;

    public static final int imgStar = 0x7f0901c7;

    public static final int imgStatus = 0x7f0901c8;

    public static final int imgStore = 0x7f0901c9;

    public static final int imgSurveyDamage = 0x7f0901ca;

    public static final int imgSurveyPest = 0x7f0901cb;

    public static final int imgSurveyPlant = 0x7f0901cc;

    public static final int imgThird = 0x7f0901cd;

    public static final int imgUserHeader = 0x7f0901ce;

    public static final int imgVoice = 0x7f0901cf;

    public static final int imgWind = 0x7f0901d0;

    public static final int img_item_grid = 0x7f0901d1;

    public static final int img_item_grid_gallery = 0x7f0901d2;

    public static final int img_item_list = 0x7f0901d3;

    public static final int img_read_more = 0x7f0901d4;

    public static final int ivAds = 0x7f0901dd;

    public static final int ivDiagnosisPicture = 0x7f0901de;

    public static final int ivFavorite = 0x7f0901df;

    public static final int ivPhoto = 0x7f0901e0;

    public static final int ivTimeLine = 0x7f0901e1;

    public static final int ivWeather = 0x7f0901e2;

    public static final int iv_accessGuide = 0x7f0901e3;

    public static final int iv_accessImage = 0x7f0901e4;

    public static final int iv_damage = 0x7f0901e5;

    public static final int iv_green = 0x7f0901e6;

    public static final int iv_icon = 0x7f0901e7;

    public static final int iv_next = 0x7f0901e8;

    public static final int iv_present = 0x7f0901e9;

    public static final int iv_prev = 0x7f0901ea;

    public static final int iv_product = 0x7f0901eb;

    public static final int iv_qrcode = 0x7f0901ec;

    public static final int iv_red = 0x7f0901ed;

    public static final int iv_store = 0x7f0901ee;

    public static final int iv_thumb = 0x7f0901ef;

    public static final int iv_today_icon = 0x7f0901f0;

    public static final int iv_wind = 0x7f0901f1;

    public static final int iv_yellow = 0x7f0901f2;

    public static final int layout = 0x7f0901f7;

    public static final int layoutLoadMore = 0x7f0901f8;

    public static final int layout_frame = 0x7f0901f9;

    public static final int layout_retry = 0x7f0901fa;

    public static final int lineBottom = 0x7f090201;

    public static final int lineDiseaseControl = 0x7f090202;

    public static final int linePestControl = 0x7f090203;

    public static final int lineWeedForm = 0x7f090204;

    public static final int line_group = 0x7f090205;

    public static final int llButtonControl = 0x7f090209;

    public static final int llChangePW = 0x7f09020a;

    public static final int llCondition = 0x7f09020b;

    public static final int llContentChangePassword = 0x7f09020c;

    public static final int llContentChangePhoneNumber = 0x7f09020d;

    public static final int llContentLogout = 0x7f09020e;

    public static final int llContentRegister = 0x7f09020f;

    public static final int llContentResendMail = 0x7f090210;

    public static final int llContentUpdateName = 0x7f090211;

    public static final int llContentWarning = 0x7f090212;

    public static final int llContextControl = 0x7f090213;

    public static final int llControlPlant = 0x7f090214;

    public static final int llControll = 0x7f090215;

    public static final int llControllButton = 0x7f090216;

    public static final int llControllShowMore = 0x7f090217;

    public static final int llDeleteAccount = 0x7f090218;

    public static final int llFarm = 0x7f090219;

    public static final int llFirstText = 0x7f09021a;

    public static final int llFourthText = 0x7f09021b;

    public static final int llMessageWarning = 0x7f09021c;

    public static final int llResetPw = 0x7f09021d;

    public static final int llRootSignIn = 0x7f09021e;

    public static final int llRootView = 0x7f09021f;

    public static final int llRootView1 = 0x7f090220;

    public static final int llRootViewDialog = 0x7f090221;

    public static final int llSecondText = 0x7f090222;

    public static final int llThirdText = 0x7f090223;

    public static final int llTitleDay = 0x7f090224;

    public static final int llViewBottom = 0x7f090225;

    public static final int llWeather = 0x7f090226;

    public static final int lnAddress = 0x7f090227;

    public static final int lnAlias = 0x7f090228;

    public static final int lnBack = 0x7f090229;

    public static final int lnComment1 = 0x7f09022a;

    public static final int lnComment2 = 0x7f09022b;

    public static final int lnContent = 0x7f09022c;

    public static final int lnDisease = 0x7f09022d;

    public static final int lnDiseaseContagion = 0x7f09022e;

    public static final int lnDiseaseControlTitle = 0x7f09022f;

    public static final int lnDiseaseGerm = 0x7f090230;

    public static final int lnDiseaseOccurence = 0x7f090231;

    public static final int lnDiseaseSymptom = 0x7f090232;

    public static final int lnDistance = 0x7f090233;

    public static final int lnDrug = 0x7f090234;

    public static final int lnEnName = 0x7f090235;

    public static final int lnFavoriteLayout = 0x7f090236;

    public static final int lnGenusName = 0x7f090237;

    public static final int lnHumidity = 0x7f090238;

    public static final int lnImage = 0x7f090239;

    public static final int lnImageSize = 0x7f09023a;

    public static final int lnMain = 0x7f09023b;

    public static final int lnMainDiagnosis = 0x7f09023c;

    public static final int lnPest = 0x7f09023d;

    public static final int lnPestArea = 0x7f09023e;

    public static final int lnPestColor = 0x7f09023f;

    public static final int lnPestControlTitle = 0x7f090240;

    public static final int lnPestEgg = 0x7f090241;

    public static final int lnPestFormability = 0x7f090242;

    public static final int lnPestLarva = 0x7f090243;

    public static final int lnPestLength = 0x7f090244;

    public static final int lnPestOccurrence = 0x7f090245;

    public static final int lnPestStage = 0x7f090246;

    public static final int lnPhotoNotice = 0x7f090247;

    public static final int lnRecommendButton = 0x7f090248;

    public static final int lnRecommenedStore = 0x7f090249;

    public static final int lnScientific = 0x7f09024a;

    public static final int lnScrollView = 0x7f09024b;

    public static final int lnSegment = 0x7f09024c;

    public static final int lnSubject = 0x7f09024d;

    public static final int lnTelephone = 0x7f09024e;

    public static final int lnTimeLine = 0x7f09024f;

    public static final int lnWeather = 0x7f090250;

    public static final int lnWeed = 0x7f090251;

    public static final int lnWeedBreeding = 0x7f090252;

    public static final int lnWeedDistribution = 0x7f090253;

    public static final int lnWeedFlowerForm = 0x7f090254;

    public static final int lnWeedFormTitle = 0x7f090255;

    public static final int lnWeedFrom = 0x7f090256;

    public static final int lnWeedHeight = 0x7f090257;

    public static final int lnWeedMoldForm = 0x7f090258;

    public static final int lnWeedOccurence = 0x7f090259;

    public static final int lnWeedSeason = 0x7f09025a;

    public static final int lnWeedSeed = 0x7f09025b;

    public static final int lnWeedSimilar = 0x7f09025c;

    public static final int lnWeedSprout = 0x7f09025d;

    public static final int lnWeedYoungForm = 0x7f09025e;

    public static final int ln_next = 0x7f09025f;

    public static final int ln_prev = 0x7f090260;

    public static final int loadingIndicator = 0x7f090261;

    public static final int map = 0x7f090262;

    public static final int mapContainer = 0x7f090263;

    public static final int mapLoadingContainer = 0x7f090264;

    public static final int menu_item_add_image = 0x7f09027d;

    public static final int nestedScroll = 0x7f0902a7;

    public static final int nestedScrollView = 0x7f0902a8;

    public static final int notices_content = 0x7f0902b1;

    public static final int off = 0x7f0902b5;

    public static final int on = 0x7f0902b6;

    public static final int onTouch = 0x7f0902b8;

    public static final int oval = 0x7f0902bb;

    public static final int paddingBottomView = 0x7f0902be;

    public static final int paddingTopControlView = 0x7f0902bf;

    public static final int paddingTopView = 0x7f0902c0;

    public static final int pager = 0x7f0902c1;

    public static final int parent_layout = 0x7f0902c6;

    public static final int password_content = 0x7f0902c8;

    public static final int product_webView = 0x7f0902d2;

    public static final int progress = 0x7f0902d3;

    public static final int progressImage = 0x7f0902d4;

    public static final int progress_bar_album_select = 0x7f0902d5;

    public static final int progress_bar_image_select = 0x7f0902d6;

    public static final int progress_loading = 0x7f0902d9;

    public static final int pullToRefresh = 0x7f0902da;

    public static final int rectangle = 0x7f0902de;

    public static final int recycleDiagnosis = 0x7f0902e2;

    public static final int recycleDiagnosisPicture = 0x7f0902e3;

    public static final int recycleOtherTime = 0x7f0902e4;

    public static final int recycleParts = 0x7f0902e5;

    public static final int recyclePicture = 0x7f0902e6;

    public static final int recyclePlants = 0x7f0902e7;

    public static final int recycleProduct = 0x7f0902e8;

    public static final int recycleStore = 0x7f0902e9;

    public static final int recyclerViewDamages = 0x7f0902ea;

    public static final int recyclerViewFarm = 0x7f0902eb;

    public static final int recyclerViewFarmHistory = 0x7f0902ec;

    public static final int recyclerViewFarmItem = 0x7f0902ed;

    public static final int recyclerViewGrid = 0x7f0902ee;

    public static final int recyclerViewListCondition = 0x7f0902ef;

    public static final int recyclerViewMonth = 0x7f0902f0;

    public static final int recyclerViewNotice = 0x7f0902f1;

    public static final int recyclerViewPlant = 0x7f0902f2;

    public static final int recyclerViewPlantList = 0x7f0902f3;

    public static final int recyclerViewPreset = 0x7f0902f4;

    public static final int recyclerViewUserInfoDetail = 0x7f0902f5;

    public static final int recycler_list_map = 0x7f0902f6;

    public static final int refreshFavorite = 0x7f0902f7;

    public static final int rlAiButton = 0x7f0902fe;

    public static final int rlAreaLvl1 = 0x7f0902ff;

    public static final int rlAreaLvl2 = 0x7f090300;

    public static final int rlBackgroundImage = 0x7f090301;

    public static final int rlBody = 0x7f090302;

    public static final int rlCalendarView = 0x7f090303;

    public static final int rlCameraButton = 0x7f090304;

    public static final int rlControl = 0x7f090305;

    public static final int rlControlHeader = 0x7f090306;

    public static final int rlControlHeaderSecond = 0x7f090307;

    public static final int rlDrug = 0x7f090308;

    public static final int rlEnd = 0x7f090309;

    public static final int rlFarmItem = 0x7f09030a;

    public static final int rlGalleryButton = 0x7f09030b;

    public static final int rlImage = 0x7f09030c;

    public static final int rlImageDefault = 0x7f09030d;

    public static final int rlImageDetail = 0x7f09030e;

    public static final int rlImageFarm = 0x7f09030f;

    public static final int rlImageProgress = 0x7f090310;

    public static final int rlLanguage = 0x7f090311;

    public static final int rlLoadingWeather = 0x7f090312;

    public static final int rlMessageSaveSuccess = 0x7f090313;

    public static final int rlNoticeItem = 0x7f090314;

    public static final int rlNoticeNumber = 0x7f090315;

    public static final int rlOccupation = 0x7f090316;

    public static final int rlPager = 0x7f090317;

    public static final int rlParentSignUp = 0x7f090318;

    public static final int rlProgressBar = 0x7f090319;

    public static final int rlRegion = 0x7f09031a;

    public static final int rlRootView = 0x7f09031b;

    public static final int rlRootViewCreate = 0x7f09031c;

    public static final int rlSelected = 0x7f09031d;

    public static final int rlStore = 0x7f09031e;

    public static final int rlTemp = 0x7f09031f;

    public static final int rlTextEmpty = 0x7f090320;

    public static final int rlUserHeader = 0x7f090321;

    public static final int rlWeatherData = 0x7f090322;

    public static final int rl_container = 0x7f090323;

    public static final int rl_custom_layout = 0x7f090324;

    public static final int rl_delete = 0x7f090325;

    public static final int rl_delete_selected = 0x7f090326;

    public static final int rl_filter = 0x7f090327;

    public static final int rl_root_grid_item = 0x7f090328;

    public static final int rl_root_grid_item_gallery = 0x7f090329;

    public static final int rlt_toolbar = 0x7f09032a;

    public static final int rootControlTop = 0x7f09032b;

    public static final int rootImage = 0x7f09032c;

    public static final int rootView = 0x7f09032d;

    public static final int root_list_map_root = 0x7f09032e;

    public static final int rotateLeftBtn = 0x7f09032f;

    public static final int rotateRightBtn = 0x7f090330;

    public static final int rvDrugFavorite = 0x7f090333;

    public static final int rvImageGirdLayout = 0x7f090334;

    public static final int rvImageGridLayout = 0x7f090335;

    public static final int rvImageListLayout = 0x7f090336;

    public static final int scViewBody = 0x7f09033b;

    public static final int scrollViewCondition = 0x7f090342;

    public static final int segment_pesticide_admixture = 0x7f09034f;

    public static final int segment_pesticide_all = 0x7f090350;

    public static final int segment_pesticide_single = 0x7f090351;

    public static final int segmented_ai = 0x7f090352;

    public static final int segmented_condition = 0x7f090353;

    public static final int segmented_pesticide = 0x7f090354;

    public static final int setting_content = 0x7f090358;

    public static final int swipeLayout = 0x7f090380;

    public static final int switchGuide = 0x7f090381;

    public static final int system_button_clear = 0x7f090382;

    public static final int tabFavorites = 0x7f090383;

    public static final int tabLayoutHeaderChart = 0x7f090384;

    public static final int tabLayoutHeaderFarm = 0x7f090385;

    public static final int tabLayoutHeaderHistory = 0x7f090386;

    public static final int tabLayoutHeaderRegister = 0x7f090387;

    public static final int tblWeather = 0x7f090396;

    public static final int text_no_more_item = 0x7f0903a2;

    public static final int text_view_album_name = 0x7f0903a3;

    public static final int text_view_request_permission = 0x7f0903a4;

    public static final int thumb = 0x7f0903ab;

    public static final int thumbnails = 0x7f0903ac;

    public static final int tool_bar = 0x7f0903b2;

    public static final int tool_bar_cancel = 0x7f0903b3;

    public static final int tool_bar_clear = 0x7f0903b4;

    public static final int tool_bar_map = 0x7f0903b5;

    public static final int toolbar = 0x7f0903b6;

    public static final int toolbarHeader = 0x7f0903b7;

    public static final int toolbarSearch = 0x7f0903b8;

    public static final int toolbar_select_all = 0x7f0903b9;

    public static final int toolbar_title = 0x7f0903ba;

    public static final int tvAbout = 0x7f0903c8;

    public static final int tvAlias = 0x7f0903c9;

    public static final int tvAreaLvl1 = 0x7f0903ca;

    public static final int tvAreaLvl1Title = 0x7f0903cb;

    public static final int tvAreaLvl2 = 0x7f0903cc;

    public static final int tvAreaLvl2Title = 0x7f0903cd;

    public static final int tvCancel = 0x7f0903ce;

    public static final int tvCheckBox = 0x7f0903cf;

    public static final int tvCheckComplete = 0x7f0903d0;

    public static final int tvComment1 = 0x7f0903d1;

    public static final int tvComment2 = 0x7f0903d2;

    public static final int tvConfirm = 0x7f0903d3;

    public static final int tvConfirmPassword = 0x7f0903d4;

    public static final int tvContent = 0x7f0903d5;

    public static final int tvContents = 0x7f0903d6;

    public static final int tvCountNumber = 0x7f0903d7;

    public static final int tvCurrentPassword = 0x7f0903d8;

    public static final int tvCurrentPhoneNumber = 0x7f0903d9;

    public static final int tvDate = 0x7f0903da;

    public static final int tvDateTime = 0x7f0903db;

    public static final int tvDay = 0x7f0903dc;

    public static final int tvDaySelected = 0x7f0903dd;

    public static final int tvDescription = 0x7f0903de;

    public static final int tvDescriptionTitle = 0x7f0903df;

    public static final int tvDescriptionTitleFarm = 0x7f0903e0;

    public static final int tvDiagnosisName = 0x7f0903e1;

    public static final int tvDiagnosisNameFirst = 0x7f0903e2;

    public static final int tvDiagnosisNameFourth = 0x7f0903e3;

    public static final int tvDiagnosisNameSecond = 0x7f0903e4;

    public static final int tvDiagnosisNameThird = 0x7f0903e5;

    public static final int tvDiseaseContagion = 0x7f0903e6;

    public static final int tvDiseaseControl = 0x7f0903e7;

    public static final int tvDiseaseGerm = 0x7f0903e8;

    public static final int tvDiseaseSymptom = 0x7f0903e9;

    public static final int tvDrawTitle = 0x7f0903ea;

    public static final int tvEnName = 0x7f0903eb;

    public static final int tvFriday = 0x7f0903ec;

    public static final int tvGenusName = 0x7f0903ed;

    public static final int tvGuide = 0x7f0903ee;

    public static final int tvHumidity = 0x7f0903ef;

    public static final int tvImageSize = 0x7f0903f0;

    public static final int tvItemPlantCheck = 0x7f0903f1;

    public static final int tvItemPlantCheck1 = 0x7f0903f2;

    public static final int tvItemTitle = 0x7f0903f3;

    public static final int tvLabel = 0x7f0903f4;

    public static final int tvLabelKind = 0x7f0903f5;

    public static final int tvLanguage = 0x7f0903f6;

    public static final int tvLocation = 0x7f0903f7;

    public static final int tvLogin = 0x7f0903f8;

    public static final int tvMailSetting = 0x7f0903f9;

    public static final int tvMapModeHybrid = 0x7f0903fa;

    public static final int tvMapModeNormal = 0x7f0903fb;

    public static final int tvMax = 0x7f0903fc;

    public static final int tvMessage = 0x7f0903fd;

    public static final int tvMessage1 = 0x7f0903fe;

    public static final int tvMessage2 = 0x7f0903ff;

    public static final int tvMessage3 = 0x7f090400;

    public static final int tvMessage4 = 0x7f090401;

    public static final int tvMessage5 = 0x7f090402;

    public static final int tvMessage6 = 0x7f090403;

    public static final int tvMin = 0x7f090404;

    public static final int tvMonday = 0x7f090405;

    public static final int tvMonth = 0x7f090406;

    public static final int tvName = 0x7f090407;

    public static final int tvNewPassword = 0x7f090408;

    public static final int tvNo = 0x7f090409;

    public static final int tvNoticeDetailDate = 0x7f09040a;

    public static final int tvNoticeDetailDescription = 0x7f09040b;

    public static final int tvNoticeDetailTitle = 0x7f09040c;

    public static final int tvNumberMessage = 0x7f09040d;

    public static final int tvOccupation = 0x7f09040e;

    public static final int tvPestArea = 0x7f09040f;

    public static final int tvPestColor = 0x7f090410;

    public static final int tvPestControl = 0x7f090411;

    public static final int tvPestEgg = 0x7f090412;

    public static final int tvPestFormability = 0x7f090413;

    public static final int tvPestLarva = 0x7f090414;

    public static final int tvPestLength = 0x7f090415;

    public static final int tvPestStage = 0x7f090416;

    public static final int tvPolicy = 0x7f090417;

    public static final int tvPreparingStore = 0x7f090418;

    public static final int tvRegion = 0x7f090419;

    public static final int tvResetPassword = 0x7f09041a;

    public static final int tvSaturday = 0x7f09041b;

    public static final int tvSavePhoto = 0x7f09041c;

    public static final int tvScientific = 0x7f09041d;

    public static final int tvSettingLanguage = 0x7f09041e;

    public static final int tvSettingRegion = 0x7f09041f;

    public static final int tvStep1 = 0x7f090420;

    public static final int tvStep2 = 0x7f090421;

    public static final int tvStep3 = 0x7f090422;

    public static final int tvSubject = 0x7f090423;

    public static final int tvSunDay = 0x7f090424;

    public static final int tvTemp = 0x7f090425;

    public static final int tvTempMax = 0x7f090426;

    public static final int tvTempMin = 0x7f090427;

    public static final int tvTextEmpty = 0x7f090428;

    public static final int tvTextGuide = 0x7f090429;

    public static final int tvThursday = 0x7f09042a;

    public static final int tvTitle = 0x7f09042b;

    public static final int tvTitleChart = 0x7f09042c;

    public static final int tvTitleChartSecond = 0x7f09042d;

    public static final int tvTitleEmail = 0x7f09042e;

    public static final int tvTitleEmailAddress = 0x7f09042f;

    public static final int tvTitleEmpty = 0x7f090430;

    public static final int tvTitleErrorOccupation = 0x7f090431;

    public static final int tvTitleErrorPrefecture = 0x7f090432;

    public static final int tvTitleFarm = 0x7f090433;

    public static final int tvTitleGridImage = 0x7f090434;

    public static final int tvTitleHeader = 0x7f090435;

    public static final int tvTitleMessage = 0x7f090436;

    public static final int tvTitleMessageHeader = 0x7f090437;

    public static final int tvTitleMessageInfo = 0x7f090438;

    public static final int tvTitleNameInfo = 0x7f090439;

    public static final int tvTitleNotice = 0x7f09043a;

    public static final int tvTitlePassword = 0x7f09043b;

    public static final int tvTitlePhoneNumber = 0x7f09043c;

    public static final int tvTitlePlantFarm = 0x7f09043d;

    public static final int tvTitlePlantInfo = 0x7f09043e;

    public static final int tvTitlePlantInfoDetail = 0x7f09043f;

    public static final int tvTitleProgress = 0x7f090440;

    public static final int tvTitleUserHeader = 0x7f090441;

    public static final int tvTitleUserInfoDetail = 0x7f090442;

    public static final int tvTitleUserName = 0x7f090443;

    public static final int tvTop = 0x7f090444;

    public static final int tvTuesday = 0x7f090445;

    public static final int tvWeather = 0x7f090446;

    public static final int tvWednesday = 0x7f090447;

    public static final int tvWeedBreeding = 0x7f090448;

    public static final int tvWeedDistribution = 0x7f090449;

    public static final int tvWeedFlowerForm = 0x7f09044a;

    public static final int tvWeedFrom = 0x7f09044b;

    public static final int tvWeedHeight = 0x7f09044c;

    public static final int tvWeedMoldForm = 0x7f09044d;

    public static final int tvWeedSeason = 0x7f09044e;

    public static final int tvWeedSeed = 0x7f09044f;

    public static final int tvWeedSimilar = 0x7f090450;

    public static final int tvWeedSprout = 0x7f090451;

    public static final int tvWeedYoungForm = 0x7f090452;

    public static final int tvWind = 0x7f090453;

    public static final int tvYes = 0x7f090454;

    public static final int tv_Kind = 0x7f090455;

    public static final int tv_add_favorite = 0x7f090456;

    public static final int tv_address = 0x7f090457;

    public static final int tv_blastam_message = 0x7f090458;

    public static final int tv_blastam_title = 0x7f090459;

    public static final int tv_business_hours = 0x7f09045a;

    public static final int tv_city = 0x7f09045b;

    public static final int tv_delete = 0x7f09045c;

    public static final int tv_description = 0x7f09045d;

    public static final int tv_detail = 0x7f09045e;

    public static final int tv_diagnosisName = 0x7f09045f;

    public static final int tv_distance = 0x7f090460;

    public static final int tv_email = 0x7f090461;

    public static final int tv_fax = 0x7f090462;

    public static final int tv_features = 0x7f090463;

    public static final int tv_firstText = 0x7f090464;

    public static final int tv_fourthText = 0x7f090465;

    public static final int tv_message = 0x7f090466;

    public static final int tv_name = 0x7f090467;

    public static final int tv_plan = 0x7f090468;

    public static final int tv_secondText = 0x7f090469;

    public static final int tv_tel = 0x7f09046a;

    public static final int tv_text = 0x7f09046b;

    public static final int tv_text_title = 0x7f09046c;

    public static final int tv_thirdText = 0x7f09046d;

    public static final int tv_time = 0x7f09046e;

    public static final int tv_time_temp = 0x7f09046f;

    public static final int tv_title_map_list = 0x7f090470;

    public static final int tv_today_day = 0x7f090471;

    public static final int tv_today_humidity = 0x7f090472;

    public static final int tv_today_temp = 0x7f090473;

    public static final int tv_today_temp_max = 0x7f090474;

    public static final int tv_today_temp_min = 0x7f090475;

    public static final int tv_wind_deg = 0x7f090476;

    public static final int tv_wind_speed = 0x7f090477;

    public static final int txt_label = 0x7f090478;

    public static final int undoBtn = 0x7f09047a;

    public static final int uploadedImage = 0x7f09047e;

    public static final int vPFavorite = 0x7f090480;

    public static final int viewDelete = 0x7f090482;

    public static final int viewDeleteFarm = 0x7f090483;

    public static final int viewDeleteNotice = 0x7f090484;

    public static final int viewDisable = 0x7f090485;

    public static final int viewLine = 0x7f090486;

    public static final int viewMainDialog = 0x7f090487;

    public static final int viewMainItem = 0x7f090488;

    public static final int viewPagerCalendar = 0x7f090489;

    public static final int viewPagerChart = 0x7f09048a;

    public static final int viewPagerFarm = 0x7f09048b;

    public static final int viewPagerGrid = 0x7f09048c;

    public static final int viewPagerHistory = 0x7f09048d;

    public static final int viewPagerRegister = 0x7f09048e;

    public static final int viewRequestAgain = 0x7f09048f;

    public static final int viewShowQR = 0x7f090490;

    public static final int viewSwipeLeft = 0x7f090491;

    public static final int viewSwipeRight = 0x7f090492;

    public static final int view_alpha = 0x7f090493;

    public static final int view_btn_ai = 0x7f090494;

    public static final int view_btn_disease = 0x7f090495;

    public static final int view_btn_pest = 0x7f090496;

    public static final int view_btn_survey = 0x7f090497;

    public static final int view_divider = 0x7f090498;

    public static final int view_features = 0x7f090499;

    public static final int view_header_blank = 0x7f09049a;

    public static final int view_product = 0x7f09049c;

    private id() {}
  }

  public static final class layout {
    public static final int activity_album_select = 0x7f0c001c;

    public static final int activity_calendar = 0x7f0c001d;

    public static final int activity_chart = 0x7f0c001e;

    public static final int activity_chart_diagnosis = 0x7f0c001f;

    public static final int activity_crop_image = 0x7f0c0020;

    public static final int activity_diagnosis = 0x7f0c0021;

    public static final int activity_diagnosis_ai = 0x7f0c0022;

    public static final int activity_diagnosis_history = 0x7f0c0023;

    public static final int activity_diagnosis_map = 0x7f0c0024;

    public static final int activity_diagnosis_result = 0x7f0c0025;

    public static final int activity_drug_detail_activiy = 0x7f0c0026;

    public static final int activity_farm = 0x7f0c0027;

    public static final int activity_farm_create = 0x7f0c0028;

    public static final int activity_farm_detail = 0x7f0c0029;

    public static final int activity_favorite = 0x7f0c002a;

    public static final int activity_gallery_image = 0x7f0c002b;

    public static final int activity_image_select = 0x7f0c002c;

    public static final int activity_india_example = 0x7f0c002d;

    public static final int activity_list_image = 0x7f0c002e;

    public static final int activity_main = 0x7f0c002f;

    public static final int activity_main_new = 0x7f0c0030;

    public static final int activity_maintenance = 0x7f0c0031;

    public static final int activity_new_favorite = 0x7f0c0032;

    public static final int activity_news_activiy = 0x7f0c0033;

    public static final int activity_notices = 0x7f0c0034;

    public static final int activity_password = 0x7f0c0035;

    public static final int activity_product_detail_activiy = 0x7f0c0036;

    public static final int activity_products = 0x7f0c0037;

    public static final int activity_recommented_store = 0x7f0c0038;

    public static final int activity_register = 0x7f0c0039;

    public static final int activity_settings = 0x7f0c003a;

    public static final int activity_splash = 0x7f0c003b;

    public static final int activity_store_detail = 0x7f0c003c;

    public static final int activity_user_name = 0x7f0c003d;

    public static final int activity_weather = 0x7f0c003e;

    public static final int content_diagnosis = 0x7f0c0042;

    public static final int content_products = 0x7f0c0043;

    public static final int crop_image_activity = 0x7f0c0044;

    public static final int crop_image_view = 0x7f0c0045;

    public static final int delete_bottom_sheet_dialog = 0x7f0c0047;

    public static final int diagnosis_pictures = 0x7f0c0057;

    public static final int dialog_access_content = 0x7f0c0058;

    public static final int dialog_chart_condition = 0x7f0c0059;

    public static final int dialog_confirm_guest = 0x7f0c005a;

    public static final int dialog_create_member = 0x7f0c005b;

    public static final int dialog_delete_product = 0x7f0c005c;

    public static final int dialog_display_listl = 0x7f0c005d;

    public static final int dialog_farm_tutorial = 0x7f0c005e;

    public static final int dialog_image_upload = 0x7f0c005f;

    public static final int dialog_mail_confirm = 0x7f0c0060;

    public static final int dialog_message_confirm = 0x7f0c0061;

    public static final int dialog_photo_preview = 0x7f0c0062;

    public static final int dialog_plant_listl = 0x7f0c0063;

    public static final int dialog_preset_listl = 0x7f0c0064;

    public static final int dialog_product_list_condition = 0x7f0c0065;

    public static final int dialog_progress_loading = 0x7f0c0066;

    public static final int dialog_setting_language = 0x7f0c0067;

    public static final int dialog_user_info = 0x7f0c0068;

    public static final int dialog_user_info_detail = 0x7f0c0069;

    public static final int footer = 0x7f0c006a;

    public static final int footer_diagnosis = 0x7f0c006b;

    public static final int footer_opacity = 0x7f0c006c;

    public static final int fragment_change_password = 0x7f0c006d;

    public static final int fragment_change_phone_number = 0x7f0c006e;

    public static final int fragment_chart_month = 0x7f0c006f;

    public static final int fragment_chart_month_diagnosis = 0x7f0c0070;

    public static final int fragment_chart_year = 0x7f0c0071;

    public static final int fragment_chart_year_diagnosis = 0x7f0c0072;

    public static final int fragment_diagnosis_01 = 0x7f0c0073;

    public static final int fragment_diagnosis_02 = 0x7f0c0074;

    public static final int fragment_diagnosis_03 = 0x7f0c0075;

    public static final int fragment_diagnosis_04 = 0x7f0c0076;

    public static final int fragment_diagnosis_05 = 0x7f0c0077;

    public static final int fragment_diagnosis_05_grid = 0x7f0c0078;

    public static final int fragment_diagnosis_06 = 0x7f0c0079;

    public static final int fragment_diagnosis_07 = 0x7f0c007a;

    public static final int fragment_diagnosis_08 = 0x7f0c007b;

    public static final int fragment_diagnosis_09 = 0x7f0c007c;

    public static final int fragment_diagnosis_09_grid = 0x7f0c007d;

    public static final int fragment_diagnosis_09_new = 0x7f0c007e;

    public static final int fragment_diagnosis_farm = 0x7f0c007f;

    public static final int fragment_diagnosis_result = 0x7f0c0080;

    public static final int fragment_farm = 0x7f0c0081;

    public static final int fragment_farm_create = 0x7f0c0082;

    public static final int fragment_farm_detail = 0x7f0c0083;

    public static final int fragment_farm_management = 0x7f0c0084;

    public static final int fragment_farm_preview_map = 0x7f0c0085;

    public static final int fragment_farm_tab_history = 0x7f0c0086;

    public static final int fragment_farm_tab_info = 0x7f0c0087;

    public static final int fragment_favorite_drug = 0x7f0c0088;

    public static final int fragment_favorite_pest = 0x7f0c0089;

    public static final int fragment_month = 0x7f0c008a;

    public static final int fragment_notices = 0x7f0c008b;

    public static final int fragment_notices_detail = 0x7f0c008c;

    public static final int fragment_reset_password = 0x7f0c008d;

    public static final int fragment_settings = 0x7f0c008e;

    public static final int fragment_settings_about = 0x7f0c008f;

    public static final int fragment_settings_help = 0x7f0c0090;

    public static final int fragment_settings_policy = 0x7f0c0091;

    public static final int fragment_sign_in_tab = 0x7f0c0092;

    public static final int fragment_sign_up_tab = 0x7f0c0093;

    public static final int fragment_tab_condition = 0x7f0c0094;

    public static final int fragment_tab_history = 0x7f0c0095;

    public static final int fragment_tab_item = 0x7f0c0096;

    public static final int fragment_tab_map = 0x7f0c0097;

    public static final int fragment_update_email = 0x7f0c0098;

    public static final int fragment_weather = 0x7f0c0099;

    public static final int grid_view_item_album_select = 0x7f0c009a;

    public static final int grid_view_item_image_select = 0x7f0c009b;

    public static final int guide_diagnosis = 0x7f0c009c;

    public static final int guide_view = 0x7f0c009d;

    public static final int guide_view_new = 0x7f0c009e;

    public static final int item_day_calendar = 0x7f0c00a1;

    public static final int item_keyword_box = 0x7f0c00a2;

    public static final int item_plant_box = 0x7f0c00a3;

    public static final int item_recyclerview_bottom = 0x7f0c00a4;

    public static final int item_recyclerview_gallery_thumb = 0x7f0c00a5;

    public static final int item_tag_plant = 0x7f0c00a6;

    public static final int item_user_info_detail = 0x7f0c00a7;

    public static final int item_weather_data = 0x7f0c00a8;

    public static final int map_marker_item = 0x7f0c00ad;

    public static final int paper_gallery_item = 0x7f0c00e9;

    public static final int plant_group_item = 0x7f0c00ea;

    public static final int popup_qrcode = 0x7f0c00eb;

    public static final int preset_group_item = 0x7f0c00ec;

    public static final int product_ads = 0x7f0c00ed;

    public static final int product_webview = 0x7f0c00ee;

    public static final int radio_button_item = 0x7f0c00ef;

    public static final int row_diagnosis_history = 0x7f0c00f0;

    public static final int row_diagnosis_history_map = 0x7f0c00f1;

    public static final int row_diagnosis_picture = 0x7f0c00f2;

    public static final int row_diagnosis_search = 0x7f0c00f3;

    public static final int row_farm = 0x7f0c00f4;

    public static final int row_favorite_product = 0x7f0c00f5;

    public static final int row_favorite_product_pest = 0x7f0c00f6;

    public static final int row_image_gallery_grid = 0x7f0c00f7;

    public static final int row_image_grid = 0x7f0c00f8;

    public static final int row_image_list = 0x7f0c00f9;

    public static final int row_notices = 0x7f0c00fa;

    public static final int row_part = 0x7f0c00fb;

    public static final int row_product = 0x7f0c00fc;

    public static final int row_store = 0x7f0c00fd;

    public static final int row_weather_time = 0x7f0c00fe;

    public static final int table_weather_other_day = 0x7f0c0103;

    public static final int test = 0x7f0c0104;

    public static final int tool_bar = 0x7f0c0105;

    public static final int tool_bar_clear = 0x7f0c0106;

    public static final int tool_bar_save = 0x7f0c0107;

    public static final int toolbar_image = 0x7f0c0108;

    public static final int view_divider = 0x7f0c0109;

    public static final int view_group_item = 0x7f0c010a;

    public static final int view_loading_view = 0x7f0c010b;

    public static final int view_plant_item = 0x7f0c010c;

    private layout() {}
  }

  public static final class menu {
    public static final int crop_image_menu = 0x7f0e0000;

    public static final int menu_close_setting = 0x7f0e0001;

    public static final int menu_contextual_action_bar = 0x7f0e0002;

    public static final int menu_diagnosis_picture = 0x7f0e0003;

    public static final int menu_product_favorite = 0x7f0e0004;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0f0000;

    public static final int ic_launcher_foreground = 0x7f0f0001;

    public static final int ic_launcher_round = 0x7f0f0002;

    private mipmap() {}
  }

  public static final class string {
    public static final int DEEP_LINK_KEY = 0x7f120000;

    public static final int FILE_PROVIDER_PATH = 0x7f120001;

    public static final int GOOGLE_MAP_API_KEY = 0x7f120002;

    public static final int NSCameraUsageDescription = 0x7f120003;

    public static final int NSLocationAlwaysAndWhenInUseUsageDescription = 0x7f120004;

    public static final int NSPhotoLibraryUsageDescription = 0x7f120005;

    public static final int NSUserTrackingUsageDescription = 0x7f120006;

    public static final int app_about = 0x7f120023;

    public static final int app_name = 0x7f120024;

    public static final int app_policy = 0x7f120025;

    public static final int app_term = 0x7f120026;

    public static final int calendar_button_keep = 0x7f12002e;

    public static final int calendar_input_your_report = 0x7f12002f;

    public static final int calendar_title_friday = 0x7f120030;

    public static final int calendar_title_header = 0x7f120031;

    public static final int calendar_title_monday = 0x7f120032;

    public static final int calendar_title_saturday = 0x7f120033;

    public static final int calendar_title_sunday = 0x7f120034;

    public static final int calendar_title_thursday = 0x7f120035;

    public static final int calendar_title_tuesday = 0x7f120036;

    public static final int calendar_title_wednesday = 0x7f120037;

    public static final int change_password_button_change = 0x7f12003f;

    public static final int change_password_button_resend = 0x7f120040;

    public static final int change_password_change_confirm = 0x7f120041;

    public static final int change_password_change_success = 0x7f120042;

    public static final int change_password_confirm_password_label = 0x7f120043;

    public static final int change_password_confirm_password_placeholder = 0x7f120044;

    public static final int change_password_confirm_password_validate = 0x7f120045;

    public static final int change_password_confirm_password_validate_length = 0x7f120046;

    public static final int change_password_current_password_label = 0x7f120047;

    public static final int change_password_current_password_placeholder = 0x7f120048;

    public static final int change_password_current_password_validate = 0x7f120049;

    public static final int change_password_current_password_validate_length = 0x7f12004a;

    public static final int change_password_new_password_label = 0x7f12004b;

    public static final int change_password_new_password_placeholder = 0x7f12004c;

    public static final int change_password_new_password_validate = 0x7f12004d;

    public static final int change_password_new_password_validate_length = 0x7f12004e;

    public static final int change_password_password_validate_not_match = 0x7f12004f;

    public static final int change_password_title = 0x7f120050;

    public static final int change_phone_number_button_change = 0x7f120051;

    public static final int change_phone_number_button_close = 0x7f120052;

    public static final int change_phone_number_button_no = 0x7f120053;

    public static final int change_phone_number_button_yes = 0x7f120054;

    public static final int change_phone_number_confirm = 0x7f120055;

    public static final int change_phone_number_has_been = 0x7f120056;

    public static final int change_phone_number_label = 0x7f120057;

    public static final int change_phone_number_placeholder = 0x7f120058;

    public static final int change_phone_number_title = 0x7f120059;

    public static final int change_phone_number_validate = 0x7f12005a;

    public static final int change_phone_number_validate_length = 0x7f12005b;

    public static final int chart_dialog_filter_back = 0x7f12005f;

    public static final int chart_dialog_filter_placeholder_plant = 0x7f120060;

    public static final int chart_dialog_filter_title = 0x7f120061;

    public static final int chart_dialog_filter_title_select_diagnostic_type = 0x7f120062;

    public static final int chart_dialog_filter_title_select_plant = 0x7f120063;

    public static final int chart_tab_month = 0x7f120064;

    public static final int chart_tab_month_diagnosis = 0x7f120065;

    public static final int chart_tab_year = 0x7f120066;

    public static final int chart_tab_year_diagnosis = 0x7f120067;

    public static final int chart_title_header = 0x7f120068;

    public static final int chart_title_year_hear = 0x7f120069;

    public static final int chart_title_years_hear = 0x7f12006a;

    public static final int create_member_button_next = 0x7f12007e;

    public static final int create_member_button_submit = 0x7f12007f;

    public static final int create_member_dialog_next_title = 0x7f120080;

    public static final int create_member_note = 0x7f120081;

    public static final int create_member_note_label = 0x7f120082;

    public static final int create_member_other_label = 0x7f120083;

    public static final int create_member_title = 0x7f120084;

    public static final int create_member_username_label = 0x7f120085;

    public static final int create_member_username_placeholder = 0x7f120086;

    public static final int create_member_username_validate = 0x7f120087;

    public static final int create_member_username_validate_length = 0x7f120088;

    public static final int crop_image_intent_chooser_title = 0x7f120089;

    public static final int crop_image_no_permissions = 0x7f12008b;

    public static final int crop_image_tip = 0x7f12008c;

    public static final int crop_image_title = 0x7f12008d;

    public static final int default_notification_channel_id = 0x7f12008e;

    public static final int default_web_client_id = 0x7f12008f;

    public static final int diagnosis2_step1 = 0x7f120090;

    public static final int diagnosis3_step2 = 0x7f120091;

    public static final int diagnosis5_step3 = 0x7f120092;

    public static final int diagnosis_01_button_pest = 0x7f120093;

    public static final int diagnosis_01_button_pest_new_ko = 0x7f120094;

    public static final int diagnosis_01_button_weed = 0x7f120095;

    public static final int diagnosis_01_title = 0x7f120096;

    public static final int diagnosis_02_ai_label = 0x7f120097;

    public static final int diagnosis_02_plant_history = 0x7f120098;

    public static final int diagnosis_02_survey_label = 0x7f120099;

    public static final int diagnosis_02_title = 0x7f12009a;

    public static final int diagnosis_03_button_disease = 0x7f12009b;

    public static final int diagnosis_03_button_pest = 0x7f12009c;

    public static final int diagnosis_03_title = 0x7f12009d;

    public static final int diagnosis_04_button_paddy_upland_weed = 0x7f12009e;

    public static final int diagnosis_04_button_paddy_weed = 0x7f12009f;

    public static final int diagnosis_04_title = 0x7f1200a0;

    public static final int diagnosis_05_button_camera = 0x7f1200a1;

    public static final int diagnosis_05_button_class = 0x7f1200a2;

    public static final int diagnosis_05_button_farm = 0x7f1200a3;

    public static final int diagnosis_05_button_gallery = 0x7f1200a4;

    public static final int diagnosis_05_button_plant = 0x7f1200a5;

    public static final int diagnosis_05_dialog_upload_progress = 0x7f1200a6;

    public static final int diagnosis_05_dialog_upload_result = 0x7f1200a7;

    public static final int diagnosis_05_image_selection_title = 0x7f1200a8;

    public static final int diagnosis_05_image_title = 0x7f1200a9;

    public static final int diagnosis_05_limit_select_image = 0x7f1200aa;

    public static final int diagnosis_05_title = 0x7f1200ab;

    public static final int diagnosis_06_button_AI = 0x7f1200ac;

    public static final int diagnosis_06_button_Survey = 0x7f1200ad;

    public static final int diagnosis_06_label_network = 0x7f1200ae;

    public static final int diagnosis_06_save_data = 0x7f1200af;

    public static final int diagnosis_06_title = 0x7f1200b0;

    public static final int diagnosis_07_title = 0x7f1200b1;

    public static final int diagnosis_08_button_leaf_large = 0x7f1200b2;

    public static final int diagnosis_08_button_leaf_small = 0x7f1200b3;

    public static final int diagnosis_08_title = 0x7f1200b4;

    public static final int diagnosis_09_grid_back_screen = 0x7f1200b5;

    public static final int diagnosis_09_grid_next_page = 0x7f1200b6;

    public static final int diagnosis_09_grid_previous_page = 0x7f1200b7;

    public static final int diagnosis_09_no_data = 0x7f1200b8;

    public static final int diagnosis_09_title = 0x7f1200b9;

    public static final int diagnosis_farm_button_skip = 0x7f1200ba;

    public static final int diagnosis_farm_note_label = 0x7f1200bb;

    public static final int diagnosis_farm_title = 0x7f1200bc;

    public static final int diagnosis_favorite_success = 0x7f1200bd;

    public static final int diagnosis_filter_button_submit = 0x7f1200be;

    public static final int diagnosis_history_ai = 0x7f1200bf;

    public static final int diagnosis_history_damage_disease = 0x7f1200c0;

    public static final int diagnosis_history_damage_pest = 0x7f1200c1;

    public static final int diagnosis_history_damage_weed = 0x7f1200c2;

    public static final int diagnosis_history_dialog_clear_confirm = 0x7f1200c3;

    public static final int diagnosis_history_dialog_clear_delete = 0x7f1200c4;

    public static final int diagnosis_history_display_unconfirm = 0x7f1200c5;

    public static final int diagnosis_history_favorite_success = 0x7f1200c6;

    public static final int diagnosis_history_filter_button_submit = 0x7f1200c7;

    public static final int diagnosis_history_map_button_loadmore = 0x7f1200c8;

    public static final int diagnosis_history_search_button_back = 0x7f1200c9;

    public static final int diagnosis_history_search_button_clear = 0x7f1200ca;

    public static final int diagnosis_history_search_button_submit = 0x7f1200cb;

    public static final int diagnosis_history_search_damages = 0x7f1200cc;

    public static final int diagnosis_history_search_damages_disease = 0x7f1200cd;

    public static final int diagnosis_history_search_damages_pest = 0x7f1200ce;

    public static final int diagnosis_history_search_damages_placeholder = 0x7f1200cf;

    public static final int diagnosis_history_search_damages_weeds = 0x7f1200d0;

    public static final int diagnosis_history_search_damages_weeds_paddy = 0x7f1200d1;

    public static final int diagnosis_history_search_damages_weeds_upland = 0x7f1200d2;

    public static final int diagnosis_history_search_dialog_button_done = 0x7f1200d3;

    public static final int diagnosis_history_search_dialog_damages_title = 0x7f1200d4;

    public static final int diagnosis_history_search_dialog_farm_empty = 0x7f1200d5;

    public static final int diagnosis_history_search_dialog_farm_title = 0x7f1200d6;

    public static final int diagnosis_history_search_dialog_plant_title = 0x7f1200d7;

    public static final int diagnosis_history_search_empty = 0x7f1200d8;

    public static final int diagnosis_history_search_end = 0x7f1200d9;

    public static final int diagnosis_history_search_end_placeholder = 0x7f1200da;

    public static final int diagnosis_history_search_farm = 0x7f1200db;

    public static final int diagnosis_history_search_farm_placeholder = 0x7f1200dc;

    public static final int diagnosis_history_search_method = 0x7f1200dd;

    public static final int diagnosis_history_search_method_ai = 0x7f1200de;

    public static final int diagnosis_history_search_method_all = 0x7f1200df;

    public static final int diagnosis_history_search_method_survey = 0x7f1200e0;

    public static final int diagnosis_history_search_plant = 0x7f1200e1;

    public static final int diagnosis_history_search_plant_placeholder = 0x7f1200e2;

    public static final int diagnosis_history_search_start = 0x7f1200e3;

    public static final int diagnosis_history_search_start_placeholder = 0x7f1200e4;

    public static final int diagnosis_history_survey = 0x7f1200e5;

    public static final int diagnosis_history_tab_list = 0x7f1200e6;

    public static final int diagnosis_history_tab_map = 0x7f1200e7;

    public static final int diagnosis_history_tab_search = 0x7f1200e8;

    public static final int diagnosis_history_this_time_last_year = 0x7f1200e9;

    public static final int diagnosis_list_dialog_diagnosis_processing = 0x7f1200ea;

    public static final int diagnosis_list_photo = 0x7f1200eb;

    public static final int diagnosis_list_result_title = 0x7f1200ec;

    public static final int diagnosis_map_mode_hybrid = 0x7f1200ed;

    public static final int diagnosis_map_mode_normal = 0x7f1200ee;

    public static final int diagnosis_map_title = 0x7f1200ef;

    public static final int diagnosis_result_back_home_confirm = 0x7f1200f0;

    public static final int diagnosis_result_button_back = 0x7f1200f1;

    public static final int diagnosis_result_button_recommended = 0x7f1200f2;

    public static final int diagnosis_result_button_return_first_diagnosis = 0x7f1200f3;

    public static final int diagnosis_result_button_save = 0x7f1200f4;

    public static final int diagnosis_result_button_similar_ai = 0x7f1200f5;

    public static final int diagnosis_result_button_similar_weed = 0x7f1200f6;

    public static final int diagnosis_result_confirm_dialog_title = 0x7f1200f7;

    public static final int diagnosis_result_confirm_label_title = 0x7f1200f8;

    public static final int diagnosis_result_confirm_success = 0x7f1200f9;

    public static final int diagnosis_result_discard_save_confirm = 0x7f1200fa;

    public static final int diagnosis_result_label_Occurrence = 0x7f1200fb;

    public static final int diagnosis_result_label_alias = 0x7f1200fc;

    public static final int diagnosis_result_label_area = 0x7f1200fd;

    public static final int diagnosis_result_label_breeding = 0x7f1200fe;

    public static final int diagnosis_result_label_color = 0x7f1200ff;

    public static final int diagnosis_result_label_comment1 = 0x7f120100;

    public static final int diagnosis_result_label_comment2 = 0x7f120101;

    public static final int diagnosis_result_label_contagion = 0x7f120102;

    public static final int diagnosis_result_label_disease_Occurrence = 0x7f120103;

    public static final int diagnosis_result_label_distribution = 0x7f120104;

    public static final int diagnosis_result_label_egg = 0x7f120105;

    public static final int diagnosis_result_label_en_name = 0x7f120106;

    public static final int diagnosis_result_label_flower_form = 0x7f120107;

    public static final int diagnosis_result_label_form = 0x7f120108;

    public static final int diagnosis_result_label_formability = 0x7f120109;

    public static final int diagnosis_result_label_from = 0x7f12010a;

    public static final int diagnosis_result_label_genus_name = 0x7f12010b;

    public static final int diagnosis_result_label_germ = 0x7f12010c;

    public static final int diagnosis_result_label_height = 0x7f12010d;

    public static final int diagnosis_result_label_image_stage = 0x7f12010e;

    public static final int diagnosis_result_label_incidence_of_occurrence = 0x7f12010f;

    public static final int diagnosis_result_label_larva = 0x7f120110;

    public static final int diagnosis_result_label_length = 0x7f120111;

    public static final int diagnosis_result_label_living_type = 0x7f120112;

    public static final int diagnosis_result_label_mold_form = 0x7f120113;

    public static final int diagnosis_result_label_name = 0x7f120114;

    public static final int diagnosis_result_label_points_of_control = 0x7f120115;

    public static final int diagnosis_result_label_scientific_name = 0x7f120116;

    public static final int diagnosis_result_label_season = 0x7f120117;

    public static final int diagnosis_result_label_seed = 0x7f120118;

    public static final int diagnosis_result_label_similar = 0x7f120119;

    public static final int diagnosis_result_label_sprout = 0x7f12011a;

    public static final int diagnosis_result_label_stage = 0x7f12011b;

    public static final int diagnosis_result_label_subject = 0x7f12011c;

    public static final int diagnosis_result_label_symptom = 0x7f12011d;

    public static final int diagnosis_result_label_touch_image = 0x7f12011e;

    public static final int diagnosis_result_label_young_form = 0x7f12011f;

    public static final int diagnosis_result_no_data = 0x7f120120;

    public static final int diagnosis_result_save_diagnosis_confirm = 0x7f120121;

    public static final int diagnosis_result_save_diagnosis_success = 0x7f120122;

    public static final int diagnosis_result_save_history_success_title = 0x7f120123;

    public static final int diagnosis_result_title_ai = 0x7f120124;

    public static final int diagnosis_result_warning_non_touch_picture = 0x7f120125;

    public static final int farm_create_button_camera = 0x7f12012b;

    public static final int farm_create_button_default = 0x7f12012c;

    public static final int farm_create_button_delete = 0x7f12012d;

    public static final int farm_create_button_edit = 0x7f12012e;

    public static final int farm_create_button_edit_info = 0x7f12012f;

    public static final int farm_create_button_gallery = 0x7f120130;

    public static final int farm_create_button_preview = 0x7f120131;

    public static final int farm_create_button_remake = 0x7f120132;

    public static final int farm_create_button_save = 0x7f120133;

    public static final int farm_create_clear_confirm = 0x7f120134;

    public static final int farm_create_clear_history_confirm = 0x7f120135;

    public static final int farm_create_create_confirm = 0x7f120136;

    public static final int farm_create_create_success = 0x7f120137;

    public static final int farm_create_delete_confirm = 0x7f120138;

    public static final int farm_create_delete_history_confirm = 0x7f120139;

    public static final int farm_create_dialog_plant_empty = 0x7f12013a;

    public static final int farm_create_dialog_plant_title = 0x7f12013b;

    public static final int farm_create_guide = 0x7f12013c;

    public static final int farm_create_guide_content = 0x7f12013d;

    public static final int farm_create_message_guide = 0x7f12013e;

    public static final int farm_create_message_guide_first = 0x7f12013f;

    public static final int farm_create_message_guide_fourth = 0x7f120140;

    public static final int farm_create_message_guide_highlight = 0x7f120141;

    public static final int farm_create_message_guide_second = 0x7f120142;

    public static final int farm_create_message_guide_third = 0x7f120143;

    public static final int farm_create_name = 0x7f120144;

    public static final int farm_create_name_placeholder = 0x7f120145;

    public static final int farm_create_note = 0x7f120146;

    public static final int farm_create_note_placeholder = 0x7f120147;

    public static final int farm_create_produce = 0x7f120148;

    public static final int farm_create_produce_placeholder = 0x7f120149;

    public static final int farm_create_title = 0x7f12014a;

    public static final int farm_create_title_guide = 0x7f12014b;

    public static final int farm_create_update_confirm = 0x7f12014c;

    public static final int farm_create_update_success = 0x7f12014d;

    public static final int farm_detail_tab_history = 0x7f12014e;

    public static final int farm_detail_tab_history_empty = 0x7f12014f;

    public static final int farm_detail_tab_info = 0x7f120150;

    public static final int farm_detail_title = 0x7f120151;

    public static final int farm_edit_title = 0x7f120152;

    public static final int farm_list_empty = 0x7f120153;

    public static final int farm_list_title = 0x7f120154;

    public static final int farm_management_button_chart_all = 0x7f120155;

    public static final int farm_management_button_chart_disease_damage = 0x7f120156;

    public static final int farm_management_button_chart_pest = 0x7f120157;

    public static final int farm_management_button_chart_weed = 0x7f120158;

    public static final int farm_management_button_daily_report = 0x7f120159;

    public static final int farm_management_button_filter = 0x7f12015a;

    public static final int farm_management_checkbox = 0x7f12015b;

    public static final int farm_management_title_data_compare = 0x7f12015c;

    public static final int farm_management_title_data_select = 0x7f12015d;

    public static final int farm_preset_dialog_save = 0x7f12015e;

    public static final int farm_preset_dialog_title = 0x7f12015f;

    public static final int farm_preview_button_clear = 0x7f120160;

    public static final int farm_preview_button_save = 0x7f120161;

    public static final int farm_preview_button_skip = 0x7f120162;

    public static final int farm_preview_button_undo = 0x7f120163;

    public static final int farm_preview_save_confirm = 0x7f120164;

    public static final int farm_preview_skip_confirm = 0x7f120165;

    public static final int farm_preview_title_create = 0x7f120166;

    public static final int farm_preview_title_edit = 0x7f120167;

    public static final int farm_preview_validate_confirm = 0x7f120168;

    public static final int farm_title_info = 0x7f120169;

    public static final int farm_title_management = 0x7f12016a;

    public static final int favorite_button_present = 0x7f12016b;

    public static final int favorite_dialog_clear_confirm = 0x7f12016c;

    public static final int favorite_dialog_delete_title = 0x7f12016d;

    public static final int favorite_drug = 0x7f12016e;

    public static final int favorite_list_empty_label = 0x7f12016f;

    public static final int favorite_pest = 0x7f120170;

    public static final int favorite_title_empty = 0x7f120171;

    public static final int firebase_database_url = 0x7f120173;

    public static final int gcm_defaultSenderId = 0x7f120174;

    public static final int google_api_key = 0x7f120176;

    public static final int google_app_id = 0x7f120177;

    public static final int google_crash_reporting_api_key = 0x7f120178;

    public static final int google_storage_bucket = 0x7f120179;

    public static final int grant_permission = 0x7f12017a;

    public static final int guide_button = 0x7f12017b;

    public static final int guide_text_1 = 0x7f12017c;

    public static final int guide_text_2 = 0x7f12017d;

    public static final int guide_text_3 = 0x7f12017e;

    public static final int guide_text_4 = 0x7f12017f;

    public static final int guide_text_5 = 0x7f120180;

    public static final int guide_text_6 = 0x7f120181;

    public static final int guide_text_diagnosis_1 = 0x7f120182;

    public static final int guide_text_diagnosis_2 = 0x7f120183;

    public static final int guide_text_diagnosis_3 = 0x7f120184;

    public static final int guide_text_diagnosis_4 = 0x7f120185;

    public static final int history_delete_select_all = 0x7f120187;

    public static final int history_delete_selected_image = 0x7f120188;

    public static final int history_dialog_delete_confirm = 0x7f120189;

    public static final int history_tab_maps_list_title = 0x7f12018a;

    public static final int home_button_diagnosis = 0x7f12018b;

    public static final int home_button_favorite = 0x7f12018c;

    public static final int home_button_field = 0x7f12018d;

    public static final int home_button_history = 0x7f12018e;

    public static final int home_button_notices = 0x7f12018f;

    public static final int home_button_settings = 0x7f120190;

    public static final int home_button_visual_dictionary = 0x7f120191;

    public static final int home_exit_app_message = 0x7f120192;

    public static final int home_state_account_login = 0x7f120193;

    public static final int home_state_account_not_confirm = 0x7f120194;

    public static final int home_state_guest_name = 0x7f120195;

    public static final int home_state_guest_title = 0x7f120196;

    public static final int home_tv_user_header_title = 0x7f120197;

    public static final int lable_pests = 0x7f12019f;

    public static final int lable_rice = 0x7f1201a0;

    public static final int lable_weeds = 0x7f1201a1;

    public static final int login_button_login = 0x7f1201a2;

    public static final int login_button_reset_password = 0x7f1201a3;

    public static final int login_email_label = 0x7f1201a4;

    public static final int login_email_placeholder = 0x7f1201a5;

    public static final int login_email_validate = 0x7f1201a6;

    public static final int login_email_validate_format = 0x7f1201a7;

    public static final int login_merge_checkbox = 0x7f1201a8;

    public static final int login_merge_notes = 0x7f1201a9;

    public static final int login_password_label = 0x7f1201aa;

    public static final int login_password_placeholder = 0x7f1201ab;

    public static final int login_password_validate = 0x7f1201ac;

    public static final int login_password_validate_length = 0x7f1201ad;

    public static final int login_phone_number_label = 0x7f1201ae;

    public static final int login_phone_number_placeholder = 0x7f1201af;

    public static final int login_phone_number_validate = 0x7f1201b0;

    public static final int login_phone_number_validate_length = 0x7f1201b1;

    public static final int login_tab_login = 0x7f1201b2;

    public static final int main_tab_favorite_button_pest = 0x7f1201be;

    public static final int main_tab_favorite_button_weeds = 0x7f1201bf;

    public static final int main_tab_search_button_pest = 0x7f1201c0;

    public static final int main_tab_search_button_weeds = 0x7f1201c1;

    public static final int main_tab_search_favorite_title = 0x7f1201c2;

    public static final int main_tab_search_pest_button_damage = 0x7f1201c3;

    public static final int main_tab_search_pest_button_pest = 0x7f1201c4;

    public static final int main_tab_search_pest_button_weeds = 0x7f1201c5;

    public static final int main_tab_search_pest_title_field_select = 0x7f1201c6;

    public static final int main_tab_search_pest_title_input = 0x7f1201c7;

    public static final int main_tab_search_pest_title_input_notice = 0x7f1201c8;

    public static final int main_tab_search_pest_title_input_placeholder = 0x7f1201c9;

    public static final int main_tab_search_pest_title_select = 0x7f1201ca;

    public static final int main_tab_search_pest_title_select_type = 0x7f1201cb;

    public static final int main_tab_search_title_header = 0x7f1201cc;

    public static final int maintenance_button_reload = 0x7f1201cd;

    public static final int maintenance_tv_message = 0x7f1201ce;

    public static final int maintenance_tv_title = 0x7f1201cf;

    public static final int notice_detail_title = 0x7f12021c;

    public static final int notice_list_dialog_delete_confirm = 0x7f12021d;

    public static final int notice_list_empty_label = 0x7f12021e;

    public static final int notice_list_title = 0x7f12021f;

    public static final int product_detail_btn_close = 0x7f120228;

    public static final int product_detail_btn_filter_all = 0x7f120229;

    public static final int product_detail_btn_filter_condition = 0x7f12022a;

    public static final int product_detail_button_buy = 0x7f12022b;

    public static final int product_detail_button_detail = 0x7f12022c;

    public static final int product_detail_button_favorite = 0x7f12022d;

    public static final int product_detail_button_recommend = 0x7f12022e;

    public static final int product_detail_button_recommend_prepare = 0x7f12022f;

    public static final int product_detail_button_remove_favorite = 0x7f120230;

    public static final int product_detail_faovorite_success = 0x7f120231;

    public static final int product_detail_tv_feature = 0x7f120232;

    public static final int product_detail_tv_qrcode = 0x7f120233;

    public static final int product_detail_tv_title_list_effect = 0x7f120234;

    public static final int product_detail_unfavorite_success = 0x7f120235;

    public static final int products_dialog_home_confirm = 0x7f120236;

    public static final int products_filter_maker_title = 0x7f120237;

    public static final int products_no_product_message = 0x7f120238;

    public static final int products_no_recommended_product = 0x7f120239;

    public static final int products_segment_pesticide_0 = 0x7f12023a;

    public static final int products_segment_pesticide_1 = 0x7f12023b;

    public static final int products_segment_pesticide_2 = 0x7f12023c;

    public static final int project_id = 0x7f12023d;

    public static final int register_button_register = 0x7f12023e;

    public static final int register_confirmpassword_label = 0x7f12023f;

    public static final int register_confirmpassword_placeholder = 0x7f120240;

    public static final int register_confirmpassword_validate = 0x7f120241;

    public static final int register_confirmpassword_validate_length = 0x7f120242;

    public static final int register_dialog_register_success = 0x7f120243;

    public static final int register_dialog_register_success_phone = 0x7f120244;

    public static final int register_email_label = 0x7f120245;

    public static final int register_email_placeholder = 0x7f120246;

    public static final int register_email_validate = 0x7f120247;

    public static final int register_email_validate_format = 0x7f120248;

    public static final int register_password_label = 0x7f120249;

    public static final int register_password_placeholder = 0x7f12024a;

    public static final int register_password_validate = 0x7f12024b;

    public static final int register_password_validate_length = 0x7f12024c;

    public static final int register_password_validate_not_match = 0x7f12024d;

    public static final int register_phone_number_label = 0x7f12024e;

    public static final int register_phone_number_placeholder = 0x7f12024f;

    public static final int register_phone_number_validate = 0x7f120250;

    public static final int register_phone_number_validate_length = 0x7f120251;

    public static final int register_tab_register = 0x7f120252;

    public static final int register_term_accept_validate = 0x7f120253;

    public static final int register_term_checkbox_label1 = 0x7f120254;

    public static final int register_term_checkbox_label2 = 0x7f120255;

    public static final int register_username_label = 0x7f120256;

    public static final int register_username_placeholder = 0x7f120257;

    public static final int register_username_validate = 0x7f120258;

    public static final int register_username_validate_length = 0x7f120259;

    public static final int resend_email_send_confirm = 0x7f12025a;

    public static final int resend_email_send_success = 0x7f12025b;

    public static final int resend_email_title = 0x7f12025c;

    public static final int resend_phone_number_send_confirm = 0x7f12025d;

    public static final int resend_phone_number_send_success = 0x7f12025e;

    public static final int resend_phone_number_title = 0x7f12025f;

    public static final int reset_password_button_login = 0x7f120260;

    public static final int reset_password_button_reset = 0x7f120261;

    public static final int reset_password_dialog_success = 0x7f120262;

    public static final int reset_password_email_label = 0x7f120263;

    public static final int reset_password_email_placeholder = 0x7f120264;

    public static final int reset_password_email_validate = 0x7f120265;

    public static final int reset_password_email_validate_format = 0x7f120266;

    public static final int reset_password_phone_number_label = 0x7f120267;

    public static final int reset_password_phone_number_placeholder = 0x7f120268;

    public static final int reset_password_phone_number_validate = 0x7f120269;

    public static final int reset_password_phone_number_validate_length = 0x7f12026a;

    public static final int reset_password_title = 0x7f12026b;

    public static final int search_button_message_title_require = 0x7f12026c;

    public static final int search_diagnosis_title_empty = 0x7f12026d;

    public static final int search_dug_title_empty = 0x7f12026e;

    public static final int search_input_button_done = 0x7f12026f;

    public static final int search_input_button_submit = 0x7f120270;

    public static final int search_input_keyword = 0x7f120271;

    public static final int search_input_title_list = 0x7f120272;

    public static final int setting_account_header = 0x7f120274;

    public static final int setting_app_header = 0x7f120275;

    public static final int setting_content_header = 0x7f120276;

    public static final int setting_delete_account_confirm = 0x7f120277;

    public static final int setting_delete_account_reconfirm = 0x7f120278;

    public static final int setting_language_confirm_message = 0x7f120279;

    public static final int setting_language_confirm_message_language_require = 0x7f12027a;

    public static final int setting_language_confirm_message_region_require = 0x7f12027b;

    public static final int setting_language_dialog_title = 0x7f12027c;

    public static final int setting_list_about = 0x7f12027d;

    public static final int setting_list_account_not_authen = 0x7f12027e;

    public static final int setting_list_change_password = 0x7f12027f;

    public static final int setting_list_change_phone_number = 0x7f120280;

    public static final int setting_list_delete_account = 0x7f120281;

    public static final int setting_list_guide = 0x7f120282;

    public static final int setting_list_help = 0x7f120283;

    public static final int setting_list_language = 0x7f120284;

    public static final int setting_list_language_value = 0x7f120285;

    public static final int setting_list_language_value_default = 0x7f120286;

    public static final int setting_list_language_value_en = 0x7f120287;

    public static final int setting_list_logout = 0x7f120288;

    public static final int setting_list_policy = 0x7f120289;

    public static final int setting_list_region = 0x7f12028a;

    public static final int setting_list_region_value = 0x7f12028b;

    public static final int setting_list_region_value_default = 0x7f12028c;

    public static final int setting_list_region_value_en = 0x7f12028d;

    public static final int setting_list_register = 0x7f12028e;

    public static final int setting_list_resend_sms = 0x7f12028f;

    public static final int setting_list_ressend_email = 0x7f120290;

    public static final int setting_list_update_email = 0x7f120291;

    public static final int setting_list_user_update = 0x7f120292;

    public static final int setting_logout_confirm = 0x7f120293;

    public static final int setting_region_confirm_message = 0x7f120294;

    public static final int sns_timeline_title_un_follow_us = 0x7f120295;

    public static final int step1 = 0x7f120297;

    public static final int step2 = 0x7f120298;

    public static final int step3 = 0x7f120299;

    public static final int store_detail_no_distance = 0x7f12029a;

    public static final int store_detail_tv_address = 0x7f12029b;

    public static final int store_detail_tv_description = 0x7f12029c;

    public static final int store_detail_tv_distance = 0x7f12029d;

    public static final int store_detail_tv_no_present = 0x7f12029e;

    public static final int store_detail_tv_present = 0x7f12029f;

    public static final int store_detail_tv_tel = 0x7f1202a0;

    public static final int store_detail_unknown = 0x7f1202a1;

    public static final int store_list_from_here = 0x7f1202a2;

    public static final int system_button_back = 0x7f1202a3;

    public static final int system_button_cancel = 0x7f1202a4;

    public static final int system_button_clear = 0x7f1202a5;

    public static final int system_button_close = 0x7f1202a6;

    public static final int system_button_delete = 0x7f1202a7;

    public static final int system_button_done = 0x7f1202a8;

    public static final int system_button_end = 0x7f1202a9;

    public static final int system_button_home = 0x7f1202aa;

    public static final int system_button_no = 0x7f1202ab;

    public static final int system_button_ok = 0x7f1202ac;

    public static final int system_button_product = 0x7f1202ad;

    public static final int system_button_rediagnosis = 0x7f1202ae;

    public static final int system_button_settings = 0x7f1202af;

    public static final int system_button_skip = 0x7f1202b0;

    public static final int system_button_undo = 0x7f1202b1;

    public static final int system_button_update_app = 0x7f1202b2;

    public static final int system_button_yes = 0x7f1202b3;

    public static final int system_common_placeholder = 0x7f1202b4;

    public static final int system_common_required = 0x7f1202b5;

    public static final int system_common_weather_not_supported_in_your_country = 0x7f1202b6;

    public static final int system_diaglog_back_home_confirm = 0x7f1202b7;

    public static final int system_diaglog_camera_message = 0x7f1202b8;

    public static final int system_diaglog_camera_title = 0x7f1202b9;

    public static final int system_diaglog_location_message = 0x7f1202ba;

    public static final int system_diaglog_location_title = 0x7f1202bb;

    public static final int system_diaglog_photo_message = 0x7f1202bc;

    public static final int system_diaglog_photo_title = 0x7f1202bd;

    public static final int system_dialog_diagnosis_message = 0x7f1202be;

    public static final int system_dialog_diagnosis_title = 0x7f1202bf;

    public static final int system_dialog_image_loading_message = 0x7f1202c0;

    public static final int system_dialog_image_loading_title = 0x7f1202c1;

    public static final int system_dialog_loading_message = 0x7f1202c2;

    public static final int system_dialog_loading_message_weather = 0x7f1202c3;

    public static final int system_dialog_loading_message_weather_home = 0x7f1202c4;

    public static final int system_dialog_loading_title = 0x7f1202c5;

    public static final int system_gps_not_found = 0x7f1202c6;

    public static final int system_location_not_found = 0x7f1202c7;

    public static final int system_message_error_region = 0x7f1202c8;

    public static final int system_message_no_support_region = 0x7f1202c9;

    public static final int system_no_internet_connection = 0x7f1202ca;

    public static final int system_not_supported_in_your_country = 0x7f1202cb;

    public static final int system_registry_error = 0x7f1202cc;

    public static final int system_server_interval_error = 0x7f1202cd;

    public static final int system_uuid_not_found = 0x7f1202ce;

    public static final int terms_button_accept = 0x7f1202cf;

    public static final int terms_title_label = 0x7f1202d0;

    public static final int title_activity_diagnosis_ai_result = 0x7f1202d1;

    public static final int title_activity_diagnosis_result = 0x7f1202d2;

    public static final int title_activity_favorite = 0x7f1202d3;

    public static final int title_activity_history = 0x7f1202d4;

    public static final int title_activity_maintenance = 0x7f1202d5;

    public static final int title_activity_product_detail = 0x7f1202d6;

    public static final int title_activity_products = 0x7f1202d7;

    public static final int title_activity_recommended_store = 0x7f1202d8;

    public static final int title_activity_settings = 0x7f1202d9;

    public static final int title_activity_store_detail = 0x7f1202da;

    public static final int title_activity_tool_bar_maintenance = 0x7f1202db;

    public static final int title_fragment_diagnosis_01 = 0x7f1202dc;

    public static final int title_fragment_diagnosis_02 = 0x7f1202dd;

    public static final int title_fragment_diagnosis_03 = 0x7f1202de;

    public static final int title_fragment_diagnosis_04 = 0x7f1202df;

    public static final int title_fragment_diagnosis_05 = 0x7f1202e0;

    public static final int title_fragment_diagnosis_06 = 0x7f1202e1;

    public static final int title_fragment_diagnosis_07 = 0x7f1202e2;

    public static final int title_fragment_diagnosis_08 = 0x7f1202e3;

    public static final int title_fragment_diagnosis_09 = 0x7f1202e4;

    public static final int update_email_button_update = 0x7f1202e5;

    public static final int update_email_current_email_label = 0x7f1202e6;

    public static final int update_email_dialog_button_close = 0x7f1202e7;

    public static final int update_email_dialog_note_success = 0x7f1202e8;

    public static final int update_email_email_validate = 0x7f1202e9;

    public static final int update_email_email_validate_format = 0x7f1202ea;

    public static final int update_email_new_email_label = 0x7f1202eb;

    public static final int update_email_new_email_placeholder = 0x7f1202ec;

    public static final int update_email_password_label = 0x7f1202ed;

    public static final int update_email_password_placeholder = 0x7f1202ee;

    public static final int update_email_password_validate = 0x7f1202ef;

    public static final int update_email_password_validate_length = 0x7f1202f0;

    public static final int update_email_title = 0x7f1202f1;

    public static final int update_email_update_confirm = 0x7f1202f2;

    public static final int user_info_occupation_label = 0x7f1202f3;

    public static final int user_info_occupation_placeholder = 0x7f1202f4;

    public static final int user_info_occupation_validate = 0x7f1202f5;

    public static final int user_info_prefecture_label = 0x7f1202f6;

    public static final int user_info_prefecture_placeholder = 0x7f1202f7;

    public static final int user_info_prefecture_validate = 0x7f1202f8;

    public static final int user_info_title_label = 0x7f1202f9;

    public static final int user_update_name_label = 0x7f1202fa;

    public static final int user_update_name_placeholder = 0x7f1202fb;

    public static final int user_update_title = 0x7f1202fc;

    public static final int weather_days_date_title = 0x7f1202fd;

    public static final int weather_days_humidity_title = 0x7f1202fe;

    public static final int weather_days_temp_max_title = 0x7f1202ff;

    public static final int weather_days_temp_min_title = 0x7f120300;

    public static final int weather_days_weather_title = 0x7f120301;

    public static final int weather_days_wind_title = 0x7f120302;

    public static final int weather_occurrence_title = 0x7f120303;

    public static final int weather_times_temp_title = 0x7f120304;

    public static final int weather_times_time_title = 0x7f120305;

    public static final int weather_times_wind_deg_title = 0x7f120306;

    public static final int weather_times_wind_speed_title = 0x7f120307;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 0x7f130007;

    public static final int AppTheme_AppBarOverlay = 0x7f130008;

    public static final int AppTheme_LightActionBar = 0x7f130009;

    public static final int AppTheme_LightActionBar_ActionBarStyle = 0x7f13000b;

    public static final int AppTheme_LightActionBar_ActionBar_TitleTextStyle = 0x7f13000a;

    public static final int AppTheme_NoActionBar = 0x7f13000c;

    public static final int AppTheme_PopupOverlay = 0x7f13000d;

    public static final int CustomActionModeStyle = 0x7f130118;

    public static final int CustomToolbarTheme = 0x7f130119;

    public static final int DialogTheme = 0x7f13011b;

    public static final int MultipleImageSelectTheme = 0x7f13012f;

    public static final int MyCustomTextAppearance = 0x7f130130;

    public static final int ThemeSwitch = 0x7f1302c6;

    public static final int Toolbar_TitleText = 0x7f1302c7;

    private style() {}
  }

  public static final class styleable {
    public static final int[] CropImageView = {
      0x7f04013d, 0x7f04014a, 0x7f04014b, 0x7f04014c,
      0x7f04014d, 0x7f04014e, 0x7f04014f, 0x7f040150,
      0x7f040151, 0x7f040152, 0x7f040153, 0x7f040154,
      0x7f040155, 0x7f040156, 0x7f040157, 0x7f040158,
      0x7f040159, 0x7f04015a, 0x7f04015b, 0x7f04015c,
      0x7f04015d, 0x7f04015e, 0x7f04015f, 0x7f040160,
      0x7f040161, 0x7f040162, 0x7f040163, 0x7f040164,
      0x7f040165, 0x7f040166, 0x7f040167, 0x7f040168,
      0x7f040169, 0x7f04016a, 0x7f04016b, 0x7f04016c,
      0x7f04016d, 0x7f04016e, 0x7f04016f, 0x7f040170
    };

    // Indexes of each attribute within the CropImageView array.
    public static final int CropImageView_cornerShape = 0;

    public static final int CropImageView_cropAspectRatioX = 1;

    public static final int CropImageView_cropAspectRatioY = 2;

    public static final int CropImageView_cropAutoZoomEnabled = 3;

    public static final int CropImageView_cropBackgroundColor = 4;

    public static final int CropImageView_cropBorderCornerColor = 5;

    public static final int CropImageView_cropBorderCornerLength = 6;

    public static final int CropImageView_cropBorderCornerOffset = 7;

    public static final int CropImageView_cropBorderCornerThickness = 8;

    public static final int CropImageView_cropBorderLineColor = 9;

    public static final int CropImageView_cropBorderLineThickness = 10;

    public static final int CropImageView_cropCenterMoveEnabled = 11;

    public static final int CropImageView_cropCornerCircleFillColor = 12;

    public static final int CropImageView_cropCornerRadius = 13;

    public static final int CropImageView_cropFixAspectRatio = 14;

    public static final int CropImageView_cropFlipHorizontally = 15;

    public static final int CropImageView_cropFlipVertically = 16;

    public static final int CropImageView_cropGuidelines = 17;

    public static final int CropImageView_cropGuidelinesColor = 18;

    public static final int CropImageView_cropGuidelinesThickness = 19;

    public static final int CropImageView_cropInitialCropWindowPaddingRatio = 20;

    public static final int CropImageView_cropMaxCropResultHeightPX = 21;

    public static final int CropImageView_cropMaxCropResultWidthPX = 22;

    public static final int CropImageView_cropMaxZoom = 23;

    public static final int CropImageView_cropMinCropResultHeightPX = 24;

    public static final int CropImageView_cropMinCropResultWidthPX = 25;

    public static final int CropImageView_cropMinCropWindowHeight = 26;

    public static final int CropImageView_cropMinCropWindowWidth = 27;

    public static final int CropImageView_cropMultiTouchEnabled = 28;

    public static final int CropImageView_cropSaveBitmapToInstanceState = 29;

    public static final int CropImageView_cropScaleType = 30;

    public static final int CropImageView_cropShape = 31;

    public static final int CropImageView_cropShowCropOverlay = 32;

    public static final int CropImageView_cropShowLabel = 33;

    public static final int CropImageView_cropShowProgressBar = 34;

    public static final int CropImageView_cropSnapRadius = 35;

    public static final int CropImageView_cropTouchRadius = 36;

    public static final int CropImageView_cropperLabelText = 37;

    public static final int CropImageView_cropperLabelTextColor = 38;

    public static final int CropImageView_cropperLabelTextSize = 39;

    public static final int[] CustomLoadingImageView = {
      0x010100d4, 0x7f04024a, 0x7f0404f1
    };

    // Indexes of each attribute within the CustomLoadingImageView array.
    public static final int CustomLoadingImageView_android_background = 0;

    public static final int CustomLoadingImageView_isCenterCrop = 1;

    public static final int CustomLoadingImageView_zoom = 2;

    private styleable() {}
  }

  public static final class xml {
    public static final int file_paths = 0x7f150000;

    public static final int network_security_config = 0x7f150002;

    private xml() {}
  }
}
