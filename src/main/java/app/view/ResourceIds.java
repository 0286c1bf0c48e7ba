/*
 * Maps resource names to the int IDs of the app's packaged resource table, one nested class per
 * resource type, plus StyleableIds, which groups attribute IDs into arrays with position constants
 * beside them. Nothing is computed or looked up here; code hands one of these ints to an Android
 * lookup, which resolves it against the table packaged with the app. The values must agree with
 * that table and with each other, because StyleableIds repeats AttrIds values and each type's
 * entries run without gaps from its base. There are no methods, so no call order applies.
 */
package app.view;

/**
 * 资源ID的包装
 */
public final class ResourceIds {

    /**
     * Each ID packs package, type and entry as 0xPPTTEEEE. 2130771968 is 0x7F010000: package 0x7F
     * for the app's own resources, type 0x01, entry 0. Every class below holds one type, and its
     * entries count up by one from that type's base.
     */
    public static final class AnimIds {
        /**
         * These are compile-time constants, so javac copies the value into each class that reads
         * it, and such classes must be recompiled after a value changes. A value that differs from
         * the one in the packaged resource table resolves to another resource or throws
         * Resources.NotFoundException.
         */
        public static final int anim_enter_alpha = 2130771968;
        /**
         * Entry 1 of type 0x01, so 2130771968 + 1. It sits between the two alpha animations, which
         * are entries 0 and 2 and therefore not adjacent.
         */
        public static final int anim_enter_dialog = 2130771969;
        /**
         * Entry 2 and the last animation. A fourth anim entry would take 2130771971 (0x7F010003);
         * the next type's base is 65536 higher, so the entry field has room for 65536 anims before
         * it would carry into the type byte.
         */
        public static final int anim_exit_alpha = 2130771970;
    }

    /**
     * Type 0x02, base 2130837504 (0x7F020000). The six entries run from 0 to 5, so ic_launcher at
     * 2130837506 is entry 2.
     */
    public static final class DrawableIds {
        /**
         * Entry 0 of the drawable type, 0x7F020000. The gap from AnimIds' base, 2130837504 -
         * 2130771968 = 65536, is one full entry range, and every later type's base rises by that
         * same step.
         */
        public static final int comment_handle_bg = 2130837504;
        /**
         * Entry 1. Drawable IDs are read through calls such as Resources.getDrawable; the int only
         * selects the table entry and carries no image data.
         */
        public static final int ic_autorenew_white = 2130837505;
        public static final int ic_launcher = 2130837506;
        public static final int seekbar_normal_bg = 2130837507;
        public static final int seekbar_pressed_bg_default = 2130837508;
        /**
         * Entry 5 (2130837509 - 2130837504), the last drawable. The images in MipmapIds use type
         * 0x0D instead, so drawable and mipmap IDs never overlap even though both name pictures.
         */
        public static final int uil_default = 2130837509;
    }

    /**
     * Type 0x03, base 2130903040 (0x7F030000), 37 entries from 0 to 36. These are the values
     * stored in the StyleableIds arrays, so a change here must be made there too or the two
     * disagree.
     */
    public static final class AttrIds {
        /**
         * DimenIds also has an arrowWidth, with 2131165258. Equal names in different types stay
         * apart because the type byte differs.
         */
        public static final int arrowWidth = 2130903040;
        /**
         * Entry 1. Because it is adjacent to arrowWidth, StyleableIds.Arrow holds the two in order
         * at indices 0 and 1.
         */
        public static final int autoresize = 2130903041;
        /**
         * Entry 2. StyleableIds.ColorItem stores it at index 3, after three framework attribute
         * IDs that are all smaller.
         */
        public static final int backgroundColor = 2130903042;
        /**
         * Entry 3, the single element of StyleableIds.Bordered.
         */
        public static final int border = 2130903043;
        /**
         * Entry 4, index 0 of StyleableIds.Card, ahead of centered and textPadding because its ID
         * is the smallest of the three.
         */
        public static final int cardCornerRadius = 2130903044;
        public static final int cardPreventCornerOverlap = 2130903045;
        /**
         * Entry 6 (2130903046). StyleableIds.Thumb holds it at index 0, since the array follows ID
         * order and this is Thumb's smallest ID.
         */
        public static final int cardUseCompatPadding = 2130903046;
        /**
         * Entry 7, index 1 of StyleableIds.Card.
         */
        public static final int centered = 2130903047;
        public static final int circleStrokeColor = 2130903048;
        public static final int circleStrokeWidth = 2130903049;
        /**
         * Entry 10. In StyleableIds.FontItem it is index 5, the first app attribute after the five
         * framework ones.
         */
        public static final int elementColor = 2130903050;
        /**
         * Entry 11, the first of seven consecutive IDs that StyleableIds.Indicator copies in the
         * same order.
         */
        public static final int inactiveColor = 2130903051;
        public static final int inactiveDrawable = 2130903052;
        public static final int inactiveEllipsis = 2130903053;
        public static final int indicatorWidth = 2130903054;
        public static final int initialPadding = 2130903055;
        public static final int orientType = 2130903056;
        public static final int selectedColor = 2130903057;
        /**
         * Entry 18 (2130903058 - 2130903040). It follows selectedColor by one but is held by
         * FontItem at index 6, not by Indicator.
         */
        public static final int selectedDrawable = 2130903058;
        public static final int selectedEllipsis = 2130903059;
        /**
         * Appears in StyleableIds.FontItem at index 8.
         */
        public static final int setBorderThickness = 2130903060;
        /**
         * Entry 21, index 1 of StyleableIds.Shadow; shadowDimen follows it as entry 22 and index
         * 2.
         */
        public static final int shadowColor = 2130903061;
        public static final int shadowDimen = 2130903062;
        public static final int showStroke = 2130903063;
        public static final int snap = 2130903064;
        /**
         * DimenIds.strokeWidth is a different ID (2131165314). This one is listed in
         * StyleableIds.Stroke at index 0.
         */
        public static final int strokeWidth = 2130903065;
        /**
         * Entry 26, index 0 of StyleableIds.TextShadow.
         */
        public static final int textAllCaps = 2130903066;
        /**
         * Entry 27, index 0 of StyleableIds.TextStyle. Changing this value means changing that
         * array's first element too.
         */
        public static final int textColor = 2130903067;
        /**
         * Shares its name with DimenIds.textPadding but not its value; StyleableIds.Card holds
         * this attribute ID at index 2.
         */
        public static final int textPadding = 2130903068;
        public static final int textShadow = 2130903069;
        public static final int textShadowMode = 2130903070;
        /**
         * Entry 31, index 1 of StyleableIds.TextStyle.
         */
        public static final int textSize = 2130903071;
        /**
         * Entry 32. This ID appears in two arrays, StyleableIds.Thumb and StyleableIds.Stroke, so
         * a change must be copied into both.
         */
        public static final int textType = 2130903072;
        /**
         * Entry 33, held by Thumb and Stroke. DimenIds.textWidth (2131165316) is a dimension value
         * and is never an element of those arrays.
         */
        public static final int textWidth = 2130903073;
        public static final int thumbColor = 2130903074;
        public static final int thumbTextPadding = 2130903075;
        /**
         * Last attribute, entry 36 (2130903076 - 2130903040), listed in StyleableIds.FontItem at
         * index 9.
         */
        public static final int trackColor = 2130903076;
    }

