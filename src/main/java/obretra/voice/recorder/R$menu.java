package obretra.voice.recorder;

/**
 * Menu resource IDs to inflate. The IDs of the items inside these menus are in R$id.
 */
public final class R$menu {
        public static final int recorder_menu=0x7f0b0000;
        public static final int recording_context_menu=0x7f0b0001;
        public static final int sd_card_context_menu=0x7f0b0002;
    }
