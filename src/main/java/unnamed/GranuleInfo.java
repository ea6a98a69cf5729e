package unnamed;

/**
 * Granule information.
 */
public class GranuleInfo
{

	/**
	 * Channel granule data.
	 */
	public ChannelGranuleInfo[] channels = new ChannelGranuleInfo[2];

	/**
	 * Simple constructor.
	 */
	public GranuleInfo()
	{
		// Both channel slots are filled eagerly, so index 0 and 1 are never null.
		channels[0] = new ChannelGranuleInfo();
		channels[1] = new ChannelGranuleInfo();
	}
}
