package mango.voice.recorder;

public class Constants$Ad$AirPush {
			
			/**
			 * Compile-time constants, inlined into callers; changing them needs callers rebuilt.
			 */
			public static final String AIR_PUSH_API_KEY = "YOUR_AIR_PUSH_API_KEY";
			public static final String AIR_PUSH_APP_ID = "YOUR_AIR_PUSH_APP_ID";
		}
