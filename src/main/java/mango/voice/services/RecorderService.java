/*
 * Runs one Recording at a time in the background, driven by an integer command in each start
 * intent: start, pause, resume, cancel, save, update, noise threshold and insert. Saving, updating
 * and inserting are handed to helper threads built with this service, which read its private
 * fields through the static accessors and call buildContentValues and renameRecording the same
 * way. Binding with the action "voice_service_action" returns a RecorderServiceBinder wrapping
 * this service. The pause, resume and cancel commands use the recording field, so they expect a
 * start command to have set it first.
 */
package mango.voice.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mango.voice.R;
import mango.voice.activities.RecorderActivity;
import mango.voice.activities.RecordingsListActivity;
import mango.voice.recorder.Constants;
import mango.voice.recorder.RecorderApi;
import mango.voice.recorder.RecorderContainer;
import mango.voice.recorder.RecorderListener;
import mango.voice.recorder.Recording;

import unnamed.RecorderServiceBinder;
import unnamed.RecordingFinalizer;
import unnamed.RecordingPathSaver;
import unnamed.RecordingInserter;

public class RecorderService extends Service {
	
	// actions used between ui(activities) and background service
	
	public static final int SERVICE_INIT = -1;
	/**
	 * Command codes are sent as the int extra "mango.voice.recorder.SERVICE_EXTRA"; an intent
	 * without that extra is treated as SERVICE_CANCEL.
	 */
	public static final int SERVICE_START = 0;
	public static final int SERVICE_PAUSE = 1;
	public static final int SERVICE_CANCEL = 2;
	public static final int SERVICE_SAVE = 3;
	public static final int SERVICE_RESUME = 4;
	public static final int SERVICE_UPDATE = 5;
	public static final int SERVICE_NOISE_THRESH_HOLD = 6;
	public static final int SERVICE_ADD_RECORDING = 7;
	
	public SharedPreferences app_preferences;
	/**
	 * One fixed notification id is shared by NotifyRecording and CancelNotification, so each new
	 * notification replaces the previous one.
	 */
	public static int RECORDING_NOTIFICATION = 1;
	public SharedPreferences.Editor editor;

	private NotificationManager notificationManager;
	/**
	 * Exposed through getLock for code outside this class to synchronize on; nothing in this class
	 * locks it.
	 */
	private final Object lock = new Object();
	private RecorderContainer container = new RecorderContainer();
	private List<RecorderListener> listeners = new ArrayList<RecorderListener>();
	
	private RecorderApi.Stub binder = new RecorderServiceBinder(this);
	private Recording recording;
	private String recordingTitle;
	
	/**
	 * These static accessors give the helper threads read access to private state without widening
	 * field visibility.
	 */
	public static Object getLock(RecorderService service) {
		return service.lock;
	}
	
	public static RecorderContainer getContainer(RecorderService service) {
		return service.container;
	}
	
	public static List<RecorderListener> getListeners(RecorderService service) {
		return service.listeners;
	}
	
	public static Recording getRecording(RecorderService service) {
		return service.recording;
	}
	
