package measurement;

import android.os.Bundle;

/** Stands in for the unserved analytics measurement SDK's event writer: events go to the service's frontend. */
public final class EventWriters {
    private final MeasurementService service;

    public EventWriters(MeasurementService service) {
        this.service = service;
    }

    public void logEvent(String origin, String name, Bundle params, boolean fromApp, boolean checkRules, long timestamp) {
        Bundle copy = params == null ? new Bundle() : params;
        MeasurementService.checkFrontend(service.frontend);
        service.frontend.logEventAt(timestamp, copy, origin, name);
    }
}
