/*
 * Holds one FactoryProvider, fixed at construction and exposed as a public final field.
 */
package app.di;

public final class AccountComponentHolder {

    public final FactoryProvider component;

    public AccountComponentHolder(FactoryProvider factoryProvider) {
        this.component = factoryProvider;
    }
}
