package mango.voice.recorder;

/**
 * Each string must equal the matching SampleRateIntegerValue, including 22050 and 11025.
 */
public class Constants$SampleRateTextValue {
		
		public static final String KHZ_44100 = "44100";
		public static final String KHZ_32000 = "32000";
		public static final String KHZ_22000 = "22050";
		public static final String KHZ_16000 = "16000";
		public static final String KHZ_11000 = "11025";
		public static final String KHZ_8000 = "8000";
	}
