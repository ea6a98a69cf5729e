package obretra.voice.recorder;

/**
 * Array resource IDs, not the arrays themselves; read the entries through Resources.
 */
public final class R$array {
    public static final int skip_silence_mode=0x7f060000;
    public static final int skip_silence_mode_values=0x7f060001;
    public static final int sample_rate=0x7f060002;
    public static final int sample_rate_values=0x7f060003;
}