    /**
     * Type 0x04, base 2130968576, 32 entries from 0 to 31.
     */
    public static final class StyleIds {
        /**
         * Entry 0 of the style type, 0x7F040000. Style IDs go to calls such as Activity.setTheme
         * or the overload of obtainStyledAttributes that takes a style ID; the int itself holds no
         * style data.
         */
        public static final int AppBaseTheme = 2130968576;
        public static final int AppBaseTheme2 = 2130968577;
        /**
         * Entry 2 (2130968578 - 2130968576).
         */
        public static final int AppTheme = 2130968578;
        public static final int AppThemeAnim = 2130968579;
        public static final int AppThemeFront = 2130968580;
        public static final int AppThemeFull = 2130968581;
        /**
         * Entry 6. The entries stay in one unbroken run across names with and without the Base
         * prefix.
         */
        public static final int Base_AlertDialog_AppCompat = 2130968582;
        public static final int Base_AlertDialog_AppCompat_Light = 2130968583;
        public static final int Base_Animation_AppCompat_Dialog = 2130968584;
        public static final int Base_Animation_AppCompat_DropDownUp = 2130968585;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2130968586;
        public static final int Base_DialogWindowTitle_AppCompat = 2130968587;
        public static final int Base_TextAppearance_AppCompat_Body2 = 2130968588;
        public static final int Base_TextAppearance_AppCompat_Button = 2130968589;
        public static final int Base_TextAppearance_AppCompat_Caption = 2130968590;
        public static final int Base_TextAppearance_AppCompat_Display1 = 2130968591;
        public static final int Base_TextAppearance_AppCompat_Display2 = 2130968592;
        public static final int Base_TextAppearance_AppCompat_Display3 = 2130968593;
        public static final int Base_TextAppearance_AppCompat_Display4 = 2130968594;
        public static final int Base_TextAppearance_AppCompat_Headline = 2130968595;
        public static final int Base_TextAppearance_AppCompat_Inverse = 2130968596;
        public static final int Base_TextAppearance_AppCompat_Large = 2130968597;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2130968598;
        public static final int Base_TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2130968599;
        public static final int Base_TextAppearance_AppCompat_Light_SearchResult_Title = 2130968600;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2130968601;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2130968602;
        public static final int Base_TextAppearance_AppCompat_Medium = 2130968603;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2130968604;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2130968605;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2130968606;
        /**
         * Entry 31 (0x1F), 2130968607 - 2130968576, the last style; a new style would take
         * 2130968608.
         */
        public static final int Base_TextAppearance_AppCompat_Small = 2130968607;
    }

    /**
     * Type 0x05, base 2131034112. The 26 entries run from 0 to 25 and end at error_outofday.
     */
    public static final class ColorIds {
        /**
         * Entry 0, 0x7F050000. The ID names a color and is not one: read as an ARGB int,
         * 0x7F050000 would mean alpha 0x7F, red 0x05, green and blue 0. The value therefore has to
         * go through a color lookup such as Resources.getColor before it reaches a color setter.
         */
        public static final int ColorAccent = 2131034112;
        public static final int ColorPrimary = 2131034113;
        public static final int ColorPrimaryDark = 2131034114;
        /**
         * Entry 3, the first of the light and dark pairs, which alternate dark then light, as here
         * with 2131034115 and 2131034116.
         */
        public static final int accent_material_dark = 2131034115;
        public static final int accent_material_light = 2131034116;
        public static final int background_floating_material_dark = 2131034117;
        public static final int background_floating_material_light = 2131034118;
        public static final int background_material_dark = 2131034119;
        public static final int background_material_light = 2131034120;
        public static final int bright_foreground_disabled_material_dark = 2131034121;
        public static final int bright_foreground_disabled_material_light = 2131034122;
        public static final int bright_foreground_inverse_material_dark = 2131034123;
        public static final int bright_foreground_inverse_material_light = 2131034124;
        public static final int bright_foreground_material_dark = 2131034125;
        public static final int bright_foreground_material_light = 2131034126;
        public static final int button_material_dark = 2131034127;
        public static final int button_material_light = 2131034128;
        /**
         * Entry 17 (2131034129 - 2131034112); its light twin follows as entry 18.
         */
        public static final int card_view_dark_background = 2131034129;
        public static final int card_view_light_background = 2131034130;
        /**
         * Entry 19. DrawableIds.seekbar_normal_bg is a separate drawable entry; the two IDs differ
         * in the type byte, 0x05 against 0x02.
         */
        public static final int colorSeekbarNormal = 2131034131;
        public static final int colorSeekbarPressedDefault = 2131034132;
        public static final int dim_foreground_disabled_material_dark = 2131034133;
        public static final int dim_foreground_disabled_material_light = 2131034134;
        public static final int dim_foreground_material_dark = 2131034135;
        public static final int dim_foreground_material_light = 2131034136;
        public static final int error_outofday = 2131034137;
    }

