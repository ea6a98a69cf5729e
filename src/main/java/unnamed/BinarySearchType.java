package unnamed;

/**
 * Binary search direction.
 */
public enum BinarySearchType
{
    /**
     * BINSEARCH_NONE is declared first, so its ordinal is 0.
     */
    BINSEARCH_NONE,
    BINSEARCH_UP,
    BINSEARCH_DOWN;

}
