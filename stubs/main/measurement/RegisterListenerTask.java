package measurement;

/** Stands in for the unserved analytics measurement SDK's queued call that registers a listener with the service. */
public final class RegisterListenerTask implements Runnable {
    private final MeasurementClient client;
    private final EventListenerWrapper listener;

    public RegisterListenerTask(MeasurementClient client, EventListenerWrapper listener, int kind) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (client.service != null) {
            client.service.registerOnMeasurementEventListener(listener);
        }
    }
}
