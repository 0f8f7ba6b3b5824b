/*
 * Holds one FactoryProvider, fixed at construction and exposed as a public final field.
 */
package app.di;

public final class MediaComponentHolder {

    public final FactoryProvider component;

    public MediaComponentHolder(FactoryProvider factoryProvider) {
        this.component = factoryProvider;
    }
}
