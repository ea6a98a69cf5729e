package mango.voice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import mango.voice.activities.RecorderActivity;
import mango.voice.activities.SplashActivity;
import mango.voice.data.DBOpenHelper;
import mango.voice.recorder.Constants;
import mango.voice.recorder.Recording;
import mango.voice.services.RecorderService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The host's part that a phone does and Robolectric leaves to its caller: mounted storage with
 * free space, RecorderService built and handed each started intent, its binder served to
 * bindService.
 */
public class AppHost {
	public final Application app = RuntimeEnvironment.getApplication();
	public final RecorderService service;
	public final MediaStore mediaStore = new MediaStore();
	private int startId;

	public AppHost() throws Exception {
		// Constants reads the storage root once per class loader: every test keeps to that root.
		File root = new File(Constants.SD_ROOT_DIRECTORY);
		delete(root);
		root.mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(root.toPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		setFreeKilobytes(1000000);
		ShadowContentResolver.registerProviderInternal("media", mediaStore);
		// The database helper is a singleton that would outlive this test's application.
		Field instance = DBOpenHelper.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		service = Robolectric.buildService(RecorderService.class).create().get();
		Intent action = new Intent("voice_service_action");
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(action,
				new ComponentName(app, RecorderService.class), service.onBind(action));
	}

	/**
	 * The microphone: every read fills its buffer with the supplier's value at that moment.
	 */
	public static void microphone(IntSupplier value) {
		ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
				Arrays.fill(data, offset, offset + size, (short) value.getAsInt());
				return size;
			}
		});
	}

	/**
	 * Stops the main screen's recording, if any, and waits until its capture thread lets go of the
	 * microphone.
	 */
	public void stopRecording(RecorderActivity main) throws InterruptedException {
		Recording recording = RecorderActivity.getRecording(main);
		if (recording != null)
			recording.Stop();
		await(() -> recording == null || Recording.getAudioRecord(recording) == null);
	}

	public void setFreeKilobytes(int kilobytes) {
		ShadowStatFs.registerStats(Constants.SD_ROOT_DIRECTORY, kilobytes / 4, kilobytes / 4,
				kilobytes / 4);
	}

	/**
	 * Hands every started intent to the service, then runs the main looper, until no intent is
	 * left: a phone starts the service before it connects a client bound after starting it.
	 */
	public void pump() {
		do {
			Intent intent;
			while ((intent = shadowOf(app).getNextStartedService()) != null)
				if (!ImplicitServiceIntents.BOUND.remove(intent))
					service.onStartCommand(intent, 0, ++startId);
			shadowOf(Looper.getMainLooper()).idle();
		} while (shadowOf(app).peekNextStartedService() != null);
	}

	/**
	 * Pumps until the condition holds, for work that the app does on its own threads.
	 */
	public void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
			pump();
		}
		if (!condition.getAsBoolean())
			throw new AssertionError("timed out");
	}

	/**
	 * Launches the app as the launcher does: the splash, then the main screen that it opens.
	 */
	public RecorderActivity launch() throws InterruptedException {
		Robolectric.buildActivity(SplashActivity.class).setup();
		await(() -> shadowOf(app).peekNextStartedActivity() != null);
		RecorderActivity main = Robolectric.buildActivity(RecorderActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		pump();
		return main;
	}

	/**
	 * The media store of the phones the app targets, which take a file's path and any audio type:
	 * it keeps each inserted row and answers its uri, or answers null while it refuses rows.
	 */
	public static class MediaStore extends ContentProvider {
		public final List<ContentValues> rows = new ArrayList<ContentValues>();
		public boolean refuse;

		public boolean onCreate() {
			return true;
		}

		public Uri insert(Uri uri, ContentValues values) {
			if (refuse)
				return null;
			rows.add(values);
			return ContentUris.withAppendedId(uri, rows.size());
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		public String getType(Uri uri) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	public static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				delete(child);
		file.delete();
	}
}
