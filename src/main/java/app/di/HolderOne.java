/*
 * Immutable holder keeping the FactoryProvider it was constructed with.
 */
package app.di;

public final class HolderOne {

    public final FactoryProvider factoryProvider;

    public HolderOne(FactoryProvider factoryProvider) {
        this.factoryProvider = factoryProvider;
    }
}
