/*
 * Holds one FactoryProvider, fixed at construction and exposed as a public final field.
 */
package app.di;

public final class ServiceComponentHolder {

    public final FactoryProvider component;

    public ServiceComponentHolder(FactoryProvider factoryProvider) {
        this.component = factoryProvider;
    }
}
