package measurement;

/**
 * Stands in for the unserved analytics measurement SDK's flag set (its own flags are obfuscated);
 * each flag has its default value.
 */
public final class MeasurementFlags {
    public static final Flag resetOnSessionTimeout = new Flag(true);
    public static final Flag backgroundSessionFlag = new Flag(false);
    public static final Flag sessionReportEvent = new Flag(true);
    private static final MeasurementFlags CURRENT = new MeasurementFlags();

    private MeasurementFlags() {
    }

    /** The flag set in force. */
    public static MeasurementFlags current() {
        return CURRENT;
    }

    public static final class Flag {
        public final boolean defaultValue;

        Flag(boolean defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
