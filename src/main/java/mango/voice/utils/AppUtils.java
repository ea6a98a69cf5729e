package mango.voice.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Environment;
import android.os.StatFs;

import java.util.ArrayList;

import mango.voice.data.Recordings;
import obretra.voice.recorder.R;

import unnamed.FinishClickListener;

public class AppUtils {

	private AppUtils() {
	}

	/**
	 * Shows nothing while external storage is mounted writable. Otherwise a dialog gives the reason,
	 * and its button closes the activity.
	 */
	public static void CheckSDCard(Activity activity) {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state))
			return;
		int message = R.string.sdcard_missing_message;
		if (Environment.MEDIA_SHARED.equals(state))
			message = R.string.sdcard_shared_message;
		else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
			message = R.string.sdcard_readonly_message;
		AlertDialog dialog = new AlertDialog.Builder(activity)
				.setTitle(R.string.sdcard_missing_title)
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok, null).show();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
				new FinishClickListener(activity));
	}

	/**
	 * Every saved recording, in the provider's default order, newest first.
	 */
	public static Cursor GetRecordings(Context context) {
		return context.getContentResolver().query(Recordings.CONTENT_URI, null, null, null, null);
	}

	/**
	 * False for an empty name or one holding a character a file name cannot: / \ : * ? " < > |
	 */
	public static boolean validateFileName(String name) {
		return name.length() > 0 && !name.matches(".*[/\\\\:*?\"<>|].*");
	}

	/**
	 * Encoder arguments: one switch for each flag that is true, then the WAV and the MP3 beside it.
	 * The progress display stays on unless silent is true.
	 */
	public static ArrayList<String> getCommand(String wavPath, boolean highQuality, boolean fast,
			boolean downmixToMono, boolean silent, boolean crc, boolean copyright,
			boolean notOriginal, boolean keepAllFrequencies, boolean noHistogram,
			boolean noReplayGain) {
		ArrayList<String> command = new ArrayList<String>();
		if (highQuality)
			command.add("-h");
		if (fast)
			command.add("-f");
		if (downmixToMono)
			command.add("-a");
		if (silent)
			command.add("-S");
		if (crc)
			command.add("-p");
		if (copyright)
			command.add("-c");
		if (notOriginal)
			command.add("-o");
		if (keepAllFrequencies)
			command.add("-k");
		if (noHistogram)
			command.add("--nohist");
		if (noReplayGain)
			command.add("--noreplaygain");
		command.add(wavPath);
		command.add(wavPath.replace(".wav", ".mp3"));
		return command;
	}

	/**
	 * Free space on the external storage, from StatFs.
	 */
	public static class AvailableSpaceHandler {

		public static long getExternalAvailableSpaceInKB() {
			StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
			return stat.getAvailableBlocksLong() * stat.getBlockSizeLong() / 1024;
		}

		public static long getExternalAvailableSpaceInMB() {
			return getExternalAvailableSpaceInKB() / 1024;
		}
	}
}
