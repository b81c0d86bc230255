package com.android.umenglib;

public final class R {
    public static final class drawable {
        public static final int umeng_common_gradient_green=2130837621;
        public static final int umeng_common_gradient_orange=2130837622;
        public static final int umeng_common_gradient_red=2130837623;
        public static final int umeng_fb_arrow_right = 0x7f020078;
        public static final int umeng_fb_back_normal = 0x7f020079;
        public static final int umeng_fb_back_selected = 0x7f02007a;
        public static final int umeng_fb_back_selector = 0x7f02007b;
        public static final int umeng_fb_bar_bg = 0x7f02007c;
        public static final int umeng_fb_btn_bg_selector = 0x7f02007d;
        public static final int umeng_fb_conversation_bg = 0x7f02007e;
        public static final int umeng_fb_gradient_green = 0x7f02007f;
        public static final int umeng_fb_gradient_orange = 0x7f020080;
        public static final int umeng_fb_gray_frame = 0x7f020081;
        public static final int umeng_fb_list_item = 0x7f020082;
        public static final int umeng_fb_list_item_pressed = 0x7f020083;
        public static final int umeng_fb_list_item_selector = 0x7f020084;
        public static final int umeng_fb_logo = 0x7f020085;
        public static final int umeng_fb_point_new = 0x7f020086;
        public static final int umeng_fb_point_normal = 0x7f020087;
        public static final int umeng_fb_reply_left_bg = 0x7f020088;
        public static final int umeng_fb_reply_right_bg = 0x7f020089;
        public static final int umeng_fb_see_list_normal = 0x7f02008a;
        public static final int umeng_fb_see_list_pressed = 0x7f02008b;
        public static final int umeng_fb_see_list_selector = 0x7f02008c;
        public static final int umeng_fb_statusbar_icon = 0x7f02008d;
        public static final int umeng_fb_submit_selector = 0x7f02008e;
        public static final int umeng_fb_tick_normal = 0x7f02008f;
        public static final int umeng_fb_tick_selected = 0x7f020090;
        public static final int umeng_fb_tick_selector = 0x7f020091;
        public static final int umeng_fb_top_banner = 0x7f020092;
        public static final int umeng_fb_user_bubble = 0x7f020093;
        public static final int umeng_fb_write_normal = 0x7f020094;
        public static final int umeng_fb_write_pressed = 0x7f020095;
        public static final int umeng_fb_write_selector = 0x7f020096;
        public static final int umeng_update_btn_check_off_focused_holo_light=2130837655;
        public static final int umeng_update_btn_check_off_holo_light=2130837656;
        public static final int umeng_update_btn_check_off_pressed_holo_light=2130837657;
        public static final int umeng_update_btn_check_on_focused_holo_light=2130837658;
        public static final int umeng_update_btn_check_on_holo_light=2130837659;
        public static final int umeng_update_btn_check_on_pressed_holo_light=2130837660;
        public static final int umeng_update_button_cancel_bg_focused=2130837661;
        public static final int umeng_update_button_cancel_bg_normal=2130837662;
        public static final int umeng_update_button_cancel_bg_selector=2130837663;
        public static final int umeng_update_button_cancel_bg_tap=2130837664;
        public static final int umeng_update_button_check_selector=2130837665;
        public static final int umeng_update_button_close_bg_selector=2130837666;
        public static final int umeng_update_button_ok_bg_focused=2130837667;
        public static final int umeng_update_button_ok_bg_normal=2130837668;
        public static final int umeng_update_button_ok_bg_selector=2130837669;
        public static final int umeng_update_button_ok_bg_tap=2130837670;
        public static final int umeng_update_close_bg_normal=2130837671;
        public static final int umeng_update_close_bg_tap=2130837672;
        public static final int umeng_update_dialog_bg=2130837673;
        public static final int umeng_update_title_bg=2130837674;
        public static final int umeng_update_wifi_disable=2130837675;
    }
    public static final class style{
  	  public static final int AppBaseTheme=2131427464;
    }
    /*
     * 颜色资源文件 
     * */
    public static final class color {
        public static final int umeng_fb_color_btn_normal=2131165205;
        public static final int umeng_fb_color_btn_pressed=2131165204;
    }

    public static final class layout {
        public static final int umeng_common_download_notification=2130903079;
        public static final int umeng_fb_activity_contact = 0x7f030028;
        public static final int umeng_fb_activity_conversation = 0x7f030029;
        public static final int umeng_fb_list_header = 0x7f03002a;
        public static final int umeng_fb_list_item = 0x7f03002b;
        public static final int umeng_fb_new_reply_alert_dialog = 0x7f03002c;
        public static final int umeng_update_dialog=2130903085;
    }
    
