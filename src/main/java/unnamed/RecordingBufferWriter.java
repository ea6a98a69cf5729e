/*
 * Capture thread that reads 16-bit samples from the recording's AudioRecord into one of two short
 * buffers, filling each buffer up to the FFT size over one or more reads. After each read it
 * updates decibel levels unless paused, advances the shared offset, switches buffers once one is
 * full, and passes the buffer to audio processing while active. All of this happens inside the
 * buffer's monitor. The loop exits when the recording flag clears or a read fails. After the
 * AudioRecord state check passes, the finally calls Stop.
 */
package unnamed;

public class RecordingBufferWriter extends Thread 
{		
	final mango.voice.recorder.Recording recording;

	public RecordingBufferWriter(final mango.voice.recorder.Recording recording)
	{
		this.recording=recording;
	}
	
	@Override
	public void run() 
	{	    
		if(mango.voice.recorder.Recording.getAudioRecord(recording).getState()!=android.media.AudioRecord.STATE_INITIALIZED)
		{
			recording.Error(0);				
		}
		else
		{			
			int block = -1;
			try
			{	
				while(mango.voice.recorder.Recording.isRecording(recording))
				{
					boolean bufferReady = false;
					final int read;
					// With a non-negative offset this equals the room left in the current buffer.
					// For example, fftSize 1024 with offset 600 reads at most 424 samples.
					final int samplesToRead = Math.min(mango.voice.recorder.Recording.getFftSize(recording),
							mango.voice.recorder.Recording.getFftSize(recording) - mango.voice.recorder.Recording.getOffset(recording));
		            final short[] buffer = mango.voice.recorder.Recording.getBuffers(recording)[mango.voice.recorder.Recording.getBufferPosition(recording)];
		            final int offset = mango.voice.recorder.Recording.getOffset(recording);		            
		            synchronized(buffer)
		            {
		            	read = mango.voice.recorder.Recording.getAudioRecord(recording).read(buffer, offset, samplesToRead);	            
			            // A negative count is an error code. Recording is flagged off and the loop
			            // ends, and the finally block stops it.
			            if(read<0)
			            {
			            	android.util.Log.e("Obretra Voice Recorder","Audio read failed: error " + read);
			            	mango.voice.recorder.Recording.setRecording(recording, false);
			            	break;
			            }
			            // block counts reads within the averaging window. It starts at -1, so the
			            // first read is block 0.
			            block++;	  			            
			            
			            if(mango.voice.recorder.Recording.isPaused(recording)==false)
			            {
			            	recording.ParseDecibel(buffer, block);
			            }
			            		            
			            // Once block reaches the window size it goes back to -1, so ParseDecibel
			            // sees indices 0 through window. For example, window 4 gives 0,1,2,3,4 and
			            // then 0 again.
			            if (block >= mango.voice.recorder.Recording.getAverageWindow(recording)) 
			            {		            	
			                block = -1;
			            }
			            
			            final int newOffset = mango.voice.recorder.Recording.getOffset(recording) + read;
			            if (newOffset >= mango.voice.recorder.Recording.getFftSize(recording))
			            {
			                // switch to the other of the two buffers
			                mango.voice.recorder.Recording.setBufferPosition(recording,(mango.voice.recorder.Recording.getBufferPosition(recording) + 1) % 2);
			                mango.voice.recorder.Recording.setOffset (recording, 0);
			                bufferReady = true;
			            } 
			            else 
			            {
			                mango.voice.recorder.Recording.setOffset(recording, newOffset);
			            }

			            if (android.media.AudioRecord.ERROR_INVALID_OPERATION != read &&
			            		mango.voice.recorder.Recording.isPaused(recording)==false
			            		&& !mango.voice.recorder.Recording.isSkipping(recording))
			            {
			            	mango.voice.recorder.Recording.processAudio(recording,buffer);			            			            
			            }
			            
			            if (bufferReady)
			            {
			            	// After filling a buffer, the thread waits up to 200 ms on it. This
			            	// releases the monitor so another thread can take the full buffer, and
			            	// a notify ends the wait early.
			            	buffer.wait(200);
			            }
		            }			  		          					
				}		
			}
			catch(Exception e)
			{
				// An interrupt during the wait also lands here and ends the loop.
				e.printStackTrace();				
			}
			finally
			{
				recording.Stop();			
			}
		}				
	}	
}
