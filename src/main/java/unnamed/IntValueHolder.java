package unnamed;

/**
 * Mutable int holder. The first constructor argument is discarded, and value starts at init.
 */
public class IntValueHolder
{
    /**
     * the value held.
     */
    public int value;

    /**
     * Simple constructor.
     *
     * @param ignored not used.
     * @param init    initializer.
     */
    public IntValueHolder(int ignored, int init)
    {
        this.value = init;
    }

}
