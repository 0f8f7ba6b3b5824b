/*
 * Holds one AppViewModelFactory, fixed at construction and exposed as a public final field.
 */
package app.di;

public final class ComposerHolder {

    public final AppViewModelFactory component;

    public ComposerHolder(AppViewModelFactory appViewModelFactory) {
        this.component = appViewModelFactory;
    }
}
