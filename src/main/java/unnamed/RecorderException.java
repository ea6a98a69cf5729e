/*
 * Checked recorder exception that carries no message, cause or other state.
 */
package unnamed;

public final class RecorderException extends Exception
{
	private static final long serialVersionUID = -6009530000597939453L;
	private RecorderException()
	{
		
	}

	// the argument is not used
	public RecorderException(final RecorderException other)
	{
		this();
	}
}
