/*
 * Shows the external storage directory tree as an indented, expandable list in which one folder at
 * a time can be chosen, and lets the user add or delete folders through a context menu. Every row
 * comes from m_folders, a flat list kept in display order, which the nested adapter reads
 * directly, so each change to it is followed by notifyDataSetChanged. The context menu stores the
 * tapped row in selectedFolder before any dialog opens, and the add and delete steps act on that
 * field. Moving recordings renames each file into the stored recording path and passes each moved
 * recording to a service.
 */
package mango.voice.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mango.voice.dialog.AddDirectoryDialog;
import mango.voice.recorder.Constants;
import mango.voice.recorder.Folder;
import mango.voice.recorder.R;
import mango.voice.recorder.Recording;
import mango.voice.utils.AppUtils;
import mango.voice.utils.AppUtils.AvailableSpaceHandler;

import unnamed.SDCardMoveListener;
import unnamed.SDCardCancelListener;
import unnamed.SDCardDeleteListener;
import unnamed.SDCardDismissListener;
import unnamed.SDCardFolderClickListener;

public class SDCardActivity extends ListActivity {
	/**
	 * Kept so the adapter can inflate rows with this activity as the context.
	 */
	Activity activity = this;

	private SDCardAdapter adapter;
	private File rootDirectory;
	/**
	 * Flattened tree: an expanded folder's subfolders sit directly after it, so a row index equals
	 * the list index used by clicks, the context menu and the adapter.
	 */
	public List<Folder> m_folders;
	/**
	 * Row last chosen from the context menu; set in onContextItemSelected before the add or delete
	 * dialog is shown, and read later by the add and delete steps.
	 */
	private Folder selectedFolder;
	public SharedPreferences app_preferences;
	public SharedPreferences.Editor editor;

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onResume() { 

		super.onResume();

		// Runs on each resume, so the check repeats whenever the user returns to the screen.
		AppUtils.CheckSDCard(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sdcard_browser);
		app_preferences = PreferenceManager.getDefaultSharedPreferences(this);
		this.editor = app_preferences.edit();
		registerForContextMenu(getListView());
		TextView map_title = (TextView)findViewById(R.id.common_row_title);
		map_title.setText(this.getResources().getString(R.string.sdcard_title));

		// Any failure here is printed and swallowed, which can leave the list without an adapter.
		try {

			// The list starts with only the root, at level -1; the adapter draws that row as a
			// header, so the level never becomes a negative indent.
			m_folders = new ArrayList<Folder>();
			rootDirectory = new File(Constants.SD_ROOT_DIRECTORY);
			Folder root = new Folder();
			root.SetName(rootDirectory.getName());
			root.SetPath(rootDirectory.getPath());
			root.SetLevel(-1);
			m_folders.add(root);
			adapter = new SDCardAdapter(this, this);
			setListAdapter(adapter);

		} catch (Throwable exc) {
			exc.printStackTrace();
		}
	}

