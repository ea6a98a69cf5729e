/*
 * Stand-in for the bundled LAME encoder's VBR quantizer, with the members the scalefactor
 * quantizers in the app name. It quantizes nothing: jump3r's encoder does that work.
 */
package mango.voice.mp3;

public class VBRQuantize {

	public static int[] max_range_long = new int[39];
	public static int[] max_range_long_lsf_pretab = new int[39];
	public static int[] max_range_short = new int[39];

	public Tables tables = new Tables();

	public static class Tables {

		public int[] pretab = new int[39];
	}

	public static class algo_t {

		public GrInfo codInfo;
		public LameInternalFlags flags;
		public int minGain;
		public int[] subblockMinGain;
	}

	public void set_scalefacs(GrInfo codInfo, int[] maxValue, int[] gain, int[] maxRange) {
		throw new UnsupportedOperationException("quantizing is jump3r's");
	}

	public void set_subblock_gain(GrInfo codInfo, int[] minGain, int[] gain) {
		throw new UnsupportedOperationException("quantizing is jump3r's");
	}

	public boolean checkScalefactor(GrInfo codInfo, int[] maxValue) {
		throw new UnsupportedOperationException("quantizing is jump3r's");
	}
}
