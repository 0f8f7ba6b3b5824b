package measurement;

import android.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the unserved analytics measurement SDK's client: the registered event listeners, the
 * service when it is loaded, and the queue that runs calls on the SDK's own thread.
 */
public final class MeasurementClient {
    public final List<Pair<OnEventListener, EventListenerWrapper>> listeners = new ArrayList<>();
    public Service service;
    private final ExecutorService queue = Executors.newSingleThreadExecutor();

    public void enqueue(Runnable task) {
        queue.execute(task);
    }

    /** The loaded measurement service. */
    public interface Service {
        void registerOnMeasurementEventListener(EventListenerWrapper listener);
    }
}
