package obretra.voice.recorder;

/**
 * XML resource ID. Load the content through Resources; the int is only a key.
 */
public final class R$xml {
    public static final int voice_recording_preferences=0x7f050000;
}
