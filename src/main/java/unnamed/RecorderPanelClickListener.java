/*
 * Routes clicks on the recorder panel's buttons to panel actions, choosing the action by the
 * clicked view's numeric id, 1 through 6. Views with any other id are ignored.
 */
package unnamed;

public class RecorderPanelClickListener implements android.view.View.OnClickListener
{
	final mango.voice.view.RecorderPanelView panel;

	public RecorderPanelClickListener(final mango.voice.view.RecorderPanelView panel)
	{
		this.panel=panel;
	}

	@Override
	public void onClick(final android.view.View v) 
	{
		switch(v.getId())
		{
			case 1:						
			{
				panel.Start();
				break;
			}
			
			case 2:
			{
				panel.Pause();
				break;
			}
			
			case 3:
			{
				panel.Resume();
				break;
			}
						
			case 4:
			{					
				// If show_dialog_cancel is on, or unset, cancelling first asks for confirmation
				// through a dialog. Otherwise the panel cancels at once.
				if(mango.voice.view.RecorderPanelView.getPreferences(panel).getBoolean("show_dialog_cancel",true))
				{
					new mango.voice.dialog.StopRecordingDialog(mango.voice.view.RecorderPanelView.getActivity(panel),
							mango.voice.view.RecorderPanelView.getSelf(panel)).show(); 
				}
				else
				{
					panel.Cancel();				
				}			    			    			    			    		    		   				
				break;
			}
			
			case 5:
			{					
				panel.Save();			    		
				break;
			}
			
			case 6:
			{
				// Opens the recordings list, using the panel's activity as both the intent's
				// context and the launcher.
				mango.voice.view.RecorderPanelView.getActivity(panel).startActivity(
			    			new android.content.Intent(mango.voice.view.RecorderPanelView.getActivity(panel), 
			    					mango.voice.activities.RecordingsListActivity.class));
				break;
			}
		}				
	}	
}