	/**
	 * remove the entries whose path equals the folder's path
	 */
	public void RemoveChild(Folder folder, List<Folder> folders) {

		// Matches by path rather than by object identity.
		if (folders != null && folders.size() > 0) {
			for (int i = 0; i < folders.size(); i++) {

				if (folders.get(i).GetPath().equals(folder.GetPath())) {

					folders.remove(i);
				}
			}
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// A click on a closed folder with entries inserts its subdirectories right after it, in
		// listFiles order and one level deeper; for example, clicking row 3 with two
		// subdirectories puts them at rows 4 and 5. A null or empty listing takes neither branch,
		// so the open state stays as it was.
		Folder folder = m_folders.get(position);
		File fileDir = new File(folder.GetPath());
		File[] files = fileDir.listFiles();
		Folder newFolder;
		int newFolderCount = 0;
		if (files != null && files.length > 0 && !folder.GetOpen()) {
			folder.SetOpen(true);
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					newFolderCount++;
					newFolder = new Folder();
					newFolder.SetName(files[i].getName());
					newFolder.SetPath(files[i].getPath());
					newFolder.SetLevel(folder.GetLevel() + 1);
					newFolder.SetParent(folder);

					// Each insert grows the list by one, so position + newFolderCount stays within
					// the size for the next insert.
					if (position + newFolderCount <= m_folders.size()) {
						m_folders.add(position + newFolderCount, newFolder);
						folder.AddChild(newFolder);
					}

				}
			}
		} else if (files != null && files.length > 0 && folder.GetOpen()) {
			// Collapse only happens when some row's parent has this folder's name; the children
			// are then removed through Folder.RemoveChildren, and the scan stops at the first hit.
			for (int i = m_folders.size() - 1; i > -1; i--) {
				Folder del_folder = m_folders.get(i);
				if (del_folder.GetParent() != null
						&& del_folder.GetParent().GetName()
								.equals(folder.GetName())) {
					folder.RemoveChildren(m_folders);
					break;
				}

			}
			folder.SetOpen(false);
		}
		// Marks the clicked row as the single selectable folder; every row with a different path
		// loses its apply button on the next redraw.
		folder.SetCanApply(true);

