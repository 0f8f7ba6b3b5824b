/*
 * Marker type for Providers that ScopedProvider.wrap accepts.
 */
package app.di3;

import javax.inject.Provider;

public interface ContextProvider extends Provider {
}
