/*
 * Robolectric tests that record through RecorderActivity's buttons while AppHost supplies the
 * microphone. setUp installs a supplier that counts each read and returns the static sample value,
 * so a test steers what is recorded by changing that value while recording runs on its own thread.
 * press clicks a button by view id and then pumps. awaitStatus polls the header text until it
 * shows the expected string. tearDown stops any recording still running. The tests check the
 * samples written to the WAV file, refused names, cancelling, skipping silence, a failed read, a
 * refused sample rate, and a Recording's round trip through a Parcel.
 */
package mango.voice.recorder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.media.AudioRecord;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import mango.voice.AppHost;
import mango.voice.activities.RecorderActivity;
import mango.voice.utils.AppUtils;
import mango.voice.view.SpectrumView;

import obretra.voice.recorder.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Recording through the main screen, its panel and RecorderService, with the microphone giving a
 * known sample value.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
	/**
	 * The field is volatile so that the thread reading the microphone sees the values the test
	 * thread writes.
	 */
	private static volatile short microphone = 1000;
	/**
	 * Counts how often the microphone has been read, so a test can wait until later reads have
	 * happened.
	 */
	private static final java.util.concurrent.atomic.AtomicInteger reads = new java.util.concurrent.atomic.AtomicInteger();
	private AppHost host;
	private RecorderActivity main;

	@Before
	public void setUp() throws Exception {
		// Both fields are static and keep their values between tests, so the sample value is reset
		// here.
		microphone = 1000;
		AppHost.microphone(() -> {
			reads.incrementAndGet();
			return microphone;
		});
		host = new AppHost();
		main = Robolectric.buildActivity(RecorderActivity.class).setup().get();
		host.pump();
	}

	@After
	public void tearDown() throws Exception {
		// Stops any recording still running, so its thread does not carry on into the next test.
		host.stopRecording(main);
	}

	private void press(int button) {
		main.findViewById(button).performClick();
		host.pump();
	}

	private String status() {
		return ((TextView) main.findViewById(R.id.header_text)).getText().toString();
	}

	private void awaitStatus(int text) throws InterruptedException {
		host.await(() -> status().equals(main.getString(text)));
	}

	private int count() {
		try (android.database.Cursor rows = AppUtils.GetRecordings(main)) {
			return rows.getCount();
		}
	}

	private Button dialogButton(int id) {
		return (Button) ShadowDialog.getLatestDialog().findViewById(id);
	}

	/**
	 * Checks a 44-byte PCM WAV header: the RIFF size is the file length minus 8, the format is 1,
	 * the rate is 8000 and there are 16 bits per sample. The data size is the length minus 44, and
	 * the data is read as little-endian shorts. For example, a file of 16044 bytes has a RIFF size
	 * of 16036 and yields 8000 samples.
	 */
	private short[] wavSamples(File wav) throws Exception {
		byte[] bytes = Files.readAllBytes(wav.toPath());
		ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
		assertEquals("RIFF", new String(bytes, 0, 4));
		assertEquals(bytes.length - 8, buffer.getInt(4));
		assertEquals(1, buffer.getShort(22));
		assertEquals(8000, buffer.getInt(24));
		assertEquals(16, buffer.getShort(34));
		assertEquals(bytes.length - 44, buffer.getInt(40));
		short[] samples = new short[(bytes.length - 44) / 2];
		buffer.position(44);
		buffer.asShortBuffer().get(samples);
		return samples;
	}

	@Test
	public void recordPauseResumeSaveWritesTheSamplesOutsideThePause() throws Exception {
		File folder = new File(Constants.SD_ROOT_DIRECTORY, "Voice/Memos");
		PreferenceManager.getDefaultSharedPreferences(main).edit()
				.putString("recording_path", folder.getPath()).commit();
		// The statuses checked show that button 1 starts recording, 2 pauses, 3 resumes, 5 opens
		// the save dialog and 4 asks to confirm a cancel.
		press(1);
		awaitStatus(R.string.recorder_status_recording);
		host.await(() -> !((TextView) main.findViewById(R.id.time)).getText().equals("00:00"));
		// spectrumData is private, so it is read through reflection to check that recording fed
		// the spectrum view.
		java.lang.reflect.Field data = SpectrumView.class.getDeclaredField("spectrumData");
		data.setAccessible(true);
		assertNotNull(data.get(main.findViewById(R.id.spectrum_view)));

		press(2);
		awaitStatus(R.string.recorder_status_paused);
		// A value of -7 read during the pause would break the check that every saved sample is
		// 1000.
		microphone = -7;
		Thread.sleep(500);
		microphone = 1000;
		// Once the second read after this starts, the reads of the pause have all been handled.
		int read = reads.get();
		host.await(() -> reads.get() >= read + 2);
		press(3);
		awaitStatus(R.string.recorder_status_recording);
		Thread.sleep(300);
		press(5);
		EditText name = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.record_name_edit_text);
		// The default name is built from the counter, whose value of 1 gives 0001. Saving raises
		// the counter to 2.
		assertEquals("Recording_0001", name.getText().toString());
		dialogButton(R.id.paused_recording_pa_record_confirm_danger).performClick();
		host.pump();
		host.await(() -> count() == 1);

		File wav = new File(folder, "Recording_0001.wav");
		short[] samples = wavSamples(wav);
		// At least 8000 samples means at least one second at 8000 Hz.
		assertTrue(samples.length >= 8000);
		for (short sample : samples)
			assertEquals(1000, sample);
		// The temporary file is gone once the save has finished.
		assertFalse(new File(folder, Constants.AUDIO_RECORDER_TEMP_FILE).exists());
		try (android.database.Cursor row = AppUtils.GetRecordings(main)) {
			row.moveToFirst();
			Recording saved = new Recording(row);
			assertEquals(wav.getPath(), saved.GetPath());
			assertEquals(wav.length(), saved.GetSize());
		}
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(main)
				.getInt("recording_counter_value", 1));
		awaitStatus(R.string.app_name);
	}

	@Test
	public void savingUnderAnExistingNameShowsTheToastAndKeepsTheFile() throws Exception {
		File existing = new File(Constants.AUDIO_RECORDER_FOLDER, "Memo.wav");
		existing.getParentFile().mkdirs();
		// A 3-byte file stands in the way. Its unchanged length shows that the refused save left
		// it alone.
		Files.write(existing.toPath(), new byte[] { 1, 2, 3 });
		press(1);
		awaitStatus(R.string.recorder_status_recording);
		press(5);
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.record_name_edit_text)).setText("Memo");
		dialogButton(R.id.paused_recording_pa_record_confirm_danger).performClick();
		host.pump();
		assertEquals("A file with that name already exists.", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(3, existing.length());
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.record_name_edit_text)).setText("a?b");
		dialogButton(R.id.paused_recording_pa_record_confirm_danger).performClick();
		assertEquals("Invalid characters in recording title.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelAfterItsConfirmationSavesNothing() throws Exception {
		press(1);
		awaitStatus(R.string.recorder_status_recording);
		press(4);
		dialogButton(R.id.paused_recording_pa_record_confirm_danger).performClick();
		host.pump();
		awaitStatus(R.string.app_name);
		// After a confirmed cancel the recording's Action is 3, no database row is left, and no
		// .wav file remains in the default folder.
		assertEquals(3, RecorderActivity.getRecording(main).Action());
		assertEquals(0, count());
		assertEquals(0, new File(Constants.AUDIO_RECORDER_FOLDER).list((dir, name) -> name.endsWith(".wav")).length);
	}

	@Test
	public void skipSilenceSkipsQuietStretchesWhileItIsOn() throws Exception {
		((android.widget.CheckBox) main.findViewById(R.id.skip_silence)).setChecked(true);
		microphone = 0;
		press(1);
		awaitStatus(R.string.recorder_status_skipping);
		Recording recording = RecorderActivity.getRecording(main);
		long size = recording.GetSize();
		Thread.sleep(600);
		// While the input is silent the size stays the same over 600 ms, so nothing is being
		// written.
		assertEquals(size, recording.GetSize());
		microphone = 1000;
		awaitStatus(R.string.recorder_status_recording);
		host.await(() -> recording.GetSize() > size);
		microphone = 0;
		((android.widget.CheckBox) main.findViewById(R.id.skip_silence)).setChecked(false);
		host.await(() -> recording.Action() == 2);
	}

	@Test
	public void aFailedMicrophoneReadEndsTheRecording() throws Exception {
		press(1);
		awaitStatus(R.string.recorder_status_recording);
		// From this point every read returns an error code, and the status returns to the app
		// name.
		ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
				return AudioRecord.ERROR_INVALID_OPERATION;
			}
		});
		awaitStatus(R.string.app_name);
	}

	@Test
	public void aRefusedSampleRateEndsInTheErrorStateWithTheRateInTheToast() throws Exception {
		// The rate is stored as a string. A rate of 2000 is refused: Action becomes 5 and the
		// toast shows the rate.
		PreferenceManager.getDefaultSharedPreferences(main).edit().putString("sample_rate", "2000").commit();
		press(1);
		awaitStatus(R.string.recorder_status_error);
		assertEquals(5, RecorderActivity.getRecording(main).Action());
		assertEquals("This sample rate is not supported: 2000", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aParcelCarriesEveryField() {
		Recording recording = new Recording(main, 16000);
		recording.SetRecorderID(7);
		recording.SetPath("/sdcard/a.mp3");
		recording.SetTitle("a");
		recording.SetSize(1234);
		recording.SetFormat(1);
		recording.SetUri("content://media/1");
		// Error(-2) also sets Action to 5, and that value is in the expected array.
		recording.Error(-2);
		Parcel parcel = Parcel.obtain();
		recording.writeToParcel(parcel, 0);
		// The parcel is rewound before reading, because writing left its position at the end.
		parcel.setDataPosition(0);
		Recording copy = Recording.CREATOR.createFromParcel(parcel);
		assertArrayEquals(new Object[] { 7L, "/sdcard/a.mp3", "a", 16000, 1234L, 1, "content://media/1", 5, -2 },
				new Object[] { copy.GetRecorderID(), copy.GetPath(), copy.GetTitle(), copy.GetSampleRate(),
						copy.GetSize(), copy.GetFormat(), copy.GetUri(), copy.Action(), copy.GetError() });
	}
}
