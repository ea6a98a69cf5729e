/*
 * Shows the stored recordings in a list and plays, deletes, shares and registers them as
 * ringtones. onCreate binds the recordings cursor to the list rows. A row click releases any old
 * MediaPlayer and then calls selectRecording, which swaps that row's format icon for a stop icon,
 * starts playback through RunPlayer, shows the row's player panel and starts a
 * PlaybackProgressThread. A long press captures contextRecording, which every context-menu action
 * then uses. The static accessor methods let the helper listener, binder and thread classes read
 * and change this activity's private state.
 */
package mango.voice.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.adwhirl.AdWhirlLayout.AdWhirlInterface;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import mango.voice.R;
import mango.voice.dialog.UpdateRecordDialog;
import mango.voice.recorder.Recording;
import mango.voice.utils.AppUtils;

import unnamed.RecordingsViewBinder;
import unnamed.ShareDismissListener;
import unnamed.RecordingPlayClickListener;
import unnamed.ShowContextMenuListener;
import unnamed.PlaybackProgressThread;
import unnamed.ConvertToMp3Listener;
import unnamed.ConvertDismissListener;
import unnamed.DeleteConfirmListener;
import unnamed.DeleteDismissListener;
import unnamed.ShareConfirmListener;
import unnamed.PlaybackCompletionListener;
import unnamed.PlaybackSeekListener;

