/*
 * Stand-in for the bundled LAME encoder's MP3 decoder library, with the members the decoder
 * adapters in the app name. It decodes nothing: the app only encodes, through jump3r.
 */
package mango.voice.mp3.mpg;

import unnamed.DecodeResult;

public class MPGLib {

	public static class mpstr_tag {
	}

	public static class Decoder {

		public int decode(mpstr_tag mp, byte[] in, int inSize, int outSize, float[] out, int done,
				DecodeResult result) {
			throw new UnsupportedOperationException("decoding is not part of this stand-in");
		}

		public int decodeAlternate(mpstr_tag mp, byte[] in, int inSize, int outSize, float[] out,
				int done, DecodeResult result) {
			throw new UnsupportedOperationException("decoding is not part of this stand-in");
		}
	}

	public Decoder decoder = new Decoder();
}
