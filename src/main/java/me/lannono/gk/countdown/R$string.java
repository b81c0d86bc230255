package me.lannono.gk.countdown;

/**
 * Each field is an Android resource id laid out as 0xPPTTEEEE: package byte 0x7f for the app's own
 * resources, type byte 0x0c for strings in this class, and a 16-bit entry index. The fields are
 * static final int literals, so javac copies the values into every class that reads them. Reading
 * a field therefore never loads this class. A caller compiled against older values keeps the old
 * numbers until it is rebuilt.
 */
public final class R$string {
    /**
     * Worked example: 0x7f0c0030 has entry index 0x0030, which is 48. Fields are listed by name,
     * not by index, so neighbours in this list need not be neighbours in number.
     */
    public static final int UMAppUpdate=0x7f0c0030;
    public static final int UMBreak_Network=0x7f0c0028;
    public static final int UMDialog_InstallAPK=0x7f0c0034;
    public static final int UMGprsCondition=0x7f0c002e;
    public static final int UMIgnore=0x7f0c0032;
    public static final int UMNewVersion=0x7f0c002a;
    public static final int UMNotNow=0x7f0c0031;
    public static final int UMTargetSize=0x7f0c002d;
    public static final int UMToast_IsUpdating=0x7f0c0033;
    public static final int UMUpdateCheck=0x7f0c0035;
    public static final int UMUpdateContent=0x7f0c002b;
    public static final int UMUpdateNow=0x7f0c002f;
    public static final int UMUpdateSize=0x7f0c002c;
    public static final int UMUpdateTitle=0x7f0c0029;
    public static final int abc_action_bar_home_description=0x7f0c0001;
    public static final int abc_action_bar_up_description=0x7f0c0002;
    public static final int abc_action_menu_overflow_description=0x7f0c0003;
    /**
     * Entry indexes run without gaps from 0x0000 here to 0x005f on you_are_late, one per field, 96
     * in all. They can shift whenever strings are added or removed, so they should not be stored
     * outside the running app.
     */
    public static final int abc_action_mode_done=0x7f0c0000;
    public static final int abc_activity_chooser_view_see_all=0x7f0c000a;
    public static final int abc_activitychooserview_choose_application=0x7f0c0009;
    public static final int abc_searchview_description_clear=0x7f0c0006;
    public static final int abc_searchview_description_query=0x7f0c0005;
    public static final int abc_searchview_description_search=0x7f0c0004;
    public static final int abc_searchview_description_submit=0x7f0c0007;
    public static final int abc_searchview_description_voice=0x7f0c0008;
    public static final int abc_shareactionprovider_share_with=0x7f0c000c;
    public static final int abc_shareactionprovider_share_with_application=0x7f0c000b;
    public static final int about_me_text=0x7f0c0038;
    public static final int action_about_me=0x7f0c0044;
    public static final int action_feedback=0x7f0c0043;
    public static final int action_help=0x7f0c0041;
    public static final int action_setting=0x7f0c0040;
    public static final int action_share=0x7f0c0045;
    public static final int action_tell_me=0x7f0c003f;
    public static final int action_widget_help=0x7f0c0042;
    public static final int app_name=0x7f0c0036;
    public static final int appwidget_name=0x7f0c003d;
    public static final int appwidget_name_4x3=0x7f0c003e;
    public static final int countdown_hint=0x7f0c003b;
    public static final int first_welcome_text=0x7f0c0037;
    /**
     * These three fields hold ids of strings, not the key text itself. The text has to be read
     * through Resources.getString with the id.
     */
    public static final int key_check_for_update=0x7f0c0052;
    public static final int key_schedule_year=0x7f0c0051;
    public static final int key_version=0x7f0c0053;
    public static final int owner=0x7f0c003a;
    public static final int pref_default_display_name=0x7f0c004f;
    public static final int pref_description_social_recommendations=0x7f0c004d;
    public static final int pref_header_about=0x7f0c0058;
    public static final int pref_header_data_sync=0x7f0c0054;
    public static final int pref_header_general=0x7f0c004b;
    public static final int pref_header_notifications=0x7f0c0059;
    public static final int pref_header_schedule=0x7f0c0057;
    public static final int pref_ringtone_silent=0x7f0c005c;
    public static final int pref_title_check_for_update=0x7f0c005e;
    public static final int pref_title_display_name=0x7f0c004e;
    public static final int pref_title_new_message_notifications=0x7f0c005a;
    public static final int pref_title_ringtone=0x7f0c005b;
    public static final int pref_title_schedule_year=0x7f0c0050;
    public static final int pref_title_social_recommendations=0x7f0c004c;
    public static final int pref_title_sync_frequency=0x7f0c0055;
    public static final int pref_title_system_sync_settings=0x7f0c0056;
    public static final int pref_title_version=0x7f0c005f;
    public static final int pref_title_vibrate=0x7f0c005d;
    public static final int see_all=0x7f0c0048;
    public static final int share_no_link_text=0x7f0c0047;
    public static final int share_welcome_text=0x7f0c0046;
    public static final int simple_countdown_hint=0x7f0c003c;
    public static final int title_activity_settings=0x7f0c004a;
    public static final int umeng_common_action_cancel=0x7f0c0011;
    public static final int umeng_common_action_continue=0x7f0c0010;
    public static final int umeng_common_action_info_exist=0x7f0c000d;
    public static final int umeng_common_action_pause=0x7f0c000f;
    public static final int umeng_common_download_failed=0x7f0c0016;
    public static final int umeng_common_download_finish=0x7f0c0017;
    public static final int umeng_common_download_notification_prefix=0x7f0c0012;
    public static final int umeng_common_icon=0x7f0c0019;
    public static final int umeng_common_info_interrupt=0x7f0c000e;
    public static final int umeng_common_network_break_alert=0x7f0c0015;
    public static final int umeng_common_patch_finish=0x7f0c0018;
    public static final int umeng_common_start_download_notification=0x7f0c0013;
    public static final int umeng_common_start_patch_notification=0x7f0c0014;
    public static final int umeng_fb_back=0x7f0c001c;
    public static final int umeng_fb_contact_info=0x7f0c001f;
    public static final int umeng_fb_contact_info_hint=0x7f0c001a;
    public static final int umeng_fb_contact_title=0x7f0c001e;
    public static final int umeng_fb_contact_update_at=0x7f0c001b;
    public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f0c0027;
    public static final int umeng_fb_notification_content_formatter_single_msg=0x7f0c0026;
    public static final int umeng_fb_notification_ticker_text=0x7f0c0025;
    public static final int umeng_fb_powered_by=0x7f0c0024;
    public static final int umeng_fb_reply_content_default=0x7f0c0022;
    public static final int umeng_fb_reply_content_hint=0x7f0c0020;
    public static final int umeng_fb_reply_date_default=0x7f0c0023;
    public static final int umeng_fb_send=0x7f0c0021;
    public static final int umeng_fb_title=0x7f0c001d;
    public static final int welcome_texts=0x7f0c0039;
    public static final int you_are_late=0x7f0c0049;
}
