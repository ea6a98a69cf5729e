/*
 * Robolectric tests that drive the folder browser activity through its list view and dialogs, then
 * check both the rows in browser.m_folders and the directories on disk. setUp makes the folders
 * under the storage root before the activity starts, so the activity's first listing already holds
 * them, and then taps the first row. The helpers find a row by folder name, create the list's
 * child views and click them, open a row's context menu, or answer the newest alert dialog and
 * then let AppHost run the queued work. The last test builds Folder objects by hand and uses no
 * activity.
 */
package mango.voice.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import mango.voice.AppHost;
import mango.voice.recorder.Constants;
import mango.voice.recorder.Folder;
import mango.voice.recorder.Recording;
import mango.voice.utils.AppUtils;

import obretra.voice.recorder.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The folder browser on a storage tree: Alpha holding A1 and A2, Beta holding B1, Gamma holding G1.
 */
@RunWith(RobolectricTestRunner.class)
public class SDCardActivityTest {
	/**
	 * Every directory the tests make or check lies under this root, so the paths in the assertions
	 * are built from it.
	 */
	private final File root = new File(Constants.SD_ROOT_DIRECTORY);
	private AppHost host;
	private SDCardActivity browser;
	private SharedPreferences preferences;

	@Before
	public void setUp() throws Exception {
		host = new AppHost();
		new File(root, "Alpha/A1").mkdirs();
		new File(root, "Alpha/A2").mkdirs();
		new File(root, "Beta/B1").mkdirs();
		new File(root, "Gamma/G1").mkdirs();
		// setup() takes the activity through create, start and resume, so m_folders is filled
		// before any helper reads it.
		browser = Robolectric.buildActivity(SDCardActivity.class).setup().get();
		preferences = PreferenceManager.getDefaultSharedPreferences(browser);
		// An empty name resolves to position 0. After this tap the list holds the four rows that
		// the first test counts: the first row, Alpha, Beta and Gamma.
		tap("");
	}

	/**
	 * The && binds tighter than ||, so an empty name matches index 0 whatever that folder is
	 * called. A name that is not in the list gives -1, which the tests use to show that a row has
	 * gone.
	 */
	private int position(String name) {
		for (int i = 0; i < browser.m_folders.size(); i++)
			if (browser.m_folders.get(i).GetName().equals(name) || name.isEmpty() && i == 0)
				return i;
		return -1;
	}

	private View row(String name) {
		ListView list = browser.getListView();
		// populateItems creates the row views that a real layout pass would create, so that
		// getChildAt can return the row at the folder's list position.
		shadowOf(list).populateItems();
		return list.getChildAt(position(name));
	}

	private void tap(String name) {
		int position = position(name);
		// The position is passed as both the item position and the row id.
		browser.getListView().performItemClick(row(name), position, position);
	}

	private void menu(String name, String entry) {
		// Robolectric shows the context menu as an alert dialog with a list. The loop clicks each
		// entry whose label matches, and if no label matches it clicks nothing and raises no
		// error.
		browser.getListView().showContextMenuForChild(row(name));
		ListView entries = ShadowAlertDialog.getLatestAlertDialog().getListView();
		for (int i = 0; i < entries.getCount(); i++)
			if (entries.getAdapter().getItem(i).toString().equals(entry))
				shadowOf(entries).performItemClick(i);
	}

