package unnamed;

/**
 * ID3 tag mode.
 */
public enum Id3TagMode
{
    /**
     * ID3TAG_MODE_DEFAULT is declared first, so its ordinal is 0.
     */
    ID3TAG_MODE_DEFAULT,
    ID3TAG_MODE_V1_ONLY,
    ID3TAG_MODE_V2_ONLY;
}
