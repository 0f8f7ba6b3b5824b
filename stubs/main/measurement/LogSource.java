package measurement;

/** Stands in for the unserved analytics measurement SDK's log source: the component that logs for a service. */
public final class LogSource {
    public final MeasurementService service;

    public LogSource(MeasurementService service) {
        this.service = service;
    }
}
