package unnamed;

/**
 * container for holding an index.
 */
public class IndexHolder
{

    /**
     * value.
     */
    public int value;

    /**
     * default constructor.
     *
     * @param value index value.
     */
    public IndexHolder(final int value)
    {
        // Public and mutable, so every holder of this instance sees changes to value.
        this.value = value;
    }

}