public class RecordingsListActivity extends ListActivity implements
		AdWhirlInterface {
	/**
	 * Set once in onCreate and left unset if loading the recordings throws SecurityException;
	 * deleteRecord calls notifyDataSetChanged on it.
	 */
	private SimpleCursorAdapter cursorAdapter;
	/**
	 * Row view of the recording now selected for playback; selectRecording reads it to restore
	 * that row's icon before moving to another row.
	 */
	private View currentItemView;
	/**
	 * Recording under the last long-pressed row, kept separate from currentRecording so menu
	 * actions never touch the playing item unless they are the same row.
	 */
	private Recording contextRecording;
	private Recording currentRecording;
	private View playerPanel;
	private SeekBar seekBar;
	private TextView timeLabel;
	private Dialog dialog;
	private Handler handler;
	private View headerView;
	private ListView recordingList;
	/**
	 * Paired by index with viewIds, so "title" fills R.id.filename and "format" fills
	 * R.id.album_art; both arrays must keep the same order and length.
	 */
	private String[] cursorColumns = new String[] { "title",
			"sample_rate", "size",
			"timestamp", "format" };
	private int[] viewIds = new int[] { R.id.filename, R.id.record_sample_rate,
			R.id.record_size, R.id.record_timestamp, R.id.album_art };
	private ImageView playButton;
	private ImageView closeButton;
	private ProgressBar progressBar;
	private Activity activity = this;
	/**
	 * Reset to false on every row click and set to true again by selectRecording and by the static
	 * setter.
	 */
	private boolean startingPlayback = true;
	private boolean playbackPending;
	private long lastProgressTime;
	private boolean playbackPaused = false;
	private MediaPlayer mediaPlayer;
	/**
	 * formatDate only uses index 1 ("dd-MM-yyyy HH:mm"); the array is public and static, so other
	 * classes can read it.
	 */
	public static String[] date_formats = new String[] { "dd-MM-yyyy", "dd-MM-yyyy HH:mm", "dd_MM_yyyy HH_mm", "dd-MM-yyyy HH:mmZ",
		"dd-MM-yyyy HH:mm:ss.SSSZ", "dd-MM-yyyy'T'HH:mm:ss.SSSZ" };	
	/**
	 * Set to true whenever this class stops a playing player (back key, row switch, delete) and
	 * cleared on each row click; it is also exposed through static accessors.
	 */
	private boolean wasStopped = false;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	

	
	@Override
	public void onDestroy() {
	
		super.onDestroy();
		// Releases the native player so its resources do not outlive the activity; the null check
		// covers an activity that never played anything.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	
		// Handle the back button
		try {
		// Back only stops playback and records that fact; the key still goes to super, so the
		// default back handling runs as well.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (mediaPlayer != null)) {

			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				wasStopped = true;
			}
		}
		}
		catch (Exception e) {
		}

		return super.onKeyDown(keyCode, event);
	}

	protected void onResume () {
		super.onResume();
		// Runs on every return to the foreground so storage is checked again after the user comes
		// back.
		AppUtils.CheckSDCard(this);
	}
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefsEditor = prefs.edit();
		handler = new Handler();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_recordings);
		// Long presses on list rows will now call onCreateContextMenu.
		registerForContextMenu(getListView());
		recordingList = getListView();
		
		TextView tvHeader = (TextView)findViewById(R.id.tvHeader);
		tvHeader.setText("Recordings");
	
		try {
			// Each row shows the five cursor columns in the views listed in viewIds;
			// RecordingsViewBinder takes over the formatting of those values.
			cursorAdapter = new SimpleCursorAdapter(this,
					R.layout.activity_listview, AppUtils.GetRecordings(this), cursorColumns, viewIds);
			cursorAdapter.setViewBinder(new RecordingsViewBinder(this));
			setListAdapter(cursorAdapter);
		} catch (SecurityException e) {

		}
	}
	
	@Override
	protected void onListItemClick(ListView list, View item, int position,
			long id) {
	
		super.onListItemClick(list, item, position, id);
		startingPlayback = false;
		playbackPaused = false;
		wasStopped = false;

		// Pauses the UI thread for 100 ms before the old player is stopped.
		try {
			Thread.sleep(100);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}

		// stop any current playback before selecting the new recording
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				wasStopped = true;
			}
			mediaPlayer.release();
			mediaPlayer = null;
		}
		selectRecording(position, item);
	}

	public static void selectRecordingFor(RecordingsListActivity outerClass,
			int position, View item) {
		outerClass.selectRecording(position, item);
	}

	private void selectRecording(int position, View item) {

		// The new row starts as playing; the close listener, the play-button listener and the
		// static setter change this flag later.
		startingPlayback = true;
		// restore the format icon of the previously selected item
		if (currentItemView != null && currentRecording != null) {
			ImageView imgPlay = (ImageView) currentItemView.findViewById(R.id.album_art);
			if (currentRecording.GetFormat() == 1)
				imgPlay.setImageResource(R.drawable.ic_mp3);
			else
				imgPlay.setImageResource(R.drawable.ic_wav);
		}

		// Hides the previous row's player panel and clears its highlight before the new row gets
		// the panel.
		if (playerPanel != null) {
			playerPanel.setVisibility(View.GONE);
			((RelativeLayout) playerPanel.getParent()).setBackgroundColor(0x00000000);
		}
		// The list's items are cursor rows positioned at the clicked entry, and Recording reads
		// its fields from that cursor.
		currentRecording = new Recording((Cursor) getListView().getItemAtPosition(
				position));
		currentItemView = item;
		playButton = ((ImageView) currentItemView.findViewById(R.id.album_art));
		playButton.setImageResource(R.drawable.action_stop_dark_38);
		// Later taps on this row's icon go to RecordingPlayClickListener with the same position
		// and view.
		playButton.setOnClickListener(new RecordingPlayClickListener(this, position, item));
		// Playback starts before the panel is set up, so the progress thread is started against a
		// player that is already running.
		RunPlayer(currentRecording);
		
		seekBar = PrepareRecordingForPlay(currentItemView);
		if (seekBar != null)
			startPositionUpdater();
		
		
	}

	/**
	 * Shows the row's player panel with a grey background and hooks up the seek bar and close
	 * button; returns the seek bar so the caller can decide whether to start the progress updates.
	 */
	public SeekBar PrepareRecordingForPlay(View item) {

		playerPanel = item.findViewById(R.id.player_panel);
		playerPanel.setVisibility(View.VISIBLE);
		((RelativeLayout) playerPanel.getParent()).setBackgroundColor(0xFF444444);

		// setup the seek bar
		seekBar = (SeekBar) playerPanel.findViewById(R.id.seekbar);
		seekBar.setOnSeekBarChangeListener(new PlaybackSeekListener(this, null));
		timeLabel = (TextView) playerPanel.findViewById(R.id.time_label);

		// setup the close button
		closeButton = (ImageView) playerPanel.findViewById(R.id.close_button);
		closeButton.setOnClickListener(new ShowContextMenuListener(this));
		return seekBar;
	}

	public static void startUpdatesFor(RecordingsListActivity outerClass) {
		outerClass.startPositionUpdater();
	}

	private void startPositionUpdater() {
		// A new thread is started on every selection; nothing here stops earlier ones.
		new PlaybackProgressThread(this).start();
	}
	/**
	 * Toggles playback for the shown record, building and preparing a player first if none exists.
	 * A playing player is paused and shows the play icon; any other player is started and shows
	 * the stop icon. prepare() is synchronous, so the UI thread waits for it.
	 */
	public void RunPlayer( Recording record) {


		try {
			if (mediaPlayer == null) {
				mediaPlayer = new MediaPlayer();
					mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, null));

				mediaPlayer.setDataSource(record.GetPath());
				mediaPlayer.prepare();
			}

			// pause the player if it's playing, start it otherwise
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				playButton.setImageResource(R.drawable.action_play_38);
			} else if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
				mediaPlayer.start();
				playButton.setImageResource(R.drawable.action_stop_dark_38);
			}

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// The player that could not be prepared is dropped, so the next tap builds a new one.
			mediaPlayer.release();
			mediaPlayer = null;
			// check to see if the physical file was removed, if so remove it
			// from the recordings list
			if (!(new File(record.GetPath())).exists()) {
				deleteRecord(record);
			}
		}

	}
	// ================================
	// context menu methods
	// ================================
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		Cursor c = (Cursor) getListView().getItemAtPosition(
				((AdapterView.AdapterContextMenuInfo) menuInfo).position);
		menu.setHeaderTitle(c.getString(c.getColumnIndexOrThrow("title")));
		// contextRecording is taken here from the pressed row. Every menu action below acts on it.
		contextRecording = new Recording(c);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.option, menu);
		// Format 1 is treated as MP3 throughout this class, so the convert option only stays in
		// the menu for format 0 recordings.
		if (contextRecording.GetFormat() == 1)
			menu.removeItem(R.id.menuConvertMp3);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		switch (item.getItemId()) {
		// This case breaks instead of returning true, so after the dialog opens it still returns
		// super's result.
		case R.id.menuConvertMp3:
			showConfirmDialog();
			break;
		case R.id.menuUpdateRingtone:
			setAsRingtone();
			return true;
		case R.id.menuUpdateAlarmtone:
			setAsAlarm();
			return true;
		case R.id.menuUpdateNotification:
			setAsNotification();
			return true;
		case R.id.menuShare:
			confirmShare();
			return true;
		case R.id.menuRename:
			editRecordingInfo();
			return true;
		case R.id.menuDelete:
			showDeleteDialog();
			return true;
		default:
			break;
		}
		return super.onContextItemSelected(item);
	}

	private void showConfirmDialog() {
		// Confirm and cancel both go to external listeners; this method only builds and shows the
		// dialog.
		new AlertDialog.Builder(activity)
		.setTitle(getResources().getString(R.string.confirm))
		.setMessage(
				getResources().getString(R.string.alert_convert))
		.setPositiveButton(
				getResources().getString(R.string.yes),
				new ConvertToMp3Listener(this))
		.setNegativeButton(
				getResources().getString(R.string.no),
				new ConvertDismissListener(this)).show();
	}
	public static String formatDurationFor(RecordingsListActivity outerClass,
			Recording recording) {
		return outerClass.formatDuration(recording);
	}

	/**
	 * Estimates the length from the file size alone. Format 0 counts 2 bytes per sample, for
	 * example 882000 bytes at 44100 Hz gives 882000 / 88200 = 10 s, shown as "0:10". Format 1 uses
	 * a fixed 80 kbit/s, for example 1024000 bytes gives 1000 KB × 8 / 80 = 100 s, shown as
	 * "1:40".
	 */
	private String formatDuration(Recording recording) {
		int seconds;
		if (recording.GetFormat() == 0)
			seconds = (int) (recording.GetSize() / (recording.GetSampleRate() * 2));
		else {
			seconds = (int) ((recording.GetSize() / 1024 * 8) / 80);
		}
		int hours = seconds / 3600;
		seconds %= 3600;
		int minutes = seconds / 60;
		seconds %= 60;

		String time;
		// Only the seconds are zero-padded, so 3725 s splits into 1 h, 2 min and 5 s and prints as
		// "1:2:05".
		if (hours != 0) {
			if (seconds < 10)
				time = hours + ":" + minutes + ":0" + seconds;
			else
				time = hours + ":" + minutes + ":" + seconds;
		}

		else {
			if (seconds < 10)
				time = minutes + ":0" + seconds;
			else
				time = minutes + ":" + seconds;
		}
		return time;
	}

	public static long getSizeInKbFor(RecordingsListActivity outerClass,
			Recording recording) {
		return outerClass.getSizeInKb(recording);
	}

	private long getSizeInKb(Recording recording) {
		// Integer division rounds down, so anything under 1024 bytes shows as 0.
		return recording.GetSize() / 1024;
	}

	public static String formatDateFor(RecordingsListActivity outerClass,
			Recording recording) {
		return outerClass.formatDate(recording);
	}

	private String formatDate(Recording recording) {
		SimpleDateFormat df = new SimpleDateFormat(date_formats[1], Locale.getDefault());

		// now and then are whole days since the epoch in UTC, so "today" and "yesterday" follow
		// UTC day boundaries, while getHours and getMinutes give the local time of day.
		long now = (new Date()).getTime() / 86400000;

		Date da = new Date(recording.GetTimeStamp());

		long then = da.getTime() / 86400000;

		String dateValue;
		// Same day shows "today H:mm" with the minutes padded, for example 9:05; the day before
		// shows "yesterday"; older recordings use date_formats[1].
		if (now == then) {
			int minute = da.getMinutes();
			dateValue = this.getResources().getString(R.string.today) + 
							" " + da.getHours() + ":" + ((minute<10)?("0" + String.valueOf(da.getMinutes())):((String.valueOf(da.getMinutes()))));

		} else if (now == then + 1)
			dateValue = this.getResources().getString(R.string.yesterday) + 
							" " + da.getHours() + ":" + ((da.getMinutes()<10)?("0" + String.valueOf(da.getMinutes())):(String.valueOf(da.getMinutes())));
		else
			dateValue = df.format(da);

		return dateValue;
	}

	private void editRecordingInfo() {
		UpdateRecordDialog updateRecordDialog = new UpdateRecordDialog(this, contextRecording);
		updateRecordDialog.show();
	}

	private void showDeleteDialog() {
		// The confirmation shows unless the "show_dialog_delete" preference has been set to false;
		// the default is true.
		if (prefs.getBoolean("show_dialog_delete", true)) {
			new AlertDialog.Builder(activity)
					.setTitle(activity.getResources().getString(R.string.recording_delete_title))
					.setMessage(
							String.format(
									activity.getResources().getString(R.string.alert_delete),
									contextRecording.GetTitle()))
					.setPositiveButton(
							getResources().getString(R.string.yes),
							new DeleteConfirmListener(this))
					.setNegativeButton(
							getResources().getString(R.string.no),
							new DeleteDismissListener(this)).show();
		} else {
			deleteFile();
		}
	}

	public static void deleteFileFor(RecordingsListActivity outerClass) {
		outerClass.deleteFile();
	}

	private void deleteFile() {

		// Stops the player before its file is removed, even when it is playing a different
		// recording.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			wasStopped = true;
		}

		// try to delete the actual recording
		if (!new File (contextRecording.GetPath()).delete()) {
			Toast.makeText(this, getResources().getString(R.string.error_deletion), Toast.LENGTH_LONG).show();
		} else {
			// remove the recording from the content provider and refresh the list
			deleteRecord(contextRecording);
		}
	}
	private void deleteRecord(Recording record) {
		String name = record.GetTitle();
		// The content URI is the recordings table path plus the recorder ID, so only that one row
		// is deleted.
		Uri recordUri = Uri.parse("content://mango.voice.data.Recordings/recordings/" + record.GetRecorderID());
		this.getContentResolver().delete(recordUri, null, null);
		cursorAdapter.notifyDataSetChanged();
		Toast.makeText(activity,
				String.format(getResources().getString(R.string.deleted), name),
				Toast.LENGTH_SHORT).show();
	}
	private void setAsRingtone() {
		// The file must be in the media store first, because RingtoneManager takes a media URI and
		// not a file path.
		Uri uri = AddTrackToMediaStore(contextRecording);
		if (uri == null)
			return;
		RingtoneManager.setActualDefaultRingtoneUri(this,
				RingtoneManager.TYPE_RINGTONE, uri);
		Toast.makeText(
				this,
				String.format(getResources().getString(R.string.ringtone_set), contextRecording.GetTitle()),
				Toast.LENGTH_SHORT).show();
	}

	private void confirmShare() {
		boolean confirmDialog = prefs.getBoolean("show_dialog_high_data", true);
		// Whole MiB, rounded down, so a 5.9 MiB file counts as 5 and skips the warning; the dialog
		// needs the preference on and at least 6 MiB.
		long size = contextRecording.GetSize() / 1048576;
		if (confirmDialog && (size > 5)) {
			new AlertDialog.Builder(activity)
					.setTitle(getResources().getString(R.string.high_data))
					.setMessage(String.format(
									getResources().getString(R.string.alert_high_data), size))
					.setPositiveButton(getResources().getString(R.string.yes),
							new ShareConfirmListener(this))
					.setNegativeButton(getResources().getString(R.string.no),
							new ShareDismissListener(this)).show();
		} else {
			shareRecording(contextRecording);
		}
	}

	public static void shareRecordingFor(RecordingsListActivity outerClass,
			Recording recording) {
		outerClass.shareRecording(recording);
	}

	private void shareRecording(Recording recording) {
		Uri uri = AddTrackToMediaStore(recording);
		if (uri == null)
			return;
		Intent share = new Intent();
		share.setAction( Intent.ACTION_SEND);
		share.putExtra(Intent.EXTRA_STREAM, uri);
		// The MIME type follows the same format rule as AddTrackToMediaStore: format 0 is WAV and
		// everything else is MP3.
		if (recording.GetFormat() == 0)
			share.setType("audio/wav");
		else
			share.setType("audio/mp3");
		startActivity(Intent.createChooser(share, getResources().getString(R.string.share_recording)));
	}

	private void setAsNotification() {
		Uri uri = AddTrackToMediaStore(contextRecording);
		if (uri == null)
			return;
		RingtoneManager.setActualDefaultRingtoneUri( this, RingtoneManager.TYPE_NOTIFICATION, uri);
		Toast.makeText(
				this,
				String.format(getResources().getString(R.string.notification_set),
						contextRecording.GetTitle()), Toast.LENGTH_SHORT).show();
	}

	private void setAsAlarm() {
		Uri uri = AddTrackToMediaStore(contextRecording);
		if (uri == null)
			return;
		RingtoneManager.setActualDefaultRingtoneUri(
				this,
				RingtoneManager.TYPE_ALARM,
				uri);
		Toast.makeText(
				this,
				String.format(getResources().getString(R.string.alarm_set),
						contextRecording.GetTitle()), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Registers the recording's file in MediaStore the first time and caches the returned URI on
	 * the record, so later calls for the same object skip the insert. Ringtone, alarm,
	 * notification and share all come through here.
	 */
	public Uri AddTrackToMediaStore(Recording record) {

		if (record.GetUri() == null) {

			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DATA, record.GetPath());
			values.put(MediaStore.MediaColumns.TITLE, record.GetTitle());
			values.put(MediaStore.MediaColumns.SIZE, record.GetSize());
			if (record.GetFormat() == 0) {
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/wav");
			} else {
				values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			}
			values.put(MediaStore.Audio.AudioColumns.ARTIST,
					getResources().getString(R.string.app_name));
			values.put(MediaStore.Audio.AlbumColumns.ALBUM,
					getResources().getString(R.string.app_name));
			// Milliseconds, from the same byte rates as formatDuration.
			values.put(MediaStore.Audio.Media.DURATION, record.GetFormat() == 0
					? record.GetSize() * 1000 / (record.GetSampleRate() * 2)
					: record.GetSize() / 1024 * 8 * 1000 / 80);

			// Only IS_RINGTONE is set, yet the same row is used for alarm, notification and share.
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);


			Uri tempUri = this.getContentResolver().insert(
					MediaStore.Audio.Media
					.getContentUriForPath(record.GetPath()), values);
			
			if (tempUri != null) {
			// remember the media uri and pass the recording to the service
			record.SetUri(tempUri	.toString());
			// Sends the record, now holding its media URI, to the voice service with action code
			// 5.
			Intent messageIntent = new Intent("voice_service_action");
			messageIntent.putExtra("mango.voice.recorder.SERVICE_EXTRA", 5);
			messageIntent.putExtra("recording", record);
			this.startService(messageIntent);
			}
		
		}
		// No uri when the media store refused the row; the callers then do nothing.
		return record.GetUri() == null ? null : Uri.parse(record.GetUri());
	}
	@Override
	public void adWhirlGeneric() {
		
	}

	/**
	 * From here to the end, each static method reads or writes one private field of the given
	 * activity for the helper classes; none adds any logic.
	 */
	public static void setStartingPlayback(RecordingsListActivity outerClass,
			boolean b) {
		outerClass.startingPlayback = b;

	}

	public static SimpleCursorAdapter getCursorAdapter(
			RecordingsListActivity outerClass) {
		return outerClass.cursorAdapter;
	}

	public static MediaPlayer getMediaPlayer(RecordingsListActivity outerClass) {
		return outerClass.mediaPlayer;
	}

	public static void setCurrentItemView(RecordingsListActivity outerClass,
			View v) {
		outerClass.currentItemView = v;
	}

	public static View getCurrentItemView(RecordingsListActivity outerClass) {
		return outerClass.currentItemView;
	}

	public static SeekBar getSeekBar(RecordingsListActivity outerClass) {
		return outerClass.seekBar;
	}

	public static TextView getTimeLabel(RecordingsListActivity outerClass) {
		return outerClass.timeLabel;
	}

	public static Handler getHandler(RecordingsListActivity outerClass) {
		return outerClass.handler;
	}

	public static ImageView getPlayButton(RecordingsListActivity outerClass) {
		return outerClass.playButton;
	}

	public static boolean isStartingPlayback(RecordingsListActivity outerClass) {
		return outerClass.startingPlayback;
	}

	public static void setPlaybackPaused(RecordingsListActivity outerClass,
			boolean b) {
		outerClass.playbackPaused = b;
	}

	public static boolean isPlaybackPaused(RecordingsListActivity outerClass) {
		return outerClass.playbackPaused;
	}

	public static ListView getRecordingList(RecordingsListActivity outerClass) {
		return outerClass.recordingList;
	}

	public static Activity getHostActivity(RecordingsListActivity outerClass) {
		return outerClass.activity;
	}

	public static void setDialog(RecordingsListActivity outerClass,
			Dialog dialog) {
		outerClass.dialog = dialog;
	}

	public static Dialog getDialog(RecordingsListActivity outerClass) {
		return outerClass.dialog;
	}

	public static void setProgressBar(RecordingsListActivity outerClass,
			ProgressBar bar) {
		outerClass.progressBar = bar;
	}

	public static ProgressBar getProgressBar(RecordingsListActivity outerClass) {
		return outerClass.progressBar;
	}

	public static void setHeaderView(RecordingsListActivity outerClass, View v) {
		outerClass.headerView = v;
	}

	public static View getHeaderView(RecordingsListActivity outerClass) {
		return outerClass.headerView;
	}

	public static void setPlaybackPending(RecordingsListActivity outerClass,
			boolean b) {
		outerClass.playbackPending = b;
	}

	public static boolean isPlaybackPending(RecordingsListActivity outerClass) {
		return outerClass.playbackPending;
	}

	public static void setLastProgressTime(RecordingsListActivity outerClass,
			long l) {
		outerClass.lastProgressTime = l;
	}

	public static long getLastProgressTime(RecordingsListActivity outerClass) {
		return outerClass.lastProgressTime;
	}

	public static Recording getContextRecording(RecordingsListActivity outerClass) {
		return outerClass.contextRecording;
	}

	public static Recording getCurrentRecording(RecordingsListActivity outerClass) {
		return outerClass.currentRecording;
	}

	public static void setWasStopped(RecordingsListActivity outerClass,
			boolean b) {
		outerClass.wasStopped = b;
	}

	public static boolean isWasStopped(RecordingsListActivity outerClass) {
		return outerClass.wasStopped;
	}


}
