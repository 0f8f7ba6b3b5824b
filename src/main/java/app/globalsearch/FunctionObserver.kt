package app.globalsearch

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(
        private val function: (T) -> Any?
    ) : Observer<T>, FunctionAdapter {
    // The shrunk callers pass their merged lambda class's case number first; it selects nothing here.
    constructor(kind: Int, function: (T) -> Any?) : this(function)

    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false

        // Two observers are equal when they wrap the same function, so removing an observer with a
        // fresh wrapper around that function still matches the registered one.
        return function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Matches equals, which compares only the wrapped function.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

}