    /**
     * Type 0x06, base 2131099648, 94 entries from 0 to 93. For example, app_name at 2131099685 is
     * entry 37 (0x25).
     */
    public static final class StringIds {
        /**
         * Entry 0 of the string type. A string ID goes to Resources.getString or to the int
         * overload of TextView.setText; String.valueOf on it gives the digits 2131099648, not the
         * text.
         */
        public static final int abc_action_bar_home_description = 2131099648;
        public static final int abc_action_bar_home_description_format = 2131099649;
        public static final int abc_action_bar_home_subtitle_description_format = 2131099650;
        public static final int abc_action_bar_up_description = 2131099651;
        public static final int abc_action_menu_overflow_description = 2131099652;
        public static final int abc_action_mode_done = 2131099653;
        public static final int abc_activity_chooser_view_see_all = 2131099654;
        public static final int abc_activitychooserview_choose_application = 2131099655;
        public static final int abc_capital_off = 2131099656;
        public static final int abc_capital_on = 2131099657;
        public static final int abc_font_family_body_1_material = 2131099658;
        public static final int abc_font_family_body_2_material = 2131099659;
        public static final int abc_font_family_button_material = 2131099660;
        public static final int abc_font_family_caption_material = 2131099661;
        public static final int abc_font_family_display_1_material = 2131099662;
        public static final int abc_font_family_display_2_material = 2131099663;
        public static final int abc_font_family_display_3_material = 2131099664;
        public static final int abc_font_family_display_4_material = 2131099665;
        public static final int abc_font_family_headline_material = 2131099666;
        public static final int abc_font_family_menu_material = 2131099667;
        public static final int abc_font_family_subhead_material = 2131099668;
        public static final int abc_font_family_title_material = 2131099669;
        public static final int abc_search_hint = 2131099670;
        public static final int abc_searchview_description_clear = 2131099671;
        public static final int abc_searchview_description_query = 2131099672;
        public static final int abc_searchview_description_search = 2131099673;
        public static final int abc_searchview_description_submit = 2131099674;
        public static final int abc_searchview_description_voice = 2131099675;
        public static final int abc_shareactionprovider_share_with = 2131099676;
        public static final int abc_shareactionprovider_share_with_application = 2131099677;
        public static final int abc_toolbar_collapse_description = 2131099678;
        /**
         * Entry 31 (2131099679 - 2131099648). Entries are numbered in the order listed, so
         * inserting a constant above this line and renumbering moves this ID and every one after
         * it.
         */
        public static final int add_to_gear_folder = 2131099679;
        public static final int affirm = 2131099680;
        public static final int age = 2131099681;
        public static final int all = 2131099682;
        public static final int allowLocVisibilityByGender = 2131099683;
        public static final int allowLocVisibilityByGender_Summary = 2131099684;
        public static final int app_name = 2131099685;
        public static final int app_source = 2131099686;
        public static final int appbar_scrolling_view_behavior = 2131099687;
        public static final int back = 2131099688;
        public static final int back_up = 2131099689;
        public static final int balance = 2131099690;
        public static final int balanceDesc = 2131099691;
        public static final int bc_des_bottom = 2131099692;
        public static final int bc_des_top = 2131099693;
        public static final int be_polite = 2131099694;
        public static final int be_polite_summary = 2131099695;
        public static final int beauty_share = 2131099696;
        public static final int beauty_share_confirm = 2131099697;
        public static final int beauty_share_message = 2131099698;
        public static final int beauty_share_settings = 2131099699;
        /**
         * Entry 52. The string type counts entries 0 to 93 with no gap, so each ID here is
         * 2131099648 plus the line's position in the list.
         */
        public static final int black = 2131099700;
        public static final int black_short = 2131099701;
        public static final int bottom_sheet_behavior = 2131099702;
        public static final int broadcast_matched = 2131099703;
        public static final int broadcast_matched_content = 2131099704;
        public static final int broadcast_project_created = 2131099705;
        public static final int broadcast_send = 2131099706;
        public static final int browser = 2131099707;
        public static final int camera = 2131099708;
        /**
         * Entry 61. ViewIds.cancel_action, 2131296277, is a view ID in type 0x09 and cannot stand
         * in for this string.
         */
        public static final int cancel = 2131099709;
        public static final int cannot_receive_msg_while_offline_hint = 2131099710;
        public static final int careate_folder = 2131099711;
        public static final int change_folder_list = 2131099712;
        public static final int character_counter_content_description = 2131099713;
        public static final int character_counter_pattern = 2131099714;
        public static final int checkin = 2131099715;
        public static final int checkout = 2131099716;
        public static final int confirm = 2131099717;
        public static final int copy = 2131099718;
        public static final int copy_fails_nogold = 2131099719;
        public static final int copy_image_url = 2131099720;
        public static final int copy_title = 2131099721;
        public static final int cut = 2131099722;
        public static final int delete = 2131099723;
        public static final int device = 2131099724;
        /**
         * Entry 77 (2131099725 - 2131099648).
         */
        public static final int dialog_ok = 2131099725;
        public static final int director = 2131099726;
        public static final int dismiss_drawer_summary = 2131099727;
        public static final int dismiss_drawer_title = 2131099728;
        public static final int dist_found_1020mi = 2131099729;
        public static final int dist_found_m = 2131099730;
        public static final int dynamic = 2131099731;
        public static final int dynamic_none = 2131099732;
        public static final int dynamic_update = 2131099733;
        public static final int e_mail = 2131099734;
        public static final int edit = 2131099735;
        public static final int education = 2131099736;
        public static final int email = 2131099737;
        public static final int error = 2131099738;
        public static final int error_filter_none = 2131099739;
        public static final int error_prompt = 2131099740;
        /**
         * Entry 93, the last string; the next would be 2131099742.
         */
        public static final int error_title = 2131099741;
    }

