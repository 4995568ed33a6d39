/*
 * Holds named int constants that identify drawable resources, one static final field per image,
 * shape, selector or animation name, so other code can refer to a drawable by a symbolic name
 * instead of a raw number. The class keeps no state beyond these constants and has no behaviour,
 * and it cannot be instantiated, so the fields are read only through the class name. Values rise
 * strictly in the same order as the field names sort, some neighbours have gaps between them, and
 * no two fields share a value. Some values are written in hexadecimal and the rest in decimal, but
 * both forms are plain int literals of the same kind.
 */
package com.pritario.base;

/**
 * Final with only a private constructor, so it is never subclassed or instantiated, and every
 * member is a compile-time constant. Each field is a static final int set from a literal, so the
 * Java compiler copies the value into any class that reads it. Editing a number here therefore
 * does not change already compiled callers until they are rebuilt as well.
 */
public final class R$drawable {
    /**
     * This is the smallest value in the class. The entries from here through abc_vector_test run
     * without gaps, each one higher than the last, so 2131230727 plus 85 gives 2131230812 for
     * abc_vector_test. That arithmetic holds only inside this unbroken run and must not be relied
     * on across the class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    public static final int abc_vector_test = 2131230812;
    /**
     * The sequence jumps here from 2131230812 to 2131230817, so ids are not consecutive across the
     * whole class. Code that needs a drawable must name its field rather than compute an offset
     * from a neighbour.
     */
    public static final int alert_success = 2131230817;
    public static final int alert_tips = 2131230818;
    public static final int avd_hide_password = 2131230836;
    public static final int avd_show_password = 2131230837;
    public static final int back_black = 2131230838;
    public static final int back_white = 2131230840;
    public static final int btn_checkbox_checked_mtrl = 2131230845;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230846;
    public static final int btn_checkbox_unchecked_mtrl = 2131230847;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230848;
    public static final int btn_radio_off_mtrl = 2131230849;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230850;
    public static final int btn_radio_on_mtrl = 2131230851;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230852;
    public static final int button_bg = 2131230853;
    public static final int car_logo_gray = 2131230873;
    public static final int car_logo_yellow = 2131230875;
    public static final int checkbox_grey_nol = 2131230895;
    public static final int checkbox_nol = 2131230897;
    public static final int checkbox_sel = 2131230899;
    /**
     * Written in hex, unlike its neighbours: 0x7f0800c4 equals 2131230916, which still sits
     * between checkbox_sel at 2131230899 and default_head at 2131230920. The ascending order
     * therefore holds whatever the notation.
     */
    public static final int copy_link = 0x7f0800c4;
    public static final int default_head = 2131230920;
    public static final int design_bottom_navigation_item_background = 2131230926;
    public static final int design_fab_background = 2131230927;
    public static final int design_ic_visibility = 2131230928;
    public static final int design_ic_visibility_off = 2131230929;
    public static final int design_password_eye = 2131230930;
    public static final int design_snackbar_background = 2131230931;
    public static final int download_picture = 2131230934;
    public static final int download_picture_black = 2131230935;
    public static final int finish_title = 2131230943;
    public static final int group = 2131230962;
    public static final int ic_calendar_black_24dp = 2131230969;
    public static final int ic_clear_black_24dp = 2131230970;
    public static final int ic_edit_black_24dp = 2131230971;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131230972;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131230973;
    public static final int ic_launcher_foreground = 2131230976;
    public static final int ic_menu_arrow_down_black_24dp = 2131230977;
    public static final int ic_menu_arrow_up_black_24dp = 2131230978;
    public static final int ic_mtrl_checked_circle = 2131230979;
    public static final int ic_mtrl_chip_checked_black = 2131230980;
    public static final int ic_mtrl_chip_checked_circle = 2131230981;
    public static final int ic_mtrl_chip_close_circle = 2131230982;
    public static final int icon_more_white = 2131231015;
    /**
     * 0x7f080148 is 2131231048, above icon_more_white at 2131231015 and below jmui_head_icon at
     * 2131231056, so this hex entry keeps the name order too.
     */
    public static final int item_bg = 0x7f080148;
    public static final int jmui_head_icon = 2131231056;
    /**
     * 0x7f08015e is 2131231070, exactly one below load_error on the next line, so the hex entries
     * interleave with the decimal ones without overlapping any value.
     */
    public static final int list_item_arrow = 0x7f08015e;
    public static final int load_error = 2131231071;
    public static final int loading_dialog_bg = 2131231072;
    /**
     * From moto_circle_system at 2131231109 through mtrl_tabs_default_indicator at 2131231118,
     * these ten fields form one gapless block of ten consecutive ids.
     */
    public static final int moto_circle_system = 2131231109;
    public static final int mtrl_dialog_background = 2131231110;
    public static final int mtrl_dropdown_arrow = 2131231111;
    public static final int mtrl_ic_arrow_drop_down = 2131231112;
    public static final int mtrl_ic_arrow_drop_up = 2131231113;
    public static final int mtrl_ic_cancel = 2131231114;
    public static final int mtrl_ic_error = 2131231115;
    public static final int mtrl_popupmenu_background = 2131231116;
    public static final int mtrl_popupmenu_background_dark = 2131231117;
    public static final int mtrl_tabs_default_indicator = 2131231118;
    public static final int navigation_empty_icon = 2131231120;
    public static final int new_notify = 2131231122;
    public static final int no_data = 2131231125;
    public static final int no_data_png = 2131231126;
    public static final int notification_action_background = 2131231128;
    public static final int notification_bg = 2131231129;
    public static final int notification_bg_low = 2131231130;
    public static final int notification_bg_low_normal = 2131231131;
    public static final int notification_bg_low_pressed = 2131231132;
    public static final int notification_bg_normal = 2131231133;
    public static final int notification_bg_normal_pressed = 2131231134;
    public static final int notification_icon_background = 2131231135;
    public static final int notification_template_icon_bg = 2131231136;
    public static final int notification_template_icon_low_bg = 2131231137;
    public static final int notification_tile_bg = 2131231138;
    public static final int notify_panel_notification_icon_bg = 2131231139;
    /**
     * Jumps from 2131231139 to 2131231200, and selection_white then skips 2131231201. Neighbouring
     * names therefore do not imply neighbouring ids, even within one name prefix.
     */
    public static final int selection_hint_color = 2131231200;
    public static final int selection_white = 2131231202;
    public static final int selection_yellow = 2131231203;
    /**
     * The three shadow_* hex values are 2131231221, 2131231222 and 2131231223, directly followed
     * by shadow_top at 2131231224 in decimal, so all four shadow ids form one consecutive block
     * across both notations.
     */
    public static final int shadow_bottom = 0x7f0801f5;
    public static final int shadow_left = 0x7f0801f6;
    public static final int shadow_right = 0x7f0801f7;
    public static final int shadow_top = 2131231224;
    public static final int share_download_icon = 0x7f0801fa;
    public static final int shared_collect = 0x7f0801fb;
    /**
     * This is the only decimal literal in the shared_* run. 2131231228 falls exactly between
     * shared_collect (0x7f0801fb, 2131231227) and shared_delete (0x7f0801fd, 2131231229), so the
     * run stays consecutive through it.
     */
    public static final int shared_collect_sel = 2131231228;
    public static final int shared_delete = 0x7f0801fd;
    public static final int shared_edit = 0x7f0801fe;
    public static final int shared_friendship_circle = 0x7f0801ff;
    /**
     * Steps from 0x7f0801ff to 0x7f080201, skipping 0x7f080200, so even this hex run is not
     * gapless.
     */
    public static final int shared_more = 0x7f080201;
    public static final int shared_qq_friend = 0x7f080202;
    public static final int shared_qq_zone = 0x7f080203;
    public static final int shared_report = 0x7f080204;
    public static final int shared_wechat_friend = 0x7f080205;
    public static final int shared_weibo = 0x7f080206;
    public static final int test_custom_background = 2131231250;
    public static final int title_back_black = 2131231252;
    public static final int title_back_white = 2131231253;
    public static final int title_more_black = 2131231255;
    public static final int title_more_white = 2131231256;
    public static final int toast_bg = 2131231259;
    public static final int tooltip_frame_dark = 2131231260;
    public static final int tooltip_frame_light = 2131231261;
    /**
     * This is the largest value in the class, 2131231314. Every value here, hex or decimal, lies
     * below 0x7fffffff, so each literal is a positive int and needs no cast or long type.
     */
    public static final int white_radius_10 = 2131231314;

    /**
     * Private and empty, so the class cannot be instantiated from outside, and no code here
     * creates an instance either. All access goes through the static fields.
     */
    private R$drawable() {
    }
}
