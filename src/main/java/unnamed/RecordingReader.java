/*
 * Capture thread that reads raw PCM bytes from the recording's AudioRecord and appends them to the
 * recording's temp file. It tracks the file size as the file grows. It runs at urgent-audio
 * priority, opens the output stream and starts recording when needed, then loops until the
 * recording flag clears. Reads taken while paused or skipping are discarded rather than written.
 * Once the AudioRecord state check passes, the finally calls Stop on a failed read, an exception
 * or a normal exit.
 */
package unnamed;

public class RecordingReader extends Thread 
{		
	final mango.voice.recorder.Recording recording;
	
	public RecordingReader(final mango.voice.recorder.Recording recording) 
	{		
		this.recording=recording;
	}
	
	@Override
	public void run()
	{
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);			    		
		final byte data[]=new byte[mango.voice.recorder.Recording.getBufferSize(recording)];		    				    		    		
		if(mango.voice.recorder.Recording.getAudioRecord(recording).getState()!=android.media.AudioRecord.STATE_INITIALIZED)
		{
			recording.Error(0);				
		}
		else
		{										
			try
			{					
				int bufferReadResult;			
				if(mango.voice.recorder.Recording.getAudioRecord(recording).getState()!=android.media.AudioRecord.RECORDSTATE_RECORDING) 
				{			
					// The output stream is opened before recording starts, so the first read
					// already has a file to write to.
					mango.voice.recorder.Recording.setOutputStream(recording, new java.io.FileOutputStream(mango.voice.recorder.Recording.getTempPath(recording)));						
					mango.voice.recorder.Recording.getAudioRecord(recording).startRecording();
				}
				while (mango.voice.recorder.Recording.isRecording(recording))	
				{
			        bufferReadResult = mango.voice.recorder.Recording.getAudioRecord(recording).read(data, 0,  mango.voice.recorder.Recording.getBufferSize(recording));		           	           
			        if(bufferReadResult<0)
			        {
			        	android.util.Log.e("Obretra Voice Recorder","Audio read failed: error " + bufferReadResult);
			        	mango.voice.recorder.Recording.setRecording(recording, false);
			        	// Returning here still runs the finally, so Stop is called after a read
			        	// failure too.
			        	return;
			        }		        	            		
			        if (android.media.AudioRecord.ERROR_INVALID_OPERATION != bufferReadResult &&
			        		mango.voice.recorder.Recording.isPaused(recording)==false
			        		&& !mango.voice.recorder.Recording.isSkipping(recording))
			        {								        					        							     			     			        		
			        	mango.voice.recorder.Recording.getOutputStream(recording).write(data, 0, bufferReadResult);
			        	// The size is taken from the file channel after each write, so it reflects
			        	// the bytes actually in the file rather than a running sum.
			        	mango.voice.recorder.Recording.setFileSize(recording, mango.voice.recorder.Recording.getOutputStream(recording).getChannel().size());
			        }      
				}					
				return; 	
			}
			catch(Exception e)
			{
				e.printStackTrace();																
			}
			finally
			{
				recording.Stop();
			}
		}
	}	
}
