package unnamed;

/**
 * table tuple.
 */
public class ScalefactorBandTables
{

    /**
     * long block band widths table.
     */
    public short[] longWidths = new short[23];

    /**
     * long block edges table.
     */
    public short[] longEdges = new short[22];

    /**
     * short window band widths table.
     */
    public short[] shortWidths = new short[14];

    /**
     * short window band edges table.
     */
    public short[] shortEdges = new short[13];

    /**
     * Default constructor.
     *
     * @param longWidths  long block band widths table.
     * @param longEdges   long block band edges table.
     * @param shortWidths short window band widths table.
     * @param shortEdges  short window band edges table.
     */
    public ScalefactorBandTables(
            final short[] longWidths,
            final short[] longEdges,
            final short[] shortWidths,
            final short[] shortEdges)
    {
        // The arrays are stored by reference and replace the default-sized ones. Caller changes
        // show through, and their lengths are not checked.
        this.longWidths = longWidths;
        this.longEdges = longEdges;
        this.shortWidths = shortWidths;
        this.shortEdges = shortEdges;
    }

}
