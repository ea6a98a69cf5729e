package mango.voice.recorder;

/**
 * Sample rate values
 *
 */
public class Constants$SampleRateIntegerValue {
		
		public static final int KHZ_44100 = 44100;
		public static final int KHZ_32000 = 32000;
		/**
		 * Names do not match every value: KHZ_22000 is 22050 and KHZ_11000 is 11025.
		 */
		public static final int KHZ_22000 = 22050;
		public static final int KHZ_16000 = 16000;
		public static final int KHZ_11000 = 11025;
		public static final int KHZ_8000 = 8000;
	}
