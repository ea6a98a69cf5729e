package obretra.voice.recorder;

/**
 * Animation resource IDs. Each value is a lookup key that must match the app's compiled resources.
 */
public final class R$anim {
    public static final int fade_in_250_linear=0x7f040000;
    public static final int fade_out_250_linear=0x7f040001;
}
