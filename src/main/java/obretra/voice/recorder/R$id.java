package obretra.voice.recorder;

/**
 * View and menu item IDs for findViewById and menu callbacks. Values are not in name order, so
 * code must not assume neighbouring names have neighbouring values or test IDs by range.
 */
public final class R$id {
    public static final int RecorderPanel=0x7f08002a;
    /**
     * about_author_label and the other about_* names also exist in R$string with different values.
     * A string ID passed to findViewById finds no view.
     */
    public static final int about_author_label=0x7f08000d;
    public static final int about_author_value=0x7f08000e;
    public static final int about_email_label=0x7f08000f;
    public static final int about_email_value=0x7f080010;
    public static final int about_icon=0x7f08000b;
    public static final int about_version_code=0x7f08000c;
    public static final int about_version_label=0x7f08000a;
    public static final int alert_sd_card_container=0x7f080008;
    public static final int circle_container=0x7f080021;
    public static final int dialog_about_root_container=0x7f080009;
    public static final int dialog_cancel=0x7f080002;
    public static final int dialog_edit=0x7f080000;
    public static final int dialog_feedback_root_container=0x7f080012;
    public static final int dialog_ok=0x7f080001;
    public static final int dialog_text=0x7f080004;
    public static final int dialog_title=0x7f080003;
    public static final int dont_show_dialog_checkbox=0x7f080014;
    public static final int feed_back_text=0x7f080013;
    public static final int header_icon=0x7f080015;
    public static final int header_status_text=0x7f080016;
    public static final int idle_img=0x7f080022;
    /**
     * This view ID differs from R$layout.layout_recorder (0x7f03000b). Passing one where the other
     * is expected finds no match.
     */
    public static final int layout_recorder=0x7f08001f;
    public static final int legal_text=0x7f080011;
    public static final int location_avail=0x7f080017;
    public static final int location_dir_icon=0x7f08003a;
    public static final int location_dir_name=0x7f08003b;
    public static final int location_header=0x7f080018;
    public static final int location_set=0x7f08003d;
    public static final int locations_control_container=0x7f08003c;
    /**
     * menu_* and record_context_* values identify menu items. Compare them with the selected
     * item's ID, and keep them unique so the choices stay distinct.
     */
    public static final int menu_about=0x7f080046;
    public static final int menu_apps=0x7f080043;
    public static final int menu_feedback=0x7f080045;
    public static final int menu_rate=0x7f080042;
    public static final int menu_settings=0x7f080044;
    public static final int mic_adj_agc=0x7f080019;
    public static final int mic_adj_bar=0x7f08001d;
    public static final int mic_adj_calibrate_button=0x7f08001c;
    public static final int mic_adj_calibration_box=0x7f08001a;
    public static final int mic_adj_gain_factor=0x7f08001b;
    public static final int mic_adj_test_button=0x7f08001e;
    public static final int mp3_converter_alert_container=0x7f080005;
    public static final int mp3_converter_progress=0x7f080007;
    public static final int mp3_converter_title=0x7f080006;
    public static final int notification_recording_container=0x7f08003e;
    public static final int notification_recording_icon=0x7f08003f;
    public static final int notification_recording_text=0x7f080041;
    public static final int notification_recording_title=0x7f080040;
    public static final int play_ad_banner=0x7f08002b;
    public static final int play_context_btn=0x7f080031;
    public static final int play_playtime=0x7f08002f;
    public static final int play_seekbar=0x7f080030;
    public static final int play_seekbar_container=0x7f08002d;
    public static final int record_context_delete=0x7f08004e;
    public static final int record_context_encode_mp3=0x7f08004c;
    public static final int record_context_rename=0x7f08004d;
    public static final int record_context_setAs_alarm=0x7f08004b;
    public static final int record_context_setAs_notification=0x7f08004a;
    public static final int record_context_setAs_ringtone=0x7f080049;
    public static final int record_context_set_as=0x7f080048;
    public static final int record_context_share=0x7f080047;
    public static final int record_file_size=0x7f080035;
    public static final int record_icon=0x7f080032;
    public static final int record_length=0x7f080034;
    public static final int record_seekbar=0x7f080036;
    public static final int record_time_stamp=0x7f08002e;
    public static final int record_title=0x7f080033;
    public static final int recorder_ad_view=0x7f080029;
    public static final int recstats_time_text=0x7f080027;
    public static final int rec_ad_banner=0x7f080028;
    public static final int rec_header=0x7f080020;
    public static final int rectime_text=0x7f080024;
    public static final int root_folder_title=0x7f080038;
    public static final int sd_card_dir_delete=0x7f080050;
    public static final int sd_card_new_dir=0x7f08004f;
    public static final int skip_silence_checkbox=0x7f080026;
    public static final int spectrum=0x7f080025;
    public static final int status_img=0x7f080023;
    public static final int storage_available=0x7f080039;
    public static final int storage_icon=0x7f080037;
    public static final int obretra=0x7f08002c;
}
