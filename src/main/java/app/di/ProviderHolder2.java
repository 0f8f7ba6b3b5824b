/*
 * Holds a single AppViewModelFactory, assigned once in the constructor.
 */
package app.di;

public final class ProviderHolder2 {
    public final AppViewModelFactory provider;

    public ProviderHolder2(AppViewModelFactory provider) {
        this.provider = provider;
    }
}
