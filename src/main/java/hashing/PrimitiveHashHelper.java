package hashing;

/**
 * The hash step that data classes' hashCode leaves out of line: adds a long field's hash to the
 * running hash and multiplies by the factor for the next field.
 */
public final class PrimitiveHashHelper {
    private PrimitiveHashHelper() {}

    public static int combine(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