    /**
     * Type 0x07, base 2131165184, 153 entries from 0 to 152. Several names here also appear in
     * AttrIds, and each pair has two separate IDs.
     */
    public static final class DimenIds {
        /**
         * Entry 0, 0x7F070000. A dimen ID is not a size: used directly as a pixel count it would
         * mean 2131165184 pixels. Resources.getDimension returns the stored value converted to
         * pixels as a float for the current display, and getDimensionPixelSize rounds that to an
         * int.
         */
        public static final int abc_action_bar_content_inset_material = 2131165184;
        public static final int abc_action_bar_default_height_material = 2131165185;
        public static final int abc_action_bar_default_padding_end_material = 2131165186;
        public static final int abc_action_bar_default_padding_start_material = 2131165187;
        public static final int abc_action_bar_elevation_material = 2131165188;
        public static final int abc_action_bar_icon_vertical_padding_material = 2131165189;
        public static final int abc_action_bar_overflow_padding_end_material = 2131165190;
        public static final int abc_action_bar_overflow_padding_start_material = 2131165191;
        public static final int abc_action_bar_progress_bar_size = 2131165192;
        public static final int abc_action_bar_stacked_max_height = 2131165193;
        public static final int abc_action_bar_stacked_tab_max_width = 2131165194;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165195;
        public static final int abc_action_bar_subtitle_top_margin_material = 2131165196;
        public static final int abc_action_button_min_height_material = 2131165197;
        public static final int abc_action_button_min_width_material = 2131165198;
        public static final int abc_action_button_min_width_overflow_material = 2131165199;
        public static final int abc_alert_dialog_button_bar_height = 2131165200;
        public static final int abc_button_inset_horizontal_material = 2131165201;
        public static final int abc_button_inset_vertical_material = 2131165202;
        public static final int abc_button_padding_horizontal_material = 2131165203;
        public static final int abc_button_padding_vertical_material = 2131165204;
        public static final int abc_cascading_menus_min_smallest_width = 2131165205;
        public static final int abc_config_prefDialogWidth = 2131165206;
        public static final int abc_control_corner_material = 2131165207;
        public static final int abc_control_inset_material = 2131165208;
        public static final int abc_control_padding_material = 2131165209;
        public static final int abc_dialog_fixed_height_major = 2131165210;
        public static final int abc_dialog_fixed_height_minor = 2131165211;
        public static final int abc_dialog_fixed_width_major = 2131165212;
        public static final int abc_dialog_fixed_width_minor = 2131165213;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165214;
        public static final int abc_dialog_list_padding_top_no_title = 2131165215;
        public static final int abc_dialog_min_width_major = 2131165216;
        public static final int abc_dialog_min_width_minor = 2131165217;
        public static final int abc_dialog_padding_material = 2131165218;
        public static final int abc_dialog_padding_top_material = 2131165219;
        public static final int abc_disabled_alpha_material_dark = 2131165220;
        public static final int abc_disabled_alpha_material_light = 2131165221;
        public static final int abc_dropdownitem_icon_width = 2131165222;
        public static final int abc_dropdownitem_text_padding_left = 2131165223;
        public static final int abc_dropdownitem_text_padding_right = 2131165224;
        public static final int abc_edit_text_inset_bottom_material = 2131165225;
        public static final int abc_edit_text_inset_horizontal_material = 2131165226;
        public static final int abc_edit_text_inset_top_material = 2131165227;
        public static final int abc_floating_window_z = 2131165228;
        public static final int abc_list_item_height_large_material = 2131165229;
        public static final int abc_list_item_height_material = 2131165230;
        public static final int abc_list_item_height_small_material = 2131165231;
        public static final int abc_list_item_padding_horizontal_material = 2131165232;
        public static final int abc_panel_menu_list_width = 2131165233;
        public static final int abc_progress_bar_height_material = 2131165234;
        public static final int abc_search_view_preferred_height = 2131165235;
        public static final int abc_search_view_preferred_width = 2131165236;
        public static final int abc_seekbar_track_background_height_material = 2131165237;
        public static final int abc_seekbar_track_progress_height_material = 2131165238;
        public static final int abc_select_dialog_padding_start_material = 2131165239;
        public static final int abc_switch_padding = 2131165240;
        public static final int abc_text_size_body_1_material = 2131165241;
        public static final int abc_text_size_body_2_material = 2131165242;
        public static final int abc_text_size_button_material = 2131165243;
        public static final int abc_text_size_caption_material = 2131165244;
        public static final int abc_text_size_display_1_material = 2131165245;
        public static final int abc_text_size_display_2_material = 2131165246;
        public static final int abc_text_size_display_3_material = 2131165247;
        public static final int abc_text_size_display_4_material = 2131165248;
        public static final int abc_text_size_headline_material = 2131165249;
        public static final int abc_text_size_large_material = 2131165250;
        public static final int abc_text_size_medium_material = 2131165251;
        public static final int abc_text_size_menu_material = 2131165252;
        public static final int abc_text_size_small_material = 2131165253;
        public static final int abc_text_size_subhead_material = 2131165254;
        public static final int abc_text_size_subtitle_material_toolbar = 2131165255;
        public static final int abc_text_size_title_material = 2131165256;
        public static final int abc_text_size_title_material_toolbar = 2131165257;
        /**
         * Entry 74 (2131165258 - 2131165184).
         */
        public static final int arrowWidth = 2131165258;
        public static final int border_width = 2131165259;
        public static final int bubbleHeight = 2131165260;
        public static final int cardview_compat_inset_shadow = 2131165261;
        public static final int cardview_default_elevation = 2131165262;
        public static final int cardview_default_radius = 2131165263;
        public static final int compat_button_inset_horizontal_material = 2131165264;
        public static final int compat_button_inset_vertical_material = 2131165265;
        public static final int compat_button_padding_horizontal_material = 2131165266;
        public static final int compat_button_padding_vertical_material = 2131165267;
        public static final int compat_control_corner_material = 2131165268;
        public static final int delete_icon_width = 2131165269;
        public static final int design_appbar_elevation = 2131165270;
        public static final int design_bottom_sheet_peek_height_min = 2131165271;
        public static final int design_fab_border_width = 2131165272;
        public static final int design_fab_elevation = 2131165273;
        public static final int design_fab_image_size = 2131165274;
        public static final int design_fab_size_mini = 2131165275;
        public static final int design_fab_size_normal = 2131165276;
        public static final int design_fab_translation_z_pressed = 2131165277;
        public static final int design_navigation_elevation = 2131165278;
        public static final int design_navigation_icon_padding = 2131165279;
        public static final int design_navigation_icon_size = 2131165280;
        public static final int design_navigation_max_width = 2131165281;
        public static final int design_navigation_padding_bottom = 2131165282;
        public static final int design_navigation_separator_vertical_padding = 2131165283;
        public static final int design_snackbar_action_inline_max_width = 2131165284;
        public static final int design_snackbar_background_corner_radius = 2131165285;
        public static final int design_snackbar_elevation = 2131165286;
        public static final int design_snackbar_extra_spacing_horizontal = 2131165287;
        public static final int design_snackbar_max_width = 2131165288;
        public static final int design_snackbar_min_width = 2131165289;
        public static final int design_snackbar_padding_horizontal = 2131165290;
        public static final int design_snackbar_padding_vertical = 2131165291;
        public static final int design_snackbar_padding_vertical_2lines = 2131165292;
        public static final int design_snackbar_text_size = 2131165293;
        public static final int design_tab_max_width = 2131165294;
        public static final int design_tab_scrollable_min_width = 2131165295;
        public static final int design_tab_text_size = 2131165296;
        public static final int design_tab_text_size_2line = 2131165297;
        public static final int disabled_alpha_material_dark = 2131165298;
        public static final int disabled_alpha_material_light = 2131165299;
        public static final int first_padding = 2131165300;
        public static final int highlight_alpha_material_colored = 2131165301;
        public static final int highlight_alpha_material_dark = 2131165302;
        public static final int highlight_alpha_material_light = 2131165303;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165304;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165305;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165306;
        public static final int material_emphasis_disabled = 2131165307;
        public static final int material_emphasis_high_type = 2131165308;
        public static final int material_emphasis_medium = 2131165309;
        public static final int notification_large_icon_height = 2131165310;
        public static final int notification_large_icon_width = 2131165311;
        public static final int notification_subtext_size = 2131165312;
        /**
         * Entry 129 of the dimen type, 2131165313 - 2131165184.
         */
        public static final int roundRadius = 2131165313;
        /**
         * Entry 130. This is the dimension value; the attribute StyleableIds.Stroke lists is
         * AttrIds.strokeWidth, and only that ID belongs in the array.
         */
        public static final int strokeWidth = 2131165314;
        /**
         * Entry 131. Using this value inside StyleableIds.Card in place of AttrIds.textPadding
         * would make the attribute lookup miss, because XML attributes carry attribute IDs.
         */
        public static final int textPadding = 2131165315;
        public static final int textWidth = 2131165316;
        public static final int triangleHalfWidth = 2131165317;
        public static final int triangleHeight = 2131165318;
        public static final int triangleMargin = 2131165319;
        public static final int triangleTop = 2131165320;
        public static final int triangleWidth = 2131165321;
        /**
         * Entry 138 (2131165322 - 2131165184).
         */
        public static final int width = 2131165322;
        public static final int x_shadow_extent = 2131165323;
        public static final int x_shadow_radius = 2131165324;
        public static final int y_shadow_extent = 2131165325;
        public static final int y_shadow_radius = 2131165326;
        /**
         * Entry 143 of the dimen type. BoolIds.yes has the same name with a bool ID, 2131230720.
         */
        public static final int yes = 2131165327;
        public static final int yy_shadow_extent = 2131165328;
        public static final int yy_shadow_radius = 2131165329;
        public static final int zoom_border_width = 2131165330;
        public static final int zoom_border_width2 = 2131165331;
        public static final int zoom_bubble_width = 2131165332;
        public static final int zoom_bubble_width2 = 2131165333;
        public static final int zoom_height = 2131165334;
        public static final int zoom_roundRadius = 2131165335;
        /**
         * Entry 152, the last dimen, matching the 153 entries from 0 to 152.
         */
        public static final int zoom_text_padding = 2131165336;
    }

