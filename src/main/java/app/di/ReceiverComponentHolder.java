/*
 * Holds one AppViewModelFactory, fixed at construction and exposed as a public final field.
 */
package app.di;

public final class ReceiverComponentHolder {

    public final AppViewModelFactory scope;

    public ReceiverComponentHolder(AppViewModelFactory appViewModelFactory) {
        this.scope = appViewModelFactory;
    }
}
