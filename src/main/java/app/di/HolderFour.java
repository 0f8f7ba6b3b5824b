/*
 * Immutable holder for one FactoryProvider given at construction.
 */
package app.di;

public final class HolderFour {
    public final FactoryProvider factoryProvider;

    public HolderFour(FactoryProvider factoryProvider) {
        this.factoryProvider = factoryProvider;
    }
}