    /**
     * Type 0x08, base 2131230720. The three entries are 0, 1 and 2.
     */
    public static final class BoolIds {
        /**
         * Entry 0 of type 0x08, read with Resources.getBoolean. Handing DimenIds.yes to getBoolean
         * reaches a dimen entry, which the bool getter rejects with Resources.NotFoundException.
         */
        public static final int yes = 2131230720;
        /**
         * Entry 1, 2131230720 + 1.
         */
        public static final int no = 2131230721;
        /**
         * Entry 2, the last bool.
         */
        public static final int persistentDrawingCache = 2131230722;
    }

    /**
     * Type 0x09, base 2131296256, 30 entries from 0 to 29.
     */
    public static final class ViewIds {
        /**
         * Entry 0, 0x7F090000. View IDs go to findViewById, which returns null when no view in the
         * searched tree has the ID, so a wrong value here shows up as a null, not an exception.
         */
        public static final int action0 = 2131296256;
        public static final int action_bar = 2131296257;
        public static final int action_bar_activity_content = 2131296258;
        public static final int action_bar_container = 2131296259;
        public static final int action_bar_root = 2131296260;
        public static final int action_bar_spinner = 2131296261;
        public static final int action_bar_subtitle = 2131296262;
        public static final int action_bar_title = 2131296263;
        public static final int action_context_bar = 2131296264;
        public static final int action_divider = 2131296265;
        public static final int action_menu_divider = 2131296266;
        public static final int action_menu_presenter = 2131296267;
        public static final int action_mode_bar = 2131296268;
        public static final int action_mode_bar_stub = 2131296269;
        public static final int action_mode_close_button = 2131296270;
        public static final int activity_chooser_view_content = 2131296271;
        public static final int alertTitle = 2131296272;
        public static final int always = 2131296273;
        public static final int beginning = 2131296274;
        public static final int bottom = 2131296275;
        public static final int buttonPanel = 2131296276;
        public static final int cancel_action = 2131296277;
        /**
         * Entry 22 (2131296278 - 2131296256).
         */
        public static final int checkbox = 2131296278;
        public static final int chronometer = 2131296279;
        public static final int collapseActionView = 2131296280;
        public static final int contentPanel = 2131296281;
        public static final int custom = 2131296282;
        public static final int customPanel = 2131296283;
        public static final int decor_content_parent = 2131296284;
        /**
         * Entry 29, the last view ID.
         */
        public static final int default_activity_button = 2131296285;
    }

