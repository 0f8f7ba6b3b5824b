// Stand-in for the STOMP library ua.naiksoftware:StompProtocolAndroid (served by JitPack only, not here):
// own code written from the app's calls, just the members that it uses. See README.md, "Stand-ins".
package ua.naiksoftware.stomp.dto;

/** One header line of a STOMP frame. */
public class StompHeader {
    private final String key;
    private final String value;

    public StompHeader(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** The key under the name SubscriptionManager reads it by. */
    public String getName() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return key + ':' + value;
    }
}
