/*
 * Tests the recordings list against real WAV files in the recorder folder, with rows inserted
 * through the app's recordings provider and AppHost's MediaStore catching media entries. setUp
 * writes three recordings (current, one day old and three days old), builds the list and populates
 * its ListView so that row views exist. Helpers read rows by position, open a row's context menu,
 * pick an entry by its title and then pump so the service gets any started intent. count queries
 * the provider afresh, whereas shown reads the list's own cursor, so waiting on shown checks that
 * the list itself has refreshed.
 */
package mango.voice.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import mango.voice.AppHost;
import mango.voice.recorder.Constants;
import mango.voice.recorder.Recording;
import mango.voice.utils.AppUtils;

import unnamed.PlaybackProgressThread;

import obretra.voice.recorder.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordingsListActivityTest {
	/**
	 * One day in milliseconds, used to put rows on today, yesterday and an older date.
	 */
	private static final long DAY = 86400000L;
	private AppHost host;
	private RecordingsListActivity list;

	/**
	 * A one-second WAV at 8000 Hz, as the recorder saves it, and its row.
	 */
	private File addRecording(String title, long timestamp, long size) throws Exception {
		File wav = new File(Constants.AUDIO_RECORDER_FOLDER, title + ".wav");
		wav.getParentFile().mkdirs();
		// A 44-byte PCM header plus 16000 data bytes: mono, 8000 Hz, byte rate 16000 = 8000 * 2,
		// block align 2, 16 bits, and RIFF size 36 + data.
		ByteBuffer bytes = ByteBuffer.allocate(44 + 16000).order(ByteOrder.LITTLE_ENDIAN);
		bytes.put("RIFF".getBytes()).putInt(36 + 16000).put("WAVEfmt ".getBytes()).putInt(16)
				.putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
				.putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(16000);
		// 8000 samples of a sine with amplitude 8000 fill exactly one second of data.
		for (int i = 0; i < 8000; i++)
			bytes.putShort((short) (8000 * Math.sin(i / 5.0)));
		try (FileOutputStream out = new FileOutputStream(wav)) {
			out.write(bytes.array());
		}
		ContentValues values = new ContentValues();
		values.put("path", wav.getPath());
		values.put("title", title);
		values.put("sample_rate", 8000);
		// The size column takes the value passed in rather than the file length, so rows can be
		// near 6 MiB while each file holds only 16044 bytes.
		values.put("size", size);
		values.put("format", 0);
		values.put("timestamp", timestamp);
		host.app.getContentResolver().insert(Uri.parse("content://mango.voice.data.Recordings/recordings"), values);
		return wav;
	}

	@Before
	public void setUp() throws Exception {
		host = new AppHost();
		long now = System.currentTimeMillis();
		addRecording("Oldest", now - 3 * DAY, 44 + 16000);
		// Middle is one byte under 6 MiB and Newest is exactly 6 MiB, the sizes that the size
		// label and the share question are checked against.
		addRecording("Middle", now - DAY, 6 * 1048576 - 1);
		addRecording("Newest", now, 6 * 1048576);
		list = Robolectric.buildActivity(RecordingsListActivity.class).setup().get();
		// Robolectric's ListView has no child views until it is populated, and row() reads
		// children by position.
		shadowOf(list.getListView()).populateItems();
	}

	@After
	public void tearDown() {
		// The playback threads poll until playback ends or is marked stopped.
		RecordingsListActivity.setWasStopped(list, true);
		RecordingsListActivity.setStartingPlayback(list, false);
	}

	private View row(int position) {
		// getChildAt counts the children on screen, which matches the list position here because
		// all the few rows fit.
		return list.getListView().getChildAt(position);
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private int resource(ImageView view) {
		// Drawables are compared by the resource id they were created from.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Pumps so the service handles any intent the confirmed action started.
		host.pump();
	}

	private int count() {
		// try-with-resources closes the cursor, and only its row count is kept.
		try (Cursor rows = AppUtils.GetRecordings(list)) {
			return rows.getCount();
		}
	}

	/**
	 * The recording at that position of the list's own cursor.
	 */
	private Recording shown(int position) {
		Cursor rows = RecordingsListActivity.getCursorAdapter(list).getCursor();
		rows.moveToPosition(position);
		// Recording takes its fields from the cursor's current row.
		return new Recording(rows);
	}

	/**
	 * Long-presses the row and picks the context menu entry with that title.
	 */
	private void menu(int position, String entry) {
		list.getListView().showContextMenuForChild(row(position));
		pick(entry);
	}

	private void pick(String entry) {
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		ListView entries = menu.getListView();
		// Entries are matched by their displayed text, so a title that is not on the menu clicks
		// nothing.
		for (int i = 0; i < entries.getCount(); i++)
			if (entries.getAdapter().getItem(i).toString().equals(entry))
				shadowOf(entries).performItemClick(i);
		host.pump();
	}

	@Test
	public void showsEachRecordingNewestFirst() {
		// Rows run newest first: Newest today, Middle yesterday, and Oldest three days back with a
		// full date.
		assertEquals(3, list.getListView().getCount());
		assertEquals("Newest", text(row(0), R.id.filename));
		assertTrue(text(row(0), R.id.record_timestamp).startsWith("Today "));
		// 6 * 1048576 / 1024 = 6144 KB; Oldest's 16044 bytes show as 15 KB with the fraction
		// dropped, and 16000 bytes at 16000 bytes a second show as 0:01.
		assertEquals("6144KB", text(row(0), R.id.record_size));
		assertTrue(text(row(1), R.id.record_timestamp).startsWith("Yesterday "));
		assertEquals("0:01", text(row(2), R.id.record_sample_rate));
		assertEquals("15KB", text(row(2), R.id.record_size));
		assertTrue(text(row(2), R.id.record_timestamp).matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d"));
		assertEquals(R.drawable.ic_wav,
				shadowOf(((ImageView) row(2).findViewById(R.id.album_art)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void theMenuNamesThePressedRow() throws Exception {
		// The positions are out of order, so a menu that kept a previously pressed row would show
		// the wrong name.
		for (int position : new int[] { 2, 0, 1 }) {
			menu(position, "Rename");
			assertEquals(text(row(position), R.id.filename), ((TextView) ShadowDialog.getLatestDialog()
					.findViewById(R.id.record_name_edit_text)).getText().toString());
			ShadowDialog.getLatestDialog().dismiss();
		}
	}

	@Test
	public void theListShowsARecordingAddedWhileItIsOpen() throws Exception {
		// A timestamp one second ahead keeps the added row newest, and idling the main looper lets
		// the open list refresh.
		addRecording("Added", System.currentTimeMillis() + 1000, 100);
		ShadowLooper.idleMainLooper();
		assertEquals(4, list.getListView().getCount());
	}

	@Test
	public void renameMovesTheFileAndUpdatesTheRow() throws Exception {
		menu(1, "Rename");
		TextView name = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.record_name_edit_text);
		assertEquals("Middle", name.getText().toString());
		// A title already in use is refused with a toast, and so is one containing a colon; the
		// same dialog stays open for the next try.
		name.setText("Oldest");
		ShadowDialog.getLatestDialog().findViewById(R.id.paused_recording_pa_record_confirm_danger).performClick();
		assertEquals("A recording with that name already exists.", ShadowToast.getTextOfLatestToast());
		name.setText("Re:named");
		ShadowDialog.getLatestDialog().findViewById(R.id.paused_recording_pa_record_confirm_danger).performClick();
		assertEquals("Invalid characters in recording title.", ShadowToast.getTextOfLatestToast());
		name.setText("Renamed");
		ShadowDialog.getLatestDialog().findViewById(R.id.paused_recording_pa_record_confirm_danger).performClick();
		// The move finishes off the main thread, so the test waits first for the new file and then
		// for the list's cursor to show the new title and path.
		host.pump();
		File renamed = new File(Constants.AUDIO_RECORDER_FOLDER, "Renamed.wav");
		host.await(() -> renamed.exists());
		assertFalse(new File(Constants.AUDIO_RECORDER_FOLDER, "Middle.wav").exists());
		host.await(() -> shown(1).GetTitle().equals("Renamed"));
		assertEquals(renamed.getPath(), shown(1).GetPath());
	}

	@Test
	public void tappingARowPlaysItWithTheSeekBarFollowing() throws Exception {
		File wav = new File(Constants.AUDIO_RECORDER_FOLDER, "Middle.wav");
		// Middle's path is given a 5000 ms duration and no preparation delay, so prepare completes
		// at once.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getPath()),
				new ShadowMediaPlayer.MediaInfo(5000, 0));
		list.getListView().performItemClick(row(1), 1, 1);
		MediaPlayer player = RecordingsListActivity.getMediaPlayer(list);
		assertTrue(player.isPlaying());
		assertEquals(View.VISIBLE, row(1).findViewById(R.id.player_panel).getVisibility());
		ImageView icon = (ImageView) row(1).findViewById(R.id.album_art);
		assertEquals(R.drawable.action_stop_dark_38, resource(icon));
		SeekBar bar = (SeekBar) row(1).findViewById(R.id.seekbar);
		TextView label = (TextView) row(1).findViewById(R.id.time_label);
		// Advancing the main looper clock by 2.1 s plays past two seconds, and await lets the
		// progress thread post the seek bar and label updates.
		ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
		host.await(() -> bar.getProgress() >= 2000 && label.getText().toString().matches("0:0[2-9]"));

		// Each press on the icon toggles between pause and play and switches its drawable.
		icon.performClick();
		assertFalse(player.isPlaying());
		assertEquals(R.drawable.action_play_38, resource(icon));
		icon.performClick();
		assertTrue(player.isPlaying());
		// Calling the listener as a user drag to 4000 ms seeks the player there.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 4000, true);
		host.pump();
		assertTrue(player.getCurrentPosition() >= 4000);
		// Playing 1.5 s on from 4000 ms passes the 5000 ms end, so playback completes and the icon
		// goes back to play.
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		assertFalse(player.isPlaying());
		assertEquals(R.drawable.action_play_38, resource(icon));

		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(Constants.AUDIO_RECORDER_FOLDER,
				"Oldest.wav").getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Tapping another row releases the earlier player, leaving it in END.
		list.getListView().performItemClick(row(2), 2, 2);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void aRowThatCannotBePreparedLeavesNoPlayerAndEndsItsProgressThread() throws Exception {
		// Middle's data source throws when it is set, so it can never be prepared.
		ShadowMediaPlayer.addException(DataSource.toDataSource(new File(Constants.AUDIO_RECORDER_FOLDER,
				"Middle.wav").getPath()), new IOException("unreadable"));
		List<Throwable> crashes = new CopyOnWriteArrayList<Throwable>();
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		// Any exception that escapes a background thread is collected here instead; the previous
		// handler is restored in finally.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		try {
			list.getListView().performItemClick(row(1), 1, 1);
			assertNull(RecordingsListActivity.getMediaPlayer(list));
			// Waits up to 5 s for each PlaybackProgressThread to end, so anything it throws is
			// collected before the check below.
			for (Thread thread : Thread.getAllStackTraces().keySet())
				if (thread instanceof PlaybackProgressThread)
					thread.join(5000);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(handler);
		}
		assertEquals(Collections.emptyList(), crashes);
	}

	@Test
	public void deleteRemovesTheFileAndTheRowAfterItsConfirmation() throws Exception {
		menu(0, "Delete");
		// With show_dialog_delete at its default, Delete asks first and names the recording.
		assertEquals("Delete Newest?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		confirm();
		assertEquals("Newest deleted", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(Constants.AUDIO_RECORDER_FOLDER, "Newest.wav").exists());
		assertEquals(2, count());

		// With the question turned off, the delete runs at once.
		android.preference.PreferenceManager.getDefaultSharedPreferences(list).edit()
				.putBoolean("show_dialog_delete", false).commit();
		// Repopulates after each delete so that row(0) is the current first row.
		shadowOf(list.getListView()).populateItems();
		menu(0, "Delete");
		assertEquals("Middle deleted", ShadowToast.getTextOfLatestToast());
		assertEquals(1, count());
		// With Oldest's file already gone the delete fails: a toast says so, and the row stays,
		// leaving the count at 1.
		new File(Constants.AUDIO_RECORDER_FOLDER, "Oldest.wav").delete();
		shadowOf(list.getListView()).populateItems();
		menu(0, "Delete");
		assertEquals("The recording could not be deleted.", ShadowToast.getTextOfLatestToast());
		assertEquals(1, count());
	}

	@Test
	public void shareWarnsAboveFiveMegabytesThenSendsTheMediaUri() throws Exception {
		// Middle, one byte under 6 MiB, is shared straight away as audio/wav; the media uri it
		// sends is then stored in its row, which shows once the list refreshes.
		menu(1, "Share");
		Intent chooser = shadowOf(list).getNextStartedActivity();
		Intent send = (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("audio/wav", send.getType());
		String uri = send.getParcelableExtra(Intent.EXTRA_STREAM).toString();
		host.await(() -> uri.equals(shown(1).GetUri()));

		// Newest, at exactly 6 MiB, asks first and starts nothing until the question is confirmed.
		menu(0, "Share");
		assertEquals("This recording is 6 MB. Share it anyway?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(null, shadowOf(list).getNextStartedActivity());
		confirm();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(list).getNextStartedActivity().getAction());
	}

	@Test
	public void setAsRingtoneAlarmAndNotificationUseOneMediaEntry() throws Exception {
		list.getListView().showContextMenuForChild(row(1));
		// The rows are bound again while the menu shows, as after a change in the provider.
		RecordingsListActivity.getCursorAdapter(list).notifyDataSetChanged();
		shadowOf(list.getListView()).populateItems();
		pick("Set as ringtone");
		assertEquals("Middle is now the ringtone", ShadowToast.getTextOfLatestToast());
		Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(list, RingtoneManager.TYPE_RINGTONE);
		// The list shows the row again once the service has stored the media uri.
		host.await(() -> ringtone.toString().equals(shown(1).GetUri()));
		menu(1, "Set as alarm");
		assertEquals("Middle is now the alarm sound", ShadowToast.getTextOfLatestToast());
		menu(1, "Set as notification");
		assertEquals("Middle is now the notification sound", ShadowToast.getTextOfLatestToast());
		assertEquals(ringtone, RingtoneManager.getActualDefaultRingtoneUri(list, RingtoneManager.TYPE_ALARM));
		assertEquals(ringtone, RingtoneManager.getActualDefaultRingtoneUri(list, RingtoneManager.TYPE_NOTIFICATION));
		// The alarm and the notification reuse the media uri stored for the ringtone, so the media
		// store holds a single row.
		assertEquals(1, host.mediaStore.rows.size());
	}

	@Test
	public void aRefusedMediaEntrySetsNoRingtoneAndSharesNothing() {
		// The media store answers null to every insert, so no ringtone is set and no share chooser
		// starts.
		host.mediaStore.refuse = true;
		menu(1, "Set as ringtone");
		assertNull(RingtoneManager.getActualDefaultRingtoneUri(list, RingtoneManager.TYPE_RINGTONE));
		menu(1, "Share");
		assertNull(shadowOf(list).getNextStartedActivity());
	}

	@Test
	public void aConversionThatFailsClosesItsDialog() throws Exception {
		// Without its WAV file the conversion fails; its progress dialog must still close, and no
		// row is added.
		new File(Constants.AUDIO_RECORDER_FOLDER, "Middle.wav").delete();
		menu(1, "Convert to MP3");
		confirm();
		Dialog progress = ShadowDialog.getLatestDialog();
		host.await(() -> !progress.isShowing());
		assertEquals(3, count());
	}

	@Test
	public void convertToMp3AddsAnMp3RowBesideTheWav() throws Exception {
		menu(1, "Convert to MP3");
		confirm();
		TextView title = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.mp3_converter_title);
		assertEquals("Converting to MP3…", title.getText().toString());
		ProgressBar progress = RecordingsListActivity.getProgressBar(list);
		// The conversion finishes when a fourth row appears; by then the progress bar has a
		// maximum of 100 and has moved past 0.
		host.await(() -> count() == 4);
		assertEquals(100, progress.getMax());
		assertTrue(progress.getProgress() > 0);
		File mp3 = new File(Constants.AUDIO_RECORDER_FOLDER, "Middle.mp3");
		assertTrue(mp3.length() > 0);
		assertTrue(new File(Constants.AUDIO_RECORDER_FOLDER, "Middle.wav").exists());
		// The MP3 row comes first, with format 1 and a size equal to the written file's length,
		// and the WAV is kept.
		try (Cursor rows = AppUtils.GetRecordings(list)) {
			rows.moveToFirst();
			Recording added = new Recording(rows);
			assertEquals(mp3.getPath(), added.GetPath());
			assertEquals(1, added.GetFormat());
			assertEquals(mp3.length(), added.GetSize());
		}
		shadowOf(list.getListView()).populateItems();
		menu(0, "Rename");
		ShadowDialog.getLatestDialog().dismiss();
		list.getListView().showContextMenuForChild(row(0));
		// The MP3 row's context menu lists 6 entries.
		assertEquals(6, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
	}

	@Test
	public void durationsFollowTheFormat() {
		// Duration is size divided by bytes per second: at 44100 Hz that is 88200 bytes a second,
		// so 882000 bytes are 10 s, shown as 0:10.
		Recording recording = new Recording(list, 44100);
		recording.SetSize(882000);
		assertEquals("0:10", RecordingsListActivity.formatDurationFor(list, recording));
		// 3725 s is 1 h 2 min 5 s, shown as 1:2:05, with hours and minutes unpadded.
		recording.SetSize(3725L * 88200);
		assertEquals("1:2:05", RecordingsListActivity.formatDurationFor(list, recording));
		// Format 1 is timed at a different rate: 1024000 bytes show as 1:40, which is 100 s.
		recording.SetFormat(1);
		recording.SetSize(1024000);
		assertEquals("1:40", RecordingsListActivity.formatDurationFor(list, recording));
	}
}