	private void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Pumping runs the work that the button click queued, so the caller can check its results
		// straight away.
		host.pump();
	}

	/**
	 * Inserts only a database row through the content provider. The file named in its path is not
	 * created here, so a test must make the file itself if it needs one.
	 */
	private void addRecording(String title, long timestamp) {
		ContentValues values = new ContentValues();
		values.put("path", new File(Constants.AUDIO_RECORDER_FOLDER, title + ".wav").getPath());
		values.put("title", title);
		values.put("sample_rate", 8000);
		values.put("format", 0);
		values.put("timestamp", timestamp);
		browser.getContentResolver().insert(Uri.parse("content://mango.voice.data.Recordings/recordings"), values);
	}

	private String pathOf(String title) {
		// Builds a Recording from the cursor at each row and returns the path of the first row
		// with that title, or null when none matches. The try block closes the cursor on both of
		// those exits.
		try (android.database.Cursor rows = AppUtils.GetRecordings(browser)) {
			while (rows.moveToNext())
				if (new Recording(rows).GetTitle().equals(title))
					return new Recording(rows).GetPath();
		}
		return null;
	}

	@Test
	public void listsTheRootWithItsSpaceAndOpensAndClosesFolders() {
		// The first row carries the free-space text. The text below is what the activity shows for
		// the storage that Robolectric reports.
		assertEquals("976 MB free\n~8 h 53 min of recording",
				((TextView) row("").findViewById(R.id.sdcard_layout_available_space)).getText().toString());
		assertEquals(4, browser.m_folders.size());
		for (String name : new String[] { "Alpha", "Beta", "Gamma" })
			assertTrue(name, position(name) > 0);

		// The last row opens too, and closes again.
		String last = browser.m_folders.get(3).GetName();
		tap(last);
		assertEquals(4 + (last.equals("Alpha") ? 2 : 1), browser.m_folders.size());
		tap(last);
		assertEquals(4, browser.m_folders.size());

		tap("Alpha");
		assertEquals(6, browser.m_folders.size());
		// Opening a folder puts its children directly below it, in either order, and the two
		// checks together allow both orders.
		assertEquals(position("Alpha") + 1, Math.min(position("A1"), position("A2")));
		assertEquals(position("Alpha") + 2, Math.max(position("A1"), position("A2")));
		assertEquals(1, browser.m_folders.get(position("A1")).GetLevel());
		// At level 1 the folder icon is indented by a left margin of 25.
		assertEquals(25, ((RelativeLayout.LayoutParams) row("A1")
				.findViewById(R.id.sdcard_layout_folder_icon).getLayoutParams()).leftMargin);
		// Only the opened folder shows its button container, and Beta is still closed at this
		// point.
		assertEquals(View.VISIBLE, row("Alpha").findViewById(R.id.sdcard_layout_folder_button_container).getVisibility());
		assertEquals(View.GONE, row("Beta").findViewById(R.id.sdcard_layout_folder_button_container).getVisibility());
		tap("Alpha");
		assertEquals(-1, position("A1"));
		assertEquals(-1, position("A2"));
	}

	@Test
	public void applyStoresTheFolderAndMovesTheRecordingsOnYes() throws Exception {
		// One.wav exists on disk, while Missing has a database row but no file. This lets a single
		// move produce both a success and a failure.
		new File(Constants.AUDIO_RECORDER_FOLDER).mkdirs();
		new File(Constants.AUDIO_RECORDER_FOLDER, "One.wav").createNewFile();
		addRecording("One", 2000);
		addRecording("Missing", 1000);
		// Beta is opened first because only an opened folder shows its button, as the first test
		// checks.
		tap("Beta");
		row("Beta").findViewById(R.id.sdcard_layout_folder_button).performClick();
		String beta = new File(root, "Beta").getPath();
		// The preference is stored when the button is clicked, before the user answers the
		// question.
		assertEquals(beta, preferences.getString("recording_path", null));
		assertEquals("Move your existing recordings to the new folder?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		answer(AlertDialog.BUTTON_POSITIVE);
		// The toast comes from the failure to move Missing, yet One is still moved.
		assertEquals("A recording could not be moved.", ShadowToast.getTextOfLatestToast());
		File moved = new File(beta, "One.wav");
		assertTrue(moved.exists());
		// The database row may be updated after the pump returns, so the test polls until One's
		// path points into Beta.
		host.await(() -> moved.getPath().equals(pathOf("One")));
		assertEquals(new File(Constants.AUDIO_RECORDER_FOLDER, "Missing.wav").getPath(), pathOf("Missing"));

		tap("Gamma");
		row("Gamma").findViewById(R.id.sdcard_layout_folder_button).performClick();
		answer(AlertDialog.BUTTON_NEGATIVE);
		// Answering No still leaves the new folder stored, because the path was saved before the
		// dialog was shown.
		assertEquals(new File(root, "Gamma").getPath(), preferences.getString("recording_path", null));
	}

	@Test
	public void newFolderIsMadeUnderThePressedOne() {
		menu("Alpha", "New folder");
		EditText name = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.record_name_edit_text);
		View create = ShadowDialog.getLatestDialog().findViewById(R.id.paused_recording_pa_record_confirm_danger);
		// With the name field empty, clicking create keeps the dialog open.
		create.performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// A1 already exists under Alpha, so the name is refused with a toast.
		name.setText("A1");
		create.performClick();
		assertEquals("Can't make the folder at this location. Try another.", ShadowToast.getTextOfLatestToast());
		name.setText("New");
		create.performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(new File(root, "Alpha/New").isDirectory());
		// Alpha was closed, yet the new folder shows up directly below it at level 1.
		assertEquals(position("Alpha") + 1, position("New"));
		assertEquals(1, browser.m_folders.get(position("New")).GetLevel());
	}

	@Test
	public void deleteFolderRemovesOnlyAnEmptyOne() {
		// Beta still holds B1, so the delete is refused: the toast names Beta and both the
		// directory and its row stay.
		menu("Beta", "Delete folder");
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Beta"));
		assertTrue(new File(root, "Beta").exists());
		assertTrue(position("Beta") > 0);

		tap("Beta");
		// Setting show_dialog_delete to false lets the delete run without a confirmation dialog,
		// which is why no answer() call follows. Pointing recording_path at B1 checks the reset
		// that follows the delete.
		preferences.edit().putString("recording_path", new File(root, "Beta/B1").getPath())
				.putBoolean("show_dialog_delete", false).commit();
		menu("B1", "Delete folder");
		assertFalse(new File(root, "Beta/B1").exists());
		assertEquals(-1, position("B1"));
		// Deleting the folder that recordings are saved to sets the stored path back to the
		// default recorder folder.
		assertEquals(Constants.AUDIO_RECORDER_FOLDER, preferences.getString("recording_path", null));
	}

	@Test
	public void foldersKeepUniqueChildrenAndRemoveAnOpenedOnesDescendants() {
		// Built without an activity: again has the same path as child, and other lies outside top.
		Folder top = new Folder();
		top.SetPath("/top");
		Folder child = new Folder();
		child.SetPath("/top/child");
		Folder again = new Folder();
		again.SetPath("/top/child");
		Folder grandchild = new Folder();
		grandchild.SetPath("/top/child/grandchild");
		Folder other = new Folder();
		other.SetPath("/other");
		top.AddChild(child);
		top.AddChild(again);
		child.AddChild(grandchild);
		java.util.List<Folder> shown = new java.util.ArrayList<Folder>(
				java.util.Arrays.asList(top, child, grandchild, other));
		// RemoveChildren takes child, and through it grandchild, out of the shown list, keeps top
		// and other in their order, and leaves top with no children.
		top.RemoveChildren(shown);
		assertEquals(java.util.Arrays.asList(top, other), shown);
		assertFalse(top.HasChildren());
	}
}