    public static final class string {
        public static final int umeng_common_action_cancel=2131492881;
        public static final int umeng_common_action_continue=2131492880;
        public static final int umeng_common_action_info_exist=2131492877;
        public static final int umeng_common_action_pause=2131492879;
        public static final int umeng_common_download_failed=2131492886;
        public static final int umeng_common_download_finish=2131492887;
        public static final int umeng_common_download_notification_prefix=2131492882;
        public static final int umeng_common_icon=2131492889;
        public static final int umeng_common_info_interrupt=2131492878;
        public static final int umeng_common_network_break_alert=2131492885;
        public static final int umeng_common_patch_finish=2131492888;
        public static final int umeng_common_start_download_notification=2131492883;
        public static final int umeng_common_start_patch_notification=2131492884;
        public static final int umeng_fb_back = 0x7f0c001c;
        public static final int umeng_fb_contact_info = 0x7f0c001f;
        public static final int umeng_fb_contact_info_hint = 0x7f0c001a;
        public static final int umeng_fb_contact_title = 0x7f0c001e;
        public static final int umeng_fb_contact_update_at = 0x7f0c001b;
        public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f0c0027;
        public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f0c0026;
        public static final int umeng_fb_notification_ticker_text = 0x7f0c0025;
        public static final int umeng_fb_powered_by = 0x7f0c0024;
        public static final int umeng_fb_reply_content_default = 0x7f0c0022;
        public static final int umeng_fb_reply_content_hint = 0x7f0c0020;
        public static final int umeng_fb_reply_date_default = 0x7f0c0023;
        public static final int umeng_fb_send = 0x7f0c0021;
        public static final int umeng_fb_title = 0x7f0c001d;
        public static final int UMUpdateCheck=2131492917;
        public static final int UMToast_IsUpdating=2131492915;
        public static final int UMIgnore=2131492914;
        public static final int UMNotNow=2131492913;
        public static final int UMDialog_InstallAPK=2131492916;
        public static final int UMAppUpdate=2131492912;
        public static final int UMUpdateNow=2131492911;
        public static final int UMGprsCondition=2131492910;
        public static final int UMTargetSize=2131492909; 
        public static final int UMUpdateSize=2131492908;
        public static final int UMUpdateContent=2131492907;
        public static final int UMNewVersion=2131492906;
        public static final int UMUpdateTitle=2131492905;
        public static final int UMBreak_Network=2131492904;
    }

    public static final class id {
        public static final int umeng_common_icon_view=2131099746;
        public static final int umeng_common_notification=2131099750;
        public static final int umeng_common_notification_controller=2131099747;
        public static final int umeng_common_progress_bar=2131099753;
        public static final int umeng_common_progress_text=2131099752;
        public static final int umeng_common_rich_notification_cancel=2131099749;
        public static final int umeng_common_rich_notification_continue=2131099748;
        public static final int umeng_common_title=2131099751;
        public static final int umeng_fb_back = 0x7f06006b;
        public static final int umeng_fb_contact_header = 0x7f06006a;
        public static final int umeng_fb_contact_info = 0x7f06006d;
        public static final int umeng_fb_contact_update_at = 0x7f06006e;
        public static final int umeng_fb_conversation_contact_entry = 0x7f060070;
        public static final int umeng_fb_conversation_header = 0x7f06006f;
        public static final int umeng_fb_conversation_list_wrapper = 0x7f060071;
        public static final int umeng_fb_conversation_umeng_logo = 0x7f060076;
        public static final int umeng_fb_list_reply_header = 0x7f060077;
        public static final int umeng_fb_reply_content = 0x7f060075;
        public static final int umeng_fb_reply_content_wrapper = 0x7f060073;
        public static final int umeng_fb_reply_date = 0x7f060078;
        public static final int umeng_fb_reply_list = 0x7f060072;
        public static final int umeng_fb_save = 0x7f06006c;
        public static final int umeng_fb_send = 0x7f060074;
        public static final int umeng_update_content=2131099771;
        public static final int umeng_update_id_cancel=2131099774;
        public static final int umeng_update_id_check=2131099772;
        public static final int umeng_update_id_close=2131099770;
        public static final int umeng_update_id_ignore=2131099775;
        public static final int umeng_update_id_ok=2131099773;
        public static final int umeng_update_wifi_indicator=2131099769;
    }
    
}
