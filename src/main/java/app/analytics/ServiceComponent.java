package app.analytics;

import app.util.BaseDelegate;
import ii.Preconditions;

/**
 * Registers itself with the service on construction, raising componentCount, and may be
 * initialized only once.
 */
public abstract class ServiceComponent extends BaseDelegate {
    public boolean initialized;

    public ServiceComponent(MeasurementService measurementService) {
        super(0, 0);
        Preconditions.checkNotNull(measurementService);
        // The delegate works on behalf of the service:
        this.target = measurementService;
        // Count this component on the service:
        measurementService.componentCount++;
    }


    public final void checkInitialized() {

        // If the object is not ready:
        if (!this.initialized) {
                throw new IllegalStateException("Not initialized");
        }
    }


    /* When this returns false, the component is marked as initialized */
    public abstract boolean canInitialize();


    public final void initialize() {

        // If the component is initialized:
        if (this.initialized) {
                throw new IllegalStateException("Can't initialize twice");
        }

        if (!this.canInitialize()) {

        /* Report the finished component to the service: */
        ((MeasurementService)this.target).onComponentInitialized();
        // The flag is set only after a false canInitialize result. A true result leaves it unset,
        // so initialize may be called again.
        this.initialized = true;
        }
    }
}