		for (int i = 0; i < m_folders.size(); i++) {
			Folder f = m_folders.get(i);
			if (!f.GetPath().equals(folder.GetPath())) {
				f.SetCanApply(false);
			}
		}

		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.sdcard_context, menu);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		boolean result;
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		// info.position matches the m_folders index because the adapter maps rows one to one.
		this.selectedFolder = this.m_folders.get(info.position);

		switch (item.getItemId()) {

		case R.id.directory_menu_add:

			this.showAddDirectoryDialog();
			result = true;
			break;

		case R.id.directory_menu_delete:

			this.confirmDeleteFolder();
			result = true;
			break;

		default:
			result = super.onContextItemSelected(item);
		}

		return result;
	}

	private void showAddDirectoryDialog() {
		AddDirectoryDialog dilog = new AddDirectoryDialog(this,
				this.selectedFolder);
		dilog.show();
	}

	/**
	 * Receives a folder created for selectedFolder and links it both into the flat list and as a
	 * child of the selected folder.
	 */
	public void ExecutePostDirectoryAdd(Folder newFolder) {

		int i;
		for (i = 0; i < this.m_folders.size(); i++) {
			Folder f = this.m_folders.get(i);
			// The new folder goes right after the row whose path matches the selected folder.
			// With no match nothing is inserted, but the list is still refreshed.
			if (f.GetPath().equals(this.selectedFolder.GetPath())) {
				// Both branches put the folder right after the match; when the match is the last
				// row, adding at the end is the same position.
				if (i + 1 < this.m_folders.size()) {
					this.m_folders.add(i + 1, newFolder);
				} else {
					this.m_folders.add(newFolder);
				}
				this.selectedFolder.AddChild(newFolder);
				break;
			}
		}

		this.adapter.notifyDataSetChanged();
	}

	/**
	 * Called by the delete confirmation dialog's positive button.
	 */
	public static void deleteSelectedFolder(SDCardActivity activity) {
		activity.removeSelectedFolder();
	}

	private void removeSelectedFolder() {
		File target = new File(this.selectedFolder.GetPath());
		// A missing path skips deletion, but the list is still refreshed below. File.delete fails
		// on a non-empty directory, which leads to the toast naming the path.
		if (target.exists()) {
			if (target.delete()) {
				for (int i = 0; i < this.m_folders.size(); i++) {

					if (this.m_folders.get(i).GetPath()
							.equals(target.getPath())) {
						this.m_folders.remove(i);
					}
				}

				File recordingFolder = new File(app_preferences.getString("recording_path",
						Constants.AUDIO_RECORDER_FOLDER));

				// If the stored recording path no longer exists, for instance because it was the
				// folder just deleted, the preference falls back to the default folder.
				if (!recordingFolder.exists()) {
					this.editor.putString("recording_path",
							Constants.AUDIO_RECORDER_FOLDER);
					this.editor.commit();
				}
			} else {

				Toast.makeText(
						this,
						String.format(
								this.getResources().getString(
										R.string.sdcard_unable_delete),
								target), Toast.LENGTH_SHORT).show();
			}
		}

		this.adapter.notifyDataSetChanged();
	}

	private void confirmDeleteFolder() {

		// Defaults to true; when the preference is off, the folder is deleted without asking.
		boolean showDilog = this.app_preferences.getBoolean("show_dialog_delete",
				true);
		if (showDilog) {
			new AlertDialog.Builder(this)
					.setTitle(
							this.getResources().getString(
									R.string.recordings_folder_delete))
					.setMessage(
							String.format(
									this.getResources().getString(
											R.string.recordings_folder_delete_message),
									this.selectedFolder.GetName()))
					.setPositiveButton(
							this.getResources().getString(R.string.yes),
							new SDCardDeleteListener(this))
					.setNegativeButton(
							this.getResources().getString(R.string.no),
							new SDCardDismissListener(this)).show();

		} else {
			removeSelectedFolder();
		}
	}

	/**
	 * Asks whether the existing recordings should be moved to the new folder.
	 */
	public static void confirmMoveRecordings(SDCardActivity activity) {
		activity.confirmMoveRecordings();
	}

	private void confirmMoveRecordings() {

		new AlertDialog.Builder(this)
				.setTitle(
						this.getResources().getString(
								mango.voice.recorder.R.string.sdcard_change_title))
				.setMessage(
						this.getResources().getString(
								mango.voice.recorder.R.string.sdcard_change_message))
				.setPositiveButton(
						this.getResources().getString(R.string.yes),
						new SDCardMoveListener(this))
				.setNegativeButton(
						this.getResources().getString(R.string.no),
						new SDCardCancelListener(this)).show();
	}

	/**
	 * Called by the move confirmation dialog's positive button.
	 */
	public static void moveRecordings(SDCardActivity activity) {
		activity.moveRecordings();
	}

	private void moveRecordings() {

		// The target directory is read once, before the loop, and every recording goes to that
		// same directory.
		String recording_path = this.app_preferences.getString("recording_path",
				Constants.AUDIO_RECORDER_FOLDER);

		Cursor cursor = AppUtils.GetRecordings(this);

		if (cursor != null && cursor.moveToFirst()) {
			do {
				Recording recording = new Recording(cursor);

				File currentFile = new File(recording.GetPath());
				File newFile;
				// Format 0 gives .wav and any other value .mp3, so path /sdcard/rec, title memo
				// and format 1 give /sdcard/rec/memo.mp3.
				String ext = recording.GetFormat() == 0 ? ".wav"
						: ".mp3";
				String updatedPath = recording_path + "/"
						+ recording.GetTitle() + ext;
				newFile = new File(updatedPath);
				// On success the updated recording goes to the service in an intent with extra
				// value 5; the first failed rename shows a toast and ends the loop, leaving
				// earlier moves in place.
				if (currentFile.renameTo(newFile)) {

					recording.SetPath(updatedPath);
					Intent i = new Intent("voice_service_action");
					i.putExtra("mango.voice.recorder.SERVICE_EXTRA",
							5);
					i.putExtra("recording", recording);
					startService(i);
				} else {
					Toast.makeText(
							this,
							this.getResources().getString(
									R.string.sdcard_unable_move_recording),
							Toast.LENGTH_LONG).show();

					// a problem occurred, stop whole process
					break;
				}

			} while (cursor.moveToNext());
		}
	}

	/**
	 * Builds the header text: free space in MB, then a recording time estimate that assumes 4
	 * bytes per sample. At the default rate of 8000 that is 32000 bytes a second, so 1,000,000 KB,
	 * or 1,024,000,000 bytes, gives 32000 s, shown as 8 h 53 min. A non-numeric sample_rate makes
	 * parseInt throw.
	 */
	final String buildSpaceSummary() {

		String summary = String.valueOf(AvailableSpaceHandler
				.getExternalAvailableSpaceInMB())
				+ this.getResources().getString(R.string.file_size_mb);

		int sampleRate = Integer.parseInt(this.app_preferences.getString(
				"sample_rate", "8000"));
		long avaliableSpace = AvailableSpaceHandler
				.getExternalAvailableSpaceInKB() * 1024L; // bytes
		int seconds = (int) (avaliableSpace / (sampleRate * 4));
		int hours = seconds / 3600;
		int minutes = (seconds % 3600) / 60;
		// Hours are left out of the text when they are zero, leaving only minutes.
		String time = hours != 0 ? hours + " h " + minutes + " min" : minutes
				+ " min";
		summary += "\n~" + time + " "
				+ this.getResources().getString(R.string.sdcard_avaliable);

		return summary;
	}

	/**
	 * Row adapter that reads the owning activity's m_folders on every call, so it keeps no copy of
	 * its own to sync.
	 */
	public static class SDCardAdapter extends BaseAdapter
	{

	     public SDCardAdapter(SDCardActivity activity, Context context)
	        {
	            super();
	            this.activity = activity;
	        }

		@Override
		public int getCount()
		{
			return activity.m_folders.size(); 
		}

		@Override
		public Object getItem(int position)
		{
			// Returns the position, not the Folder; the activity's handlers look folders up in
			// m_folders themselves.
			return position;
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			RelativeLayout view;
			Folder folder = activity.m_folders.get(position);
			// The root row is recognised by its path and uses the header layout with the space
			// summary; a new view is inflated on each call instead of reusing convertView.
			if (folder.GetPath().equals(Constants.SD_ROOT_DIRECTORY))
			{
				view = (RelativeLayout)LayoutInflater.from(activity.activity).inflate(R.layout.sdcard_folder_header, null);
				TextView space = (TextView)view.findViewById(R.id.sdcard_layout_available_space);
				space.setText(activity.buildSpaceSummary());
				TextView folderTitle = (TextView)view.findViewById(R.id.sdcard_layout_folder_header_title);
				folderTitle.setText(folder.GetName());
			} else
			{
				view = (RelativeLayout)LayoutInflater.from(activity.activity).inflate(R.layout.sdcard_folder, null);
				TextView folderTitle = (TextView)view.findViewById(R.id.sdcard_layout_folder_title);
				folderTitle.setText(folder.GetName());
				ImageView folderIcon = (ImageView)view.findViewById(R.id.sdcard_layout_folder_icon);
				FrameLayout actionContainer = (FrameLayout)view.findViewById(R.id.sdcard_layout_folder_button_container);
				if (folder.GetOpen())
				{
					folderIcon.setBackgroundResource(R.drawable.ic_btn_folder_open);
				} else
				{
					folderIcon.setBackgroundResource(R.drawable.ic_btn_folder_close);
				}
				// Only the row chosen last in onListItemClick shows the apply button, whose
				// listener receives this adapter and the row's folder.
				if (folder.GetCanApply())
				{
					actionContainer.setVisibility(View.VISIBLE);
					Button action = (Button)view.findViewById(R.id.sdcard_layout_folder_button);
					action.setOnClickListener(new SDCardFolderClickListener(this, folder));
				} else
				{
					actionContainer.setVisibility(View.GONE);
				}
				RelativeLayout.LayoutParams button_layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				// Indents 25 px per level: level 0 gets no margin, level 2 gets 50.
				button_layout.setMargins(folder.GetLevel() * 25, 0, 0, 0);
				folderIcon.setLayoutParams(button_layout);
			}
			return view;
		}

	/**
	 * Owning activity, used both for the folder data and as the context for inflating rows.
	 */
	final SDCardActivity activity;


		/**
		 * Gives the folder click listener access to the owning activity.
		 */
		public static SDCardActivity getActivity(SDCardAdapter adapter)
		{
			return adapter.activity;
		}
	}
}
