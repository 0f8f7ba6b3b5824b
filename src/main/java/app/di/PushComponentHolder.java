/*
 * Holds one AppViewModelFactory, fixed at construction and exposed as a public final field.
 */
package app.di;

public final class PushComponentHolder {

    public final AppViewModelFactory scope;

    public PushComponentHolder(AppViewModelFactory appViewModelFactory) {
        this.scope = appViewModelFactory;
    }
}
