/*
 * Provider that returns the Context given at construction on every get call, typed as Object.
 */
package app.di3;

import android.content.Context;

public final class ContextInstanceProvider implements ContextProvider {
    public final Object context;

    public ContextInstanceProvider(Context context) {
        this.context = context;
    }

    @Override // inject.Provider
    public final Object get() {
        return this.context;
    }
}
