/*
 * Pairs a ProviderFactory with an integer index, both fixed at construction.
 */
package app.di;

public final class IndexedProvider implements g6.b_2 {

    public final int index;
    public final ProviderFactory provider;

    public IndexedProvider(ProviderFactory providerFactory, int i) {
        this.index = i;
        this.provider = providerFactory;
    }
}