    /**
     * Type 0x0A and its only entry, 0x7F0A0000.
     */
    public static final class IntegerIds {
        /**
         * Entry 0 of type 0x0A. Resources.getInteger returns the integer stored in the table,
         * which has no relation to 2131361792 itself.
         */
        public static final int cancel_button_image_alpha = 2131361792;
    }

    /**
     * Type 0x0B, base 2131427328, two entries.
     */
    public static final class RawIds {
        /**
         * Entry 0 of type 0x0B. Resources.openRawResource returns a stream over the file's bytes,
         * and the caller must close it.
         */
        public static final int emojemaps = 2131427328;
        /**
         * Entry 1, the second and last raw ID.
         */
        public static final int emojiicons = 2131427329;
    }

    /**
     * Type 0x0C, base 2131492864, 47 entries from 0 to 46.
     */
    public static final class LayoutIds {
        /**
         * Entry 0 of type 0x0C. LayoutInflater.inflate takes these IDs; with a parent and
         * attachToRoot true it returns the parent rather than the root of the inflated layout.
         */
        public static final int abc_action_bar_up_container = 2131492864;
        public static final int abc_action_menu_item_layout = 2131492865;
        public static final int abc_action_menu_layout = 2131492866;
        public static final int abc_action_mode_bar = 2131492867;
        public static final int abc_action_mode_close_item_material = 2131492868;
        public static final int abc_activity_chooser_view = 2131492869;
        public static final int abc_activity_chooser_view_list_item = 2131492870;
        public static final int abc_alert_dialog_button_bar_material = 2131492871;
        public static final int abc_alert_dialog_material = 2131492872;
        public static final int abc_dialog_title_material = 2131492873;
        public static final int abc_expanded_menu_layout = 2131492874;
        public static final int abc_list_menu_item_checkbox = 2131492875;
        public static final int abc_list_menu_item_icon = 2131492876;
        public static final int abc_list_menu_item_layout = 2131492877;
        public static final int abc_list_menu_item_radio = 2131492878;
        public static final int abc_popup_menu_item_layout = 2131492879;
        public static final int abc_screen_content_include = 2131492880;
        public static final int abc_screen_simple = 2131492881;
        public static final int abc_screen_simple_overlay_action_mode = 2131492882;
        public static final int abc_screen_toolbar = 2131492883;
        public static final int abc_search_dropdown_item_icons_2line = 2131492884;
        public static final int abc_search_view = 2131492885;
        public static final int abc_simple_decor = 2131492886;
        public static final int abc_toolbar_collapse_and_expand_action_view = 2131492887;
        public static final int abc_toolbar_title_view = 2131492888;
        /**
         * Entry 25 (2131492889 - 2131492864). Its type byte is 0x0C, so it is a layout, whatever
         * its prefix, and it is not one of the AnimIds entries.
         */
        public static final int anim_default_loading_image = 2131492889;
        public static final int bottom_sheet = 2131492890;
        public static final int design_bottom_navigation_item = 2131492891;
        public static final int design_bottom_sheet_dialog = 2131492892;
        public static final int design_layout_snackbar = 2131492893;
        public static final int design_layout_snackbar_include = 2131492894;
        public static final int design_layout_tab_icon = 2131492895;
        public static final int design_layout_tab_text = 2131492896;
        public static final int design_menu_item_action_area = 2131492897;
        public static final int design_navigation_item = 2131492898;
        public static final int design_navigation_item_header = 2131492899;
        public static final int design_navigation_item_separator = 2131492900;
        public static final int design_navigation_item_subheader = 2131492901;
        public static final int design_navigation_menu = 2131492902;
        public static final int design_navigation_menu_item = 2131492903;
        public static final int design_text_input_password_icon = 2131492904;
        public static final int layout_bottom_more = 2131492905;
        public static final int layout_default_loading_image = 2131492906;
        public static final int layout_list_login_thirdparty_bind = 2131492907;
        public static final int layout_list_login_thirdparty_spec = 2131492908;
        public static final int my_picker_scroller_layout_main = 2131492909;
        /**
         * Entry 46, the last layout; the mipmap base that follows is 65536 above this type's base,
         * not above this entry.
         */
        public static final int notification_action = 2131492910;
    }

