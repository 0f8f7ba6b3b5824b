/*
 * Immutable holder for a single FactoryProvider set once in the constructor.
 */
package app.di;

public final class HolderThree {
    public final FactoryProvider factoryProvider;

    public HolderThree(FactoryProvider factoryProvider) {
        this.factoryProvider = factoryProvider;
    }
}
