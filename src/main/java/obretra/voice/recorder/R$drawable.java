package obretra.voice.recorder;

/**
 * Drawable resource IDs for image and background setters. The int is a key into the app's
 * resources, not image data, and a hand-changed value loads a different drawable or none.
 */
public final class R$drawable {
    public static final int background_tile=0x7f020000;
    public static final int background_tint=0x7f020001;
    public static final int bitmap_background=0x7f020002;
    public static final int btn_cancel=0x7f020003;
    public static final int btn_pause=0x7f020004;
    public static final int btn_player_pause=0x7f020005;
    public static final int btn_player_play=0x7f020006;
    /**
     * btn_rec and btn_rec_active are separate drawables with distinct IDs.
     */
    public static final int btn_rec=0x7f020007;
    public static final int btn_rec_active=0x7f020008;
    public static final int btn_records_list=0x7f020009;
    public static final int btn_stop_rec=0x7f02000a;
    public static final int button=0x7f02000b;
    public static final int button_pressed=0x7f02000c;
    public static final int context_menu=0x7f02000d;
    public static final int disk=0x7f02000e;
    /**
     * dissk and disk are separate entries with distinct IDs.
     */
    public static final int dissk=0x7f02000f;
    public static final int file_mp3=0x7f020010;
    public static final int file_wav=0x7f020011;
    public static final int folder_closed=0x7f020012;
    public static final int folder_open=0x7f020013;
    public static final int ic_launcher=0x7f020014;
    public static final int ic_menu_close=0x7f020015;
    public static final int ic_menu_help=0x7f020016;
    public static final int ic_menu_info=0x7f020017;
    public static final int ic_menu_preferences=0x7f020018;
    public static final int ic_stat_notify=0x7f020019;
    public static final int idle_image=0x7f02001a;
    public static final int layer_list_play_progress_horizontal=0x7f02001b;
    public static final int layer_list_window_background=0x7f02001c;
    public static final int rec_image=0x7f02001d;
    public static final int selector_recording_button=0x7f02001e;
    public static final int shape_transparent_rounded_box=0x7f02001f;
    public static final int storage=0x7f020020;
    public static final int obretra_splash=0x7f020021;
}
