/*
 * Contract for registering account accessors under tags, and for querying, removing and clearing
 * them.
 */
package app.tracking.core;

import client.connect.AccountAccessor;

import java.util.Set;

public interface CallbackRegistry {
    void clear();

    Set getTags();

    boolean isEmpty();

    void register(AccountAccessor accountAccessor, Set set);

    void removeTag(String str);

    int size();
}
