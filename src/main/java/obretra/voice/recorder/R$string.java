package obretra.voice.recorder;

/**
 * String resource IDs. Read the text through getString or a similar call, since the int is only a
 * key. Values do not follow name order.
 */
public final class R$string {
    /**
     * These about_* string IDs share names with entries in R$id, but the values differ and are not
     * interchangeable.
     */
    public static final int about_author_label=0x7f090029;
    public static final int about_author_value=0x7f09002a;
    public static final int about_email_label=0x7f09002b;
    public static final int about_email_value=0x7f09002c;
    public static final int about_eula=0x7f09002d;
    public static final int about_icon_description=0x7f09002e;
    /**
     * alert_no (0x7f090028) sits above alert_yes (0x7f090027), so no ordering of yes and no can be
     * taken from the numbers.
     */
    public static final int alert_no=0x7f090028;
    public static final int alert_yes=0x7f090027;
    public static final int app_name=0x7f090000;
    public static final int app_version_label=0x7f090002;
    public static final int app_version_name=0x7f090001;
    public static final int context_menu_about=0x7f09005a;
    public static final int context_menu_add_directory=0x7f09004c;
    public static final int context_menu_alarm=0x7f090051;
    public static final int context_menu_delete=0x7f090055;
    public static final int context_menu_delete_directory=0x7f09004d;
    public static final int context_menu_encode_to_mp3=0x7f090053;
    public static final int context_menu_feedback=0x7f090059;
    public static final int context_menu_notification=0x7f090052;
    public static final int context_menu_other_apps=0x7f090057;
    public static final int context_menu_rate=0x7f090056;
    public static final int context_menu_rename=0x7f090054;
    public static final int context_menu_ringtone=0x7f090050;
    public static final int context_menu_set_as=0x7f09004f;
    public static final int context_menu_settings=0x7f090058;
    public static final int context_menu_share=0x7f09004e;
    public static final int dialog_add_directory_title=0x7f090047;
    public static final int dialog_allow_ads_text=0x7f09004b;
    public static final int dialog_allow_ads_title=0x7f09004a;
    public static final int dialog_rate_text=0x7f090049;
    public static final int dialog_rate_title=0x7f090048;
    public static final int dialog_save_recording_title=0x7f090042;
    public static final int dialog_stop_recording_checkbox_title=0x7f090046;
    public static final int dialog_stop_recording_text=0x7f090045;
    public static final int dialog_stop_recording_title=0x7f090044;
    public static final int dialog_update_recording_title=0x7f090043;
    public static final int directory_cant_be_deleted=0x7f09005f;
    public static final int directory_deleted_text=0x7f090061;
    public static final int directory_deleted_title=0x7f090060;
    public static final int directory_recording_time=0x7f09005c;
    public static final int directory_set_location_title=0x7f09005e;
    public static final int directory_set_title=0x7f09005d;
    public static final int directory_space_available=0x7f09005b;
    public static final int feed_back_cancel_button_title=0x7f090031;
    public static final int feed_back_send_button_title=0x7f090030;
    public static final int feed_back_title=0x7f09002f;
    public static final int hrs_title=0x7f090067;
    public static final int minute_title=0x7f090066;
    public static final int pref_cancel_confirmation_title=0x7f09003a;
    public static final int pref_datetime_filename_summary=0x7f090038;
    public static final int pref_datetime_filename_title=0x7f090037;
    public static final int pref_dialogs_confirmations_title=0x7f090039;
    public static final int pref_high_data_usage_summary=0x7f09003c;
    public static final int pref_high_data_usage_title=0x7f09003b;
    public static final int pref_keep_screen_on_summary=0x7f09003f;
    public static final int pref_keep_screen_on_title=0x7f09003e;
    public static final int pref_location_recordings_title=0x7f090036;
    public static final int pref_microphone_adjustment_title=0x7f09003d;
    public static final int pref_sample_rate_summary=0x7f090035;
    public static final int pref_sample_rate_title=0x7f090034;
    public static final int pref_show_notification_summary=0x7f090041;
    public static final int pref_show_notification_title=0x7f090040;
    public static final int pref_silence_mode_summary=0x7f090033;
    public static final int pref_silence_mode_title=0x7f090032;
    public static final int recorder_cancel_action=0x7f090011;
    public static final int recorder_pause_action=0x7f09000e;
    public static final int recorder_recordings_title=0x7f090012;
    public static final int recorder_resume_action=0x7f09000f;
    public static final int recorder_save_action=0x7f090010;
    public static final int recorder_skip_silence_action=0x7f09000c;
    public static final int recorder_start_action=0x7f09000d;
    public static final int recorder_status_error=0x7f09000b;
    public static final int recorder_status_paused=0x7f090009;
    public static final int recorder_status_recording=0x7f090008;
    public static final int recorder_status_skipping=0x7f090007;
    public static final int recorder_status_warming=0x7f09000a;
    public static final int recording_convert_to_mp3_title=0x7f090021;
    public static final int recording_converting_to_mp3_text=0x7f090023;
    public static final int recording_converting_to_mp3_title=0x7f090022;
    public static final int recording_delete_success_text=0x7f090018;
    public static final int recording_delete_text=0x7f090016;
    public static final int recording_delete_title=0x7f090015;
    public static final int recording_delete_unable_text=0x7f090017;
    public static final int recording_error_device_text=0x7f090025;
    public static final int recording_error_sample_rate_text=0x7f090026;
    public static final int recording_file_title_already_exists=0x7f090013;
    public static final int recording_file_title_invalid_character=0x7f090014;
    public static final int recording_notification_text=0x7f090024;
    public static final int recording_set_as_alarm=0x7f09001f;
    public static final int recording_set_as_notification=0x7f090020;
    public static final int recording_set_as_ringtone=0x7f09001e;
    public static final int recording_share_high_data_warning_text=0x7f09001c;
    public static final int recording_share_high_data_warning_title=0x7f09001b;
    public static final int recording_share_send_title=0x7f09001d;
    public static final int recording_today_title=0x7f09001a;
    public static final int recording_yesterday_title=0x7f090019;
    public static final int recordings_cant_be_moved=0x7f090062;
    public static final int recordings_empty=0x7f090065;
    public static final int recordings_move_text=0x7f090064;
    public static final int recordings_move_title=0x7f090063;
    public static final int sdcard_missing_message=0x7f090004;
    public static final int sdcard_missing_title=0x7f090003;
    public static final int sdcard_readonly_message=0x7f090006;
    public static final int sdcard_shared_message=0x7f090005;
}
