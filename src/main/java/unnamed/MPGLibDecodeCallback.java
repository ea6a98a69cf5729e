/*
 * Adapts the library's standard decode routine to DecodeCallback. All arguments go straight to
 * lib.decoder.decode, and its return value comes back unchanged.
 */
package unnamed;

import mango.voice.mp3.mpg.MPGLib;
import mango.voice.mp3.mpg.MPGLib.mpstr_tag;

public class MPGLibDecodeCallback implements DecodeCallback
{
	public MPGLibDecodeCallback(final MPGLib lib)
	{
		this.lib = lib;
	}

	@Override
	public int decode(final mpstr_tag mp, final byte[] inmemory, final int inmemsize, final int outmemsize,
			final float[] outmemory, final int done, final DecodeResult result)
	{
		return lib.decoder.decode(mp, inmemory, inmemsize, outmemsize, outmemory, done, result);
	}

	final MPGLib lib;
}
