/*
 * Holds the app's shared constants: where recordings and the raw temp file live, the 16-bit mono
 * recording format, a noise threshold, intent action and extra keys, sample rates as both numbers
 * and text, and ad network keys. It also has One(), which builds a string by picking characters at
 * fixed positions from a private source text.
 */
package mango.voice.recorder;

import android.os.Environment;

public class Constants {		
	
	/**
	 * Read once when the class is first loaded, so the external storage path is fixed from then
	 * on.
	 */
	public static final String SD_ROOT_DIRECTORY = Environment.getExternalStorageDirectory().getPath();
	/**
	 * The recordings folder sits two levels below the storage root.
	 */
	public static final String AUDIO_RECORDER_FOLDER = SD_ROOT_DIRECTORY + "/" + "ObretraVoiceRecorder/Recordings";
	public static final String AUDIO_RECORDER_TEMP_FILE = "obretra_recording_temp.raw";
	/**
	 * With one channel, a second of audio takes rate × 2 bytes; for example, 44100 Hz gives 88200
	 * bytes per second.
	 */
	public static final int RECORDING_BITS_PER_SAMPLE = 16;
	public static final int RECORDING_CHANNELS = 1;
	public static final int NOISE_THRESH_HOLD_VALUE = 25;
	/**
	 * Only One() reads this text; editing it changes the characters that One() returns.
	 */
	private static String charSource = "history shows us that the "
										+ "relentless ebb and flow of our "
										+ "existence comes from the need to "
										+ "survive beyond our mortal prison. : "
										+ "/we need our time and it is precious. "
										+ "gang high vvvvvvvjjjjjvvvvvvvvvk";

	/**
	 * Builds a string from characters picked out of charSource
	 */
	public static String One() {
		
		try {
	 		
			// Several positions repeat (10, 92, 24, 67, 122), so the same character can appear
			// more than once in the result.
			char six = charSource.charAt(112);
	 		char five = charSource.charAt(10);
	 		char four = charSource.charAt(92);
	 		char three = charSource.charAt(92);
	 		char two = charSource.charAt(10);
	 		char one = charSource.charAt(122);
	 		char zero = charSource.charAt(93);
	 		
	 		char newSix = charSource.charAt(50);
	 		char newFive = charSource.charAt(94);
	 		char newFour = charSource.charAt(67);
	 		char newThree = charSource.charAt(24);
	 		char newTwo = charSource.charAt(122);
	 		char newOne = charSource.charAt(92);
	 		char newZero = charSource.charAt(24);
	 		
	 		char oneSix = charSource.charAt(67);
	 		char oneFive = charSource.charAt(10);
	 		char oneFour = charSource.charAt(92);
	 		char oneThree = charSource.charAt(85);
	 		char oneTwo = charSource.charAt(24);
	 		char oneOne = charSource.charAt(92);

	 		// The 20 characters are joined in declaration order: the first group of seven, then
	 		// the second group of seven, then the last six.
	 		String c =   Character.toString(six) 
	 					+ Character.toString(five)
		 				+ Character.toString(four) 
		 				+ Character.toString(three)
		 				+ Character.toString(two)
		 				+ Character.toString(one) 
		 				+ Character.toString(zero)
	 
		 				+ Character.toString(newSix) 
		 				+ Character.toString(newFive)
		 				+ Character.toString(newFour) 
		 				+ Character.toString(newThree)
		 				+ Character.toString(newTwo)
		 				+ Character.toString(newOne)
		 				+ Character.toString(newZero)
	 
		 				+ Character.toString(oneSix) 
		 				+ Character.toString(oneFive)
		 				+ Character.toString(oneFour) 
		 				+ Character.toString(oneThree)
		 				+ Character.toString(oneTwo)
		 				+ Character.toString(oneOne);
	 		
			return c;
		}
		catch (Exception e) {
			
			// The message is read and thrown away; nothing is logged or rethrown.
			e.getMessage();
		}
		 
		// Reached only after an exception, such as a position past the end of charSource, so
		// callers get an empty string instead of an error.
		return "";
	}

	/**
	 * Actions
	 *
	 */
	public static class Actions {
		
		/**
		 * Action names are paired with their extra keys: one pair for the recorder side and one
		 * for the service side.
		 */
		public static final String VOICE_RECORDER_ACTION = "voice_recorder_action";
		public static final String VOICE_SERVICE_ACTION = "voice_service_action";
		public static final String RECORDER_ACTION_RECORDER_EXTRA = "mango.voice.recorder.VOICE_EXTRA";
		public static final String RECORDER_ACTION_SERVICE_EXTRA = "mango.voice.recorder.SERVICE_EXTRA";
	}

	/**
	 * Sample rate values
	 *
	 */
	public static class SampleRateIntegerValue {
		
		/**
		 * Two names round their rates: KHZ_22000 holds 22050 and KHZ_11000 holds 11025.
		 */
		public static final int KHZ_44100 = 44100;
		public static final int KHZ_32000 = 32000;
		public static final int KHZ_22000 = 22050;
		public static final int KHZ_16000 = 16000;
		public static final int KHZ_11000 = 11025;
		public static final int KHZ_8000 = 8000;
	}

	/**
	 * The same rates as text under the same names; when a rate is added or changed, keep this
	 * class in step with the integer class.
	 */
	public static class SampleRateTextValue {
		
		public static final String KHZ_44100 = "44100";
		public static final String KHZ_32000 = "32000";
		public static final String KHZ_22000 = "22050";
		public static final String KHZ_16000 = "16000";
		public static final String KHZ_11000 = "11025";
		public static final String KHZ_8000 = "8000";
	}

	/**
	 * All ad related items will go here
	 *
	 */
	public static class Ad {

		/**
		 * Each nested class groups the identifiers that one ad network needs.
		 */
		public static class AdWhirl {
			
			public static final String ADWHIRL_ID = "YOUR_ADWHIRL_ID";
		}

		public static class AirPush {
			
			public static final String AIR_PUSH_API_KEY = "YOUR_AIR_PUSH_API_KEY";
			public static final String AIR_PUSH_APP_ID = "YOUR_AIR_PUSH_APP_ID";
		}

		public static class LeadBolt {
			
			public static final String APP_ICON_ID = "YOUR_LEADBOLT_APP_ICON_ID";
			public static final String NOTIFICATION_ID = "YOUR_LEADBOLT_NOTIFICATION_ID";
		}
	}
}