	public static String getRecordingTitle(RecorderService service) {
		return service.recordingTitle;
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		// Any other bind action gets null, so the client receives no binder.
		if ("voice_service_action".equals(intent.getAction()))
			return binder;
		return null;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		app_preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = app_preferences.edit();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Bundle extras;
		int extra;
		if (intent != null) {
			// Intents restarted by START_STICKY come in null and are skipped by the check above.
			extra = intent.getIntExtra("mango.voice.recorder.SERVICE_EXTRA", SERVICE_CANCEL);
			extras = intent.getExtras();
			switch (extra) {
			case SERVICE_START:
					try {
						// The sample rate is stored as a string preference, so it is parsed here,
						// defaulting to 8000.
						recording = new Recording(this, 
								Integer.parseInt(app_preferences.getString("sample_rate","8000")));
						// listeners
						if (listeners.size() > 0)
							recording.SetRecorderListener(listeners.get(0));
						// The new recording goes into the binder's container before recording
						// begins, and only the first registered listener is attached to it.
						binder.GetContainer().Set(recording);
						recording.Start();
						NotifyRecording();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				break;
			case SERVICE_PAUSE:
				recording.Pause();
				break;
			case SERVICE_CANCEL:
				recording.Stop();
				CancelNotification();
				break;
			case SERVICE_SAVE:
				CancelNotification();
				// The notification is cancelled even when the title is null, but without a title
				// no finalizer thread runs.
				recordingTitle = (String) extras.get("record_title");
				// append the current date and time to the title
				if (recordingTitle != null && app_preferences.getBoolean("file_datetime_naming",false)) {
					
					// With date naming enabled, a title "memo" becomes "memo_" followed by the
					// current time formatted with the third pattern in date_formats.
					SimpleDateFormat sdf = new SimpleDateFormat(RecordingsListActivity.date_formats[2],
							Locale.UK);
					Date date = new Date();
					recordingTitle += "_"+sdf.format(date);
				}
				if (recordingTitle != null)
					new RecordingFinalizer(this).start();
				break;
			case SERVICE_RESUME:
				recording.Resume();
				break;
			case SERVICE_UPDATE:
				Recording recording1 = (Recording) extras.get("recording");
				// Update reads the key "recording_title", not the "record_title" key used by save.
				recordingTitle = (String) extras.get("recording_title");
				if (recording1 != null) {
					// The Recording taken from the bundle is given this service as its context
					// before the path saver thread uses it.
					recording1.SetContext(this);
					new RecordingPathSaver(this, recording1).start();
				}
				break;
			case SERVICE_NOISE_THRESH_HOLD:
				if (recording != null){
					int value = extras.getInt("noise_thresh_hold");
					// The threshold is ignored until a start command has created a recording.
					recording.ApplyNoiseThreshold(value);
				}
				break;
			case SERVICE_ADD_RECORDING:
				Recording rec = (Recording) extras.get("recording");
				new RecordingInserter(this,rec).start();
				break;
			}
		}
		return START_STICKY;
	}
	
	/**
	 * Static bridge so helper threads can reach the private builder below.
	 */
	public static ContentValues buildContentValues(RecorderService service, Recording rec, boolean update) {
		return service.buildContentValues(rec, update);
	}
	
	private ContentValues buildContentValues(Recording rec,boolean update) {
		ContentValues recordValues = new ContentValues();
		if (rec != null) {
			// An update row carries the existing "_id", while a new row gets a "timestamp"
			// instead; a null recording yields null, not an empty set.
			if (update)
				recordValues.put("_id", rec.GetRecorderID());
			else
				recordValues.put("timestamp", System.currentTimeMillis());
			recordValues.put("path", rec.GetPath());
			recordValues.put("sample_rate", rec.GetSampleRate());
			recordValues.put("size", rec.GetSize());
			recordValues.put("title", rec.GetTitle());
			recordValues.put("media", rec.GetUri());
			recordValues.put("format",rec.GetFormat());
		} else
			recordValues = null;
		return recordValues;
	}

	public static String renameRecording(RecorderService service, Recording rec, String title) {
		return service.renameRecording(rec, title);
	}

	/**
	 * Moves the file to the preference folder as title plus ".wav". For example, "memo" becomes
	 * folder/memo.wav. It returns null if that file already exists, if the rename fails, or if
	 * anything throws.
	 */
	private String renameRecording(Recording rec, String title) {
		String path = null;
		try {
			String recording_path = app_preferences.getString("recording_path",
					Constants.AUDIO_RECORDER_FOLDER);
			File file = new File(rec.GetPath());
			File moved = new File(recording_path + "/" + title + ".wav");
			if (!moved.exists()) {
				boolean result = file.renameTo(moved);
				if (result)
					path = moved.getPath();
			}

		} catch (Exception e) {
			path = null;
		}
		return path;
	}
	public void NotifyRecording() {
		// The notification preference defaults to on; with no active recording nothing is posted.
		if (recording != null && app_preferences.getBoolean("show_recording_notification",true)) {
			Intent intent = new Intent(this, RecorderActivity.class);
			// Single-top plus clear-top makes a tap return to the existing RecorderActivity
			// instead of stacking a new one.
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notification = new Notification(
					R.drawable.ic_mcrecorder,
					getResources().getString(R.string.app_name),
					System.currentTimeMillis());
			// The ongoing flag keeps the user from dismissing the notification while recording.
			notification.flags |= Notification.FLAG_ONGOING_EVENT;
			notification.contentView = new RemoteViews(getPackageName(),
					R.layout.recording_notification_layout);
			notification.contentIntent = PendingIntent.getActivity(
					getApplicationContext(), 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			notification.contentView.setImageViewResource(R.id.recording_icon,
					R.drawable.ic_mcrecorder);
			notification.contentView.setTextViewText(R.id.recording_title,
					getResources().getString(R.string.screen_recording));
			notificationManager.notify(RECORDING_NOTIFICATION, notification);
		}
	}

	public void CancelNotification() {
		// The manager is set only inside NotifyRecording, so if no notification was ever posted
		// this does nothing.
		if (notificationManager != null)
			notificationManager.cancel(RECORDING_NOTIFICATION);
	}
}
