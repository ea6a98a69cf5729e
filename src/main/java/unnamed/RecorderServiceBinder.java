/*
 * Service-side implementation of the recorder API stub that exposes the service's container and
 * listener list to binder clients. GetContainer reads under the service's lock. Listener changes
 * synchronize on the listener collection itself, so add and remove are serialized with each other.
 */
package unnamed;

public class RecorderServiceBinder extends mango.voice.recorder.RecorderApi.Stub 
{
	final mango.voice.services.RecorderService service;	
	
	public RecorderServiceBinder(final mango.voice.services.RecorderService service)
	{
		this.service=service;
	}
	
	@Override
	public mango.voice.recorder.RecorderContainer GetContainer()
	{
		synchronized(mango.voice.services.RecorderService.getLock(service))
		{
			return mango.voice.services.RecorderService.getContainer(service);
		}
	}
	
	@Override
	public void AddListener(mango.voice.recorder.RecorderListener listener)
	{
		synchronized(mango.voice.services.RecorderService.getListeners(service))
		{
			mango.voice.services.RecorderService.getListeners(service).add(listener);
			// A listener added while a recording exists is also attached to that recording
			// directly.
			if(mango.voice.services.RecorderService.getRecording(service)!=null)
			{
				mango.voice.services.RecorderService.getRecording(service).SetRecorderListener(listener);
			}
		}
	}
	
	@Override
	public void RemoveListener(mango.voice.recorder.RecorderListener listener)
	{
		synchronized(mango.voice.services.RecorderService.getListeners(service))
		{
			mango.voice.services.RecorderService.getListeners(service).remove(listener);
		}
	}
}
