package unnamed;

/**
 * Text encoding types.
 */
public enum Id3TextEncoding
{
    /**
     * TENC_RAW is declared first, so its ordinal is 0.
     */
    TENC_RAW,
    TENC_LATIN1,
    TENC_UCS2;
}