    /**
     * Type 0x0D, base 2131558400, 23 entries from 0 to 22. The IDs rise in declaration order
     * rather than by name, so reordering these lines by name does not keep the IDs sorted.
     */
    public static final class MipmapIds {
        /**
         * Entry 0 of type 0x0D, 0x7F0D0000.
         */
        public static final int img_bm = 2131558400;
        public static final int img_bottle = 2131558401;
        public static final int img_pir = 2131558402;
        /**
         * Entry 3 (2131558403 - 2131558400), counted from its place in the list and not from
         * alphabetical order.
         */
        public static final int img_fengsu = 2131558403;
        public static final int img_guanxin = 2131558404;
        public static final int img_xinyungdong = 2131558405;
        public static final int img_baixiangtai = 2131558406;
        public static final int img_change = 2131558407;
        public static final int img_chuanyan = 2131558408;
        public static final int img_cut = 2131558409;
        public static final int img_dui = 2131558410;
        public static final int img_fanzhuan = 2131558411;
        public static final int img_pan = 2131558412;
        public static final int img_shebeizhuangtai = 2131558413;
        public static final int img_fausheng = 2131558414;
        public static final int img_kongqijinghua = 2131558415;
        public static final int img_jiankong = 2131558416;
        public static final int img_danying = 2131558417;
        public static final int img_nuanceng = 2131558418;
        public static final int img_qiansheng = 2131558419;
        public static final int img_taocai = 2131558420;
        public static final int img_xitong = 2131558421;
        /**
         * Entry 22, the last mipmap.
         */
        public static final int img_xiancaiji = 2131558422;
    }

