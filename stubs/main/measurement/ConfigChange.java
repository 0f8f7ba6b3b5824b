package measurement;

/** Stands in for the unserved analytics measurement SDK's configuration change event; kind 0 means reload all. */
public final class ConfigChange {
    public final int kind;

    public ConfigChange(int kind) {
        this.kind = kind;
    }
}
