package mango.voice.recorder;

public class Constants$Ad$LeadBolt {
			
			/**
			 * Compile-time constants, inlined into callers; changing them needs callers rebuilt.
			 */
			public static final String APP_ICON_ID = "YOUR_LEADBOLT_APP_ICON_ID";
			public static final String NOTIFICATION_ID = "YOUR_LEADBOLT_NOTIFICATION_ID";
		}
