/*
 * Builds a lookup table sized to the LoadStatus constants, mapping slot 2 to 1, slot 3 to 2, slot
 * 1 to 3 and slot 0 to 4; any further slots stay 0.
 */
package contactdetails;

public abstract class LoadStatusSwitchMapAlt {

    public static final int[] $SwitchMap$contactdetails$LoadStatus;

    static {
        int[] mapping = new int[LoadStatus.values().length];
        // Each store is guarded on its own, so a NoSuchFieldError skips only its own slot.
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
        try {
            LoadStatus status = LoadStatus.UNKNOWN;
            mapping[1] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            LoadStatus status = LoadStatus.UNKNOWN;
            mapping[0] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$contactdetails$LoadStatus = mapping;
    }
}
