/*
 * Abstracts one MPEG audio decode step so callers can switch between decoder entry points.
 */
package unnamed;

import mango.voice.mp3.mpg.MPGLib.mpstr_tag;

public interface DecodeCallback
{
	int decode(mpstr_tag mp, byte[] inmemory, int inmemsize, int outmemsize,
			float[] outmemory, int done, DecodeResult result);
}
