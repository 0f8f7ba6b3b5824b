/*
 * Keeps one AppViewModelFactory reference, fixed when the holder is built.
 */
package app.di;

public final class ProviderHolder1 {
    public final AppViewModelFactory provider;

    public ProviderHolder1(AppViewModelFactory provider) {
        this.provider = provider;
    }
}
