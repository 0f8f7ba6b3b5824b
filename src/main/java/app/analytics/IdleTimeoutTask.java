/*
 * Runs one of two timeout actions on a ServiceConnection, chosen by reason: 0 disconnects a
 * connected connection, and any other value only logs a warning about tasks queued for a long
 * time.
 */
package app.analytics;

public final class IdleTimeoutTask extends BaseTask {

    /* Instance variables: */
    public final int reason;
    public final ServiceConnection owner;


    /* Constructor method */
    public IdleTimeoutTask(ServiceConnection serv, ServiceHost host, int reason) {
        super(host);
        this.reason = reason;


        /* Enclosing class */
        this.owner = serv;
    }

    @Override
    public final void execute() {
        switch (this.reason) {
            case 0:
                // checkState runs before the connection test, and the disconnect happens only when
                // isConnected reports true, after a verbose log.
                this.owner.checkState();

                // Connection check:
                if (this.owner.isConnected()) {
                    // Store reference to logger:
                    ServiceLogger logger = ((MeasurementService) this.owner.target).logger;


                    // ensureInitialized is called on the logger before each use, in both branches.
                    MeasurementService.ensureInitialized(logger);
                    logger.verbose.log("Inactivity, disconnecting from the service");
                    this.owner.disconnect();
                }
                return;
            default: {
                // Store reference:
                ServiceLogger logger = ((MeasurementService) this.owner.target).logger;
                MeasurementService.ensureInitialized(logger);

                logger.warning.log("Tasks have been queued for a long time");
            }
        }
    }
}
