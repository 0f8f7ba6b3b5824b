/*
 * Holds one action function, set at construction and never reassigned.
 */
package app.views;

import kotlin.jvm.functions.Function0;

public final class FunctionHolder {
    public final Function0 action;

    public FunctionHolder(Function0 function0) {
        this.action = function0;
    }
}
