package obretra.voice.recorder;

/**
 * Color resource IDs. These ints are lookup keys, not color values.
 */
public final class R$color {
    public static final int gray=0x7f070000;
    public static final int transparent=0x7f070001;
    public static final int black=0x7f070002;
    public static final int white=0x7f070003;
}
