package measurement;

/** Stands in for the unserved analytics measurement SDK's service host (the object that owns the service). */
public interface ServiceHost {
    MeasurementService getService();
}
