/*
 * Keeps one no-argument function, given at construction, in an immutable field.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class ScopeHolder {

    public final Function0 scope;

    public ScopeHolder(Function0 function0) {
        this.scope = function0;
    }
}
