/*
 * Stand-in for the bundled LAME encoder's decoder interface, with the members the frame decoders
 * in the app name. It decodes nothing: the app only encodes, through jump3r.
 */
package mango.voice.mp3.mpg;

import mango.voice.mp3.mpg.MPGLib.mpstr_tag;

import unnamed.DecodeResult;

public class Interface {

	public static class Decoder {

		public int decodeFrame(mpstr_tag mp, float[] in, int offset, float[] out, DecodeResult pnt) {
			throw new UnsupportedOperationException("decoding is not part of this stand-in");
		}

		public int decodeFrameAt(mpstr_tag mp, float[] in, int offset, int length, float[] out,
				DecodeResult pnt) {
			throw new UnsupportedOperationException("decoding is not part of this stand-in");
		}

		public int decodeFrameSilently(mpstr_tag mp, float[] in, int offset, float[] out,
				DecodeResult pnt) {
			throw new UnsupportedOperationException("decoding is not part of this stand-in");
		}

		public int decodeFrameAtSilently(mpstr_tag mp, float[] in, int offset, int length,
				float[] out, DecodeResult pnt) {
			throw new UnsupportedOperationException("decoding is not part of this stand-in");
		}
	}

	public Decoder decode = new Decoder();
}
