/*
 * Keeps the paused state of GlobalSearchPagingSource.load and, on resumption, re-enters load with
 * itself.
 */
package app.globalsearch;

/** Continuation for {@link GlobalSearchPagingSource#load}. */
public final class StateMachineContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int savedInt;
    public Object result;
    public int label;
    public GlobalSearchPagingSource callback;
    public final GlobalSearchPagingSource this$0;

    public StateMachineContinuation(GlobalSearchPagingSource globalSearchPagingSource, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = globalSearchPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this$0.load(null, this);
    }
}
