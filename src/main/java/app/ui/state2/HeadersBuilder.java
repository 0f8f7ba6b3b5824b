/*
 * Mutable extras map, either empty or seeded from a Parameters' entries via toMutableMap;
 * ImageRequestBuilder.build turns it back into Parameters.
 */
package app.ui.state2;

import collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HeadersBuilder {

    public final Map headers;

    public HeadersBuilder() {
        this.headers = new LinkedHashMap();
    }

    public HeadersBuilder(Parameters parameters) {
        this.headers = MapsKt.toMutableMap(parameters.entries);
    }
}
