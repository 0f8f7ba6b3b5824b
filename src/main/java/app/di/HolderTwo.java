/*
 * Immutable wrapper around one FactoryProvider passed in at construction.
 */
package app.di;

public final class HolderTwo {
    public final FactoryProvider factoryProvider;

    public HolderTwo(FactoryProvider factoryProvider) {
        this.factoryProvider = factoryProvider;
    }
}
