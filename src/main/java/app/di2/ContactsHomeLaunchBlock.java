/*
 * Holds one CrashProxy, fixed at construction and exposed as a public field.
 */
package app.di2;

import crash.CrashProxy;

public final class ContactsHomeLaunchBlock {
    public final CrashProxy crashProxy;

    public ContactsHomeLaunchBlock(CrashProxy crashProxy) {
        this.crashProxy = crashProxy;
    }
}
