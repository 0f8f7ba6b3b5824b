/*
 * Builds a lookup table with one slot per LoadStatus constant, setting slot 2 to 1 and slot 3 to 2
 * and leaving every other slot at 0.
 */
package contactdetails;

public abstract class LoadStatusSwitchMap {

    public static final int[] $SwitchMap$contactdetails$LoadStatus;

    static {
        int[] mapping = new int[LoadStatus.values().length];
        // A NoSuchFieldError leaves that slot at 0.
        try {
            LoadStatus status = LoadStatus.UNKNOWN;
            mapping[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            LoadStatus status = LoadStatus.UNKNOWN;
            mapping[3] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$contactdetails$LoadStatus = mapping;
    }
}
