/*
 * Runs when a service binding arrives and hands the binder to the holder's connection. Both
 * branches lock the holder and clear its connecting flag. Only if the connection is not yet
 * connected do they log, store the binder, and then call onServiceBound and processQueue in that
 * order. kind 0 logs at verbose level, and any other kind logs at debug level.
 */
package app.analytics;

import ii.Preconditions;

public final class ServiceConnectedTask implements Runnable {
    public final int kind;
    public final ConnectionHolder holder;
    public final ServiceBinder binder;

    public ServiceConnectedTask(ConnectionHolder holder, ServiceBinder binder, int kind) {

        this.kind = kind;
        this.holder = holder;
        this.binder = binder;
    }


    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                // The holder's lock is held while connecting is cleared and the binder is
                // attached, so other code that locks the holder sees both changes together.
                synchronized (this.holder) {

                    //Clear flag:
                    this.holder.connecting = false;

                    //Only when not yet connected:
                    if (!this.holder.connection.isConnected()) {

                        MeasurementService.ensureInitialized(((MeasurementService) this.holder.connection.target).logger);
                        ((MeasurementService) this.holder.connection.target).logger.verbose.log("Connected to service");

                        //Attach the bound service:
                        ServiceConnection connection = this.holder.connection;
                        ServiceBinder service = this.binder;
                        connection.checkState();
                        // The binder must be non-null; it is stored on the connection before
                        // onServiceBound and processQueue run, so both see it set.
                        Preconditions.checkNotNull(service);
                        connection.service = service;
                        connection.onServiceBound();
                        connection.processQueue();
                    }

                    // Without this return, case 0 would fall through into the default branch and
                    // repeat the work with a debug log.
                    return;
                }
            // Any kind other than 0 does the same work but logs at debug level.
            default: synchronized (this.holder) {
                this.holder.connecting = false;

                //Only when not yet connected:
                if (!this.holder.connection.isConnected()) {

                    MeasurementService.ensureInitialized(((MeasurementService) this.holder.connection.target).logger);
                    ((MeasurementService) this.holder.connection.target).logger.debug.log("Connected to remote service");

                    //Attach the bound service:
                    ServiceConnection connection = this.holder.connection;
                    ServiceBinder service = this.binder;
                    connection.checkState();
                    Preconditions.checkNotNull(service);
                    connection.service = service;
                    connection.onServiceBound();
                    connection.processQueue();
                }
            }

        }  //End of switch statement:
    }
}
