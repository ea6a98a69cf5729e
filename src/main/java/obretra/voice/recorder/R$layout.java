package obretra.voice.recorder;

/**
 * Layout resource IDs for inflation or setContentView. layout_recorder here is a different value
 * from the view ID of the same name in R$id.
 */
public final class R$layout {
    public static final int alert_confirm=0x7f030000;
    public static final int alert_mp3_converter=0x7f030001;
    public static final int alert_sd_card=0x7f030002;
    public static final int dialog_about=0x7f030003;
    public static final int dialog_add_directory=0x7f030004;
    public static final int dialog_feedback=0x7f030005;
    public static final int dialog_save_recording=0x7f030006;
    public static final int dialog_stop_recording=0x7f030007;
    public static final int header=0x7f030008;
    public static final int layout_available_space=0x7f030009;
    public static final int layout_mic_calibration=0x7f03000a;
    public static final int layout_recorder=0x7f03000b;
    public static final int layout_recordings=0x7f03000c;
    public static final int layout_sd_card=0x7f03000d;
    public static final int layout_splash=0x7f03000e;
    public static final int player_seekbar=0x7f03000f;
    public static final int row_record=0x7f030010;
    public static final int row_sd_card_available_space=0x7f030011;
    public static final int row_sd_card_location=0x7f030012;
    public static final int status_bar_recording=0x7f030013;
}
