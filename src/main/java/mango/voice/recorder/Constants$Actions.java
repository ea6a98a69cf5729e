package mango.voice.recorder;

/**
 * Actions
 *
 */
public class Constants$Actions {
		
		/**
		 * Intent action names; senders and receivers must use the same literal.
		 */
		public static final String VOICE_RECORDER_ACTION = "voice_recorder_action";
		public static final String VOICE_SERVICE_ACTION = "voice_service_action";
		/**
		 * Extra keys are package-qualified so they cannot clash with other apps' extras.
		 */
		public static final String RECORDER_ACTION_RECORDER_EXTRA = "mango.voice.recorder.VOICE_EXTRA";
		public static final String RECORDER_ACTION_SERVICE_EXTRA = "mango.voice.recorder.SERVICE_EXTRA";
	}
