package measurement;

/** Stands in for the unserved analytics measurement SDK's listener for logged events. */
public interface OnEventListener {
    void onEvent(String origin, String name, android.os.Bundle params, long timestamp);
}
