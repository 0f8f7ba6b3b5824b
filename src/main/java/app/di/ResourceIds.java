package app.di;

/**
 * Holds attribute ids for a styleable.
 */
public abstract class ResourceIds {
    // Styleable attribute ids
    public static final int[] resourceIds = {2130969417, 2130969642};
}
