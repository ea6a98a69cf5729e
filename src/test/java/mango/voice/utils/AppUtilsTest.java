/*
 * Tests for AppUtils: the storage check that a screen runs when it starts, file-name validation,
 * and the argument list built for the MP3 encoder.
 */
package mango.voice.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;

import java.util.Arrays;

import mango.voice.AppHost;
import mango.voice.activities.RecordingsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

	@Test
	public void aScreenResumedWithoutWritableStorageSaysWhyAndItsButtonClosesIt() throws Exception {
		new AppHost();
		Robolectric.buildActivity(RecordingsListActivity.class).setup();
		// Storage is mounted by default, so the first screen shows no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		String[][] states = { { Environment.MEDIA_REMOVED, "No storage card is mounted." },
				{ Environment.MEDIA_SHARED, "The storage card is shared with a computer" },
				{ Environment.MEDIA_MOUNTED_READ_ONLY, "The storage card is mounted read-only" } };
		// For each storage state that cannot be written, a new screen opens the dialog, and its
		// button finishes that screen.
		for (String[] state : states) {
			ShadowEnvironment.setExternalStorageState(state[0]);
			RecordingsListActivity screen = Robolectric.buildActivity(RecordingsListActivity.class).setup().get();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Storage unavailable", shadowOf(dialog).getTitle().toString());
			assertTrue(shadowOf(dialog).getMessage().toString().startsWith(state[1]));
			assertFalse(screen.isFinishing());
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void fileNamesWithAForbiddenCharacterAreRefused() {
		// A space, a dot and a non-ASCII letter are allowed. An empty name is refused, as is any
		// name that holds one of the nine characters.
		for (String name : new String[] { "Memo 1", "Recording_0001", "a.b", "día" })
			assertTrue(name, AppUtils.validateFileName(name));
		for (String name : new String[] { "", "a/b", "a\\b", "a:b", "a*b", "a?b", "a\"b", "a<b", "a>b", "a|b" })
			assertFalse(name, AppUtils.validateFileName(name));
	}

	@Test
	public void theCommandConvertsTheWavToTheMp3BesideIt() {
		// Each true flag adds its own option, in the order of the arguments; the ninth flag is
		// false in both calls. The output path keeps the folder and changes .wav to .mp3.
		assertEquals(Arrays.asList("-h", "-a", "--nohist", "--noreplaygain", "/r/Memo.wav", "/r/Memo.mp3"),
				AppUtils.getCommand("/r/Memo.wav", true, false, true, false, false, false, false, false, true, true));
		assertEquals(Arrays.asList("-f", "-S", "-p", "-c", "-o", "-k", "/r/a.wav", "/r/a.mp3"),
				AppUtils.getCommand("/r/a.wav", false, true, false, true, true, true, true, true, false, false));
	}
}
