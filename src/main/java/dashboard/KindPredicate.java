/*
 * Adapts a Kotlin Function1 into a java.util.function.Predicate: test passes its argument to the
 * function and unboxes the result as a boolean. Every branch of the switch makes the same call,
 * including default for kinds outside 0 to 9, so kind never changes the outcome.
 */
package dashboard;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class KindPredicate implements Predicate {
    public final int kind;
    public final Function1 function;

    public KindPredicate(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 0:
                // A null result throws NullPointerException when unboxed, and a non-Boolean result
                // throws ClassCastException.
                return (Boolean) function.invoke(obj);
            case 1:
                return (Boolean) function.invoke(obj);
            case 2:
                return (Boolean) function.invoke(obj);
            case 3:
                return (Boolean) function.invoke(obj);
            case 4:
                return (Boolean) function.invoke(obj);
            case 5:
                return (Boolean) function.invoke(obj);
            case 6:
                return (Boolean) function.invoke(obj);
            case 7:
                return (Boolean) function.invoke(obj);
            case 8:
                return (Boolean) function.invoke(obj);
            case 9:
                return (Boolean) function.invoke(obj);
            default:
                return (Boolean) function.invoke(obj);
        }
    }
}
