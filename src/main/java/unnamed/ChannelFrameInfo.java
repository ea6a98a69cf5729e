package unnamed;

/**
 * Channel frame information.
 */
public class ChannelFrameInfo
{
    /**
     * main data bits.
     */
    public int mainDataBits;

    /**
     * bit reservoir status.
     */
    public int reservoirBits;

    /**
     * granules.
     */
    public GranuleInfo[] granules = new GranuleInfo[2];

    /**
     * Simple constructor.
     */
    public ChannelFrameInfo()
    {
        // Both granules are created up front, so granules[0] and [1] are never null after
        // construction.
        granules[0] = new GranuleInfo();
        granules[1] = new GranuleInfo();
    }

}
