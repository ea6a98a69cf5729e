package mango.voice.recorder;

public class Constants$Ad$AdWhirl {
			
			/**
			 * Compile-time constant, inlined into callers; changing it needs them rebuilt.
			 */
			public static final String ADWHIRL_ID = "YOUR_ADWHIRL_ID";
		}
