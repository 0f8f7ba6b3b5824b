package app.di;

/**
 * Holds only the view-model factory reference and exposes no factory methods.
 */
public final class StorageComponentHolder {

    public final AppViewModelFactory scope;

    public StorageComponentHolder(AppViewModelFactory appViewModelFactory) {
        this.scope = appViewModelFactory;
    }
}
