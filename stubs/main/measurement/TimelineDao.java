package measurement;

import android.os.Looper;

/** Stands in for the unserved analytics measurement SDK's session tracker, which runs on the SDK's worker thread. */
public final class TimelineDao {
    public final MeasurementService service;

    public TimelineDao(MeasurementService service) {
        this.service = service;
    }

    public void checkOnWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        if (service == null) throw new IllegalStateException("Not initialized");
    }
}