    // 属性数组及其下标
    public static final class StyleableIds {
        /**
         * Each array lists attribute IDs in ascending order. The int constants after it are
         * positions in that array, not IDs, so Arrow_arrowWidth = 0 means Arrow[0], which is
         * 2130903040, AttrIds.arrowWidth. Keep an index and its array in step when either changes.
         */
        public static final int[] Arrow = {2130903040, 2130903041};
        /**
         * Arrow has two elements, so the only valid indices are 0 and 1, and a TypedArray from
         * obtainStyledAttributes with this array has two slots.
         */
        public static final int Arrow_arrowWidth = 0;
        public static final int Arrow_autoresize = 1;
        /**
         * A one-element array, so Bordered_border is 0 and Bordered[0] equals AttrIds.border.
         */
        public static final int[] Bordered = {2130903043};
        /**
         * These index constants are inlined into the classes that read them, while the arrays are
         * objects fetched at run time. Changing an array without recompiling those classes lets an
         * old inlined index point at the wrong slot of the new array.
         */
        public static final int Bordered_border = 0;
        /**
         * Holds textColor (2130903067) and textSize (2130903071), which are not adjacent in
         * AttrIds, so the indices 0 and 1 come from order within this array only.
         */
        public static final int[] TextStyle = {2130903067, 2130903071};
        public static final int TextStyle_textColor = 0;
        /**
         * Index 1 is the last slot of TextStyle; index 2 is past the end of any TypedArray built
         * from it.
         */
        public static final int TextStyle_textSize = 1;
        /**
         * The first three values are below 0x7F000000. 16843173 is 0x010101A5, package 0x01, and
         * the index names mark these as android attributes. Ascending order places them before the
         * app attributes 2130903042 and 2130903063, so those two land at indices 3 and 4.
         */
        public static final int[] ColorItem = {16843173, 16843551, 16844359, 2130903042, 2130903063};
        public static final int ColorItem_android_color = 0;
        public static final int ColorItem_android_alpha = 1;
        public static final int ColorItem_android_lStar = 2;
        public static final int ColorItem_backgroundColor = 3;
        public static final int ColorItem_showStroke = 4;
        /**
         * Seven consecutive AttrIds from inactiveColor to selectedColor. selectedDrawable, the
         * next ID, is held by FontItem instead.
         */
        public static final int[] Indicator = {2130903051, 2130903052, 2130903053, 2130903054, 2130903055, 2130903056,
                2130903057};
        /**
         * Each Indicator index equals the AttrIds entry minus 11. For example, orientType is entry
         * 16 (2130903056 - 2130903040), and 16 - 11 gives Indicator_orientType = 5.
         */
        public static final int Indicator_inactiveColor = 0;
        public static final int Indicator_inactiveDrawable = 1;
        public static final int Indicator_inactiveEllipsis = 2;
        public static final int Indicator_indicatorWidth = 3;
        public static final int Indicator_initialPadding = 4;
        public static final int Indicator_orientType = 5;
        public static final int Indicator_selectedColor = 6;
        /**
         * Five framework IDs at indices 0 to 4, then five app AttrIds at 5 to 9 in ascending
         * order. The jump from selectedDrawable's neighbours to trackColor (2130903076) is why
         * trackColor is last.
         */
        public static final int[] FontItem = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903050, 2130903058,
                2130903059, 2130903060, 2130903076};
        /**
         * Indices 0 to 4 read framework values, and the app attributes begin at 5. A framework ID
         * added to FontItem would sort before every app ID and push each app index up by one.
         */
        public static final int FontItem_android_font = 0;
        public static final int FontItem_android_fontStyle = 1;
        public static final int FontItem_android_fontWeight = 2;
        public static final int FontItem_android_fontVariationSettings = 3;
        public static final int FontItem_android_ttcIndex = 4;
        public static final int FontItem_elementColor = 5;
        public static final int FontItem_selectedDrawable = 6;
        public static final int FontItem_selectedEllipsis = 7;
        public static final int FontItem_setBorderThickness = 8;
        /**
         * Index 9 is the tenth and last slot, so a TypedArray built from FontItem has length 10.
         */
        public static final int FontItem_trackColor = 9;
        /**
         * NamedView and NamedContainer share 16842755 (android name) and 16842961 (android tag).
         * Because NamedContainer lacks the id attribute, tag is at index 2 here but at index 1
         * there. Read each array only with its own index constants.
         */
        public static final int[] NamedView = {16842755, 16842960, 16842961};
        public static final int NamedView_android_name = 0;
        public static final int NamedView_android_id = 1;
        public static final int NamedView_android_tag = 2;
        public static final int[] NamedContainer = {16842755, 16842961};
        /**
         * NamedContainer has two slots, so only indices 0 and 1 are valid here, while NamedView
         * accepts 0 to 2.
         */
        public static final int NamedContainer_android_name = 0;
        public static final int NamedContainer_android_tag = 1;
        /**
         * Twelve framework IDs at indices 0 to 11, ordered by ID and not by name. centerColor
         * (16843275) therefore sits at index 7, after tileMode (16843265).
         */
        public static final int[] Gradient = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * The first six IDs, 16843165 to 16843172, skip 16843167 and 16843168, which the array
         * does not hold. Index and ID offset therefore stop matching at index 2, where 16843169 is
         * 16843165 + 4.
         */
        public static final int Gradient_android_startColor = 0;
        public static final int Gradient_android_endColor = 1;
        public static final int Gradient_android_type = 2;
        public static final int Gradient_android_centerX = 3;
        public static final int Gradient_android_centerY = 4;
        public static final int Gradient_android_gradientRadius = 5;
        public static final int Gradient_android_tileMode = 6;
        public static final int Gradient_android_centerColor = 7;
        /**
         * Indices 8 to 11 hold four consecutive IDs, 16844048 to 16844051, so from here the index
         * and the ID rise together.
         */
        public static final int Gradient_android_startX = 8;
        public static final int Gradient_android_startY = 9;
        public static final int Gradient_android_endX = 10;
        public static final int Gradient_android_endY = 11;
        /**
         * Its first value, 16843173, is the same android color attribute that ColorItem holds at
         * index 0.
         */
        public static final int[] GradientItem = {16843173, 16844052};
        public static final int GradientItem_android_color = 0;
        /**
         * 16844052 is one above Gradient's last ID, 16844051, but it is held only here, at index
         * 1.
         */
        public static final int GradientItem_android_offset = 1;
        /**
         * Three app attributes taken from separate parts of AttrIds: 2130903045, then 2130903061
         * and 2130903062.
         */
        public static final int[] Shadow = {2130903045, 2130903061, 2130903062};
        /**
         * cardPreventCornerOverlap is AttrIds entry 5 and the shadow attributes are entries 21 and
         * 22, so ascending order puts the card attribute first.
         */
        public static final int Shadow_cardPreventCornerOverlap = 0;
        public static final int Shadow_shadowColor = 1;
        public static final int Shadow_shadowDimen = 2;
        /**
         * cardCornerRadius, centered and textPadding are AttrIds entries 4, 7 and 28, giving
         * indices 0, 1 and 2.
         */
        public static final int[] Card = {2130903044, 2130903047, 2130903068};
        public static final int Card_cardCornerRadius = 0;
        public static final int Card_centered = 1;
        public static final int Card_textPadding = 2;
        /**
         * Its IDs are AttrIds entries 26, 29 and 30. Entries 27 and 28, textColor and textPadding,
         * are held by TextStyle and Card instead.
         */
        public static final int[] TextShadow = {2130903066, 2130903069, 2130903070};
        public static final int TextShadow_textAllCaps = 0;
        public static final int TextShadow_textShadow = 1;
        public static final int TextShadow_textShadowMode = 2;
        /**
         * Shares 2130903072 to 2130903075 (textType, textWidth, thumbColor, thumbTextPadding) with
         * Stroke. Here they sit at indices 3 to 6, and in Stroke at 1 to 4.
         */
        public static final int[] Thumb = {2130903046, 2130903048, 2130903049, 2130903072, 2130903073, 2130903074,
                2130903075};
        /**
         * Thumb has seven slots, valid indices 0 to 6.
         */
        public static final int Thumb_cardUseCompatPadding = 0;
        public static final int Thumb_circleStrokeColor = 1;
        public static final int Thumb_circleStrokeWidth = 2;
        /**
         * The same attribute ID, 2130903072, has index 3 here and index 1 in Stroke. Reading a
         * Thumb TypedArray with Stroke_textType would return slot 1, which is circleStrokeColor.
         */
        public static final int Thumb_textType = 3;
        public static final int Thumb_textWidth = 4;
        public static final int Thumb_thumbColor = 5;
        public static final int Thumb_thumbTextPadding = 6;
        /**
         * Begins with strokeWidth (2130903065), which is lower than the four IDs it shares with
         * Thumb, so those shift to indices 1 to 4.
         */
        public static final int[] Stroke = {2130903065, 2130903072, 2130903073, 2130903074, 2130903075};
        /**
         * strokeWidth is AttrIds entry 25, below the four shared IDs at entries 32 to 35, so it
         * takes index 0.
         */
        public static final int Stroke_strokeWidth = 0;
        public static final int Stroke_textType = 1;
        public static final int Stroke_textWidth = 2;
        public static final int Stroke_thumbColor = 3;
        /**
         * Index 4 is Stroke's last slot; the same attribute is index 6 in Thumb, two higher
         * because Thumb holds two more IDs below the shared block.
         */
        public static final int Stroke_thumbTextPadding = 4;
    }

    /**
     * Type 0x0F, base 2131689472, six entries from 0 to 5. No class here uses type 0x0E.
     */
    public static final class XmlIds {
        /**
         * Entry 0 of type 0x0F; 2131689472 is 0x7F0E0000 + 65536. Resources.getXml returns an
         * XmlResourceParser over this entry, which the caller must close.
         */
        public static final int backup_rules = 2131689472;
        public static final int data_extraction_rules = 2131689473;
        public static final int file_paths = 2131689474;
        public static final int network_security_config = 2131689475;
        public static final int provider_paths = 2131689476;
        /**
         * Entry 5, 2131689477 (0x7F0F0005), the highest ID here and still below Integer.MAX_VALUE,
         * 2147483647 (0x7FFFFFFF). With package byte 0x7F every app ID stays positive, whatever
         * its type and entry.
         */
        public static final int shortcuts = 2131689477;
    }

}
