package app.di3;

import inject.Provider;

/**
 * Marker Provider subtype; ScopedProvider.wrap accepts only this type.
 */
public interface ContextProvider extends Provider {
}
