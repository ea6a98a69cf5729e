/*
 * Mutable int holder passed into decode calls to carry an extra result out.
 */
package unnamed;

public class DecodeResult
{
	public int value;
}
