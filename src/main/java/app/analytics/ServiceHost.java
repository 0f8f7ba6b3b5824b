/*
 * Declares accessors for a host's configuration, logger, event store, executor and Android
 * Context.
 */
package app.analytics;

import android.content.Context;

import fi.EventStore;
import app.views.ErrorResolver;

public interface ServiceHost {
    ServiceConfig getConfig();

    ServiceLogger getLogger();

    EventStore getEventStore();

    ErrorResolver getExecutor();

    Context getContext();


}
