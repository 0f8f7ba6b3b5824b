/*
 * Stores one AppViewModelFactory reference, set at construction and final.
 */
package app.di;

public final class ProviderHolder3 {
    public final AppViewModelFactory provider;

    public ProviderHolder3(AppViewModelFactory provider) {
        this.provider = provider;
    }
}
