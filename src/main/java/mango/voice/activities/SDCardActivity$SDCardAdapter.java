package mango.voice.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mango.voice.recorder.Constants;
import mango.voice.recorder.Folder;
import mango.voice.recorder.R;

import unnamed.SDCardFolderClickListener;

/**
 * Rows are read live from the activity's m_folders, so every change to that list must be followed
 * by notifyDataSetChanged.
 */
public class SDCardActivity$SDCardAdapter extends BaseAdapter
{

     public SDCardActivity$SDCardAdapter(SDCardActivity activity, Context context1)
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
		// Returns the position, not the folder, so callers look the folder up in m_folders
		// themselves.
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
		// The root path gets the header row with free space, and no apply button or indent.
		if (folder.GetPath().equals(Constants.SD_ROOT_DIRECTORY))
		{
			view = (RelativeLayout)LayoutInflater.from(activity.activity).inflate(R.layout.sdcard_folder_header, null);
			TextView space = (TextView)view.findViewById(R.id.sdcard_layout_available_space);
			space.setText(activity.buildSpaceSummary());
			TextView folderTitle = (TextView)view.findViewById(R.id.sdcard_layout_folder_header_title);
			folderTitle.setText(folder.GetName());
		} else
		{
			// A fresh layout is inflated for every row, so a recycled header view is never bound
			// as a folder row.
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
			if (folder.GetCanApply())
			{
				actionContainer.setVisibility(0);
				Button action = (Button)view.findViewById(R.id.sdcard_layout_folder_button);
				action.setOnClickListener(new SDCardFolderClickListener(this, folder));
			} else
			{
				actionContainer.setVisibility(8);
			}
			RelativeLayout.LayoutParams button_layout = new RelativeLayout.LayoutParams(-2, -2);
			// The indent is 25 px per level: level 0 gets 0, level 2 gets 50.
			button_layout.setMargins(folder.GetLevel() * 25, 0, 0, 0);
			folderIcon.setLayoutParams(button_layout);
		}
		return view;
	}

final SDCardActivity activity;


	/**
	 * Gives the folder click listener access to the owning activity.
	 */
	public static SDCardActivity getActivity(SDCardActivity$SDCardAdapter adapter)
	{
		return adapter.activity;
	}
}
