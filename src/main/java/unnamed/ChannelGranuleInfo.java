/*
 * Plain record of one channel's data in one granule: coded side-information integers, the sample
 * array xr and band bookkeeping arrays, with no behaviour of its own.
 */
package unnamed;

/**
 * Channel granule data.
 */
public class ChannelGranuleInfo
{

    public int part23Length;

    public int bigValues;

    public int count1;

    public int globalGain;

    public int scalefacCompress;

    public int blockType;

    public int mixedBlock;

    public int region0Count;

    public int region1Count;

    public int preflag;

    public int scalefacScale;

    public int count1TableSelect;

    public int subblockGainFlag;

    /**
     * xr starts null, since the constructor allocates nothing.
     */
    public float[] xr;

    public int maxBand;

    public int[] tableSelect = new int[3];

    int[] subblockGain = new int[3];

    public int[] regionBounds = new int[3];

    /**
     * Each of the three window rows starts null.
     */
    public float[][] window = new float[3][];

    public int[] sfbLong = new int[3];

    /**
     * Simple constructor.
     */
    ChannelGranuleInfo()
    {
    }

}
