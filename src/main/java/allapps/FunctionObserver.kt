/*
 * Adapts a one-argument function to a LiveData Observer. onChanged hands each value to the
 * function, and getFunctionDelegate, equals and hashCode all expose or compare that same function.
 * kind selects a branch in every method, but each branch does the same thing, so it never changes
 * the result.
 */
package allapps

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every value to the wrapped function; equality follows the function.
class FunctionObserver(val kind: Int, val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        when (kind) {
            0 -> return function
            1 -> return function
            2 -> return function
            else -> return function
        }
    }
    override fun hashCode(): Int {
        when (kind) {
            0 -> return function.hashCode()
            1 -> return function.hashCode()
            2 -> return function.hashCode()
        }
        return function.hashCode()
    }
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> function(value)
            1 -> function(value)
            2 -> function(value)
            else -> function(value)
        }
    }
    override fun equals(other: Any?): Boolean {
        when (kind) {
            // Matches only objects that are both Observer and FunctionAdapter with the same
            // delegate. For example, FunctionObserver(0, f) equals FunctionObserver(2, f) because
            // kind is not compared.
            0 -> return (other is Observer<*> && other is FunctionAdapter) && function == (other as FunctionAdapter).getFunctionDelegate()
            1 -> return (other is Observer<*> && other is FunctionAdapter) && function == (other as FunctionAdapter).getFunctionDelegate()
            2 -> return (other is Observer<*> && other is FunctionAdapter) && function == (other as FunctionAdapter).getFunctionDelegate()
        }
        return (other is Observer<*> && other is FunctionAdapter) && function == (other as FunctionAdapter).getFunctionDelegate()
    }
}
