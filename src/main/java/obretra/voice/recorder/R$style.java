package obretra.voice.recorder;

/**
 * Style and theme IDs. A hand-changed value applies a different style or none.
 */
public final class R$style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        public static final int transparent_dialog=0x7f0a0002;
    }
