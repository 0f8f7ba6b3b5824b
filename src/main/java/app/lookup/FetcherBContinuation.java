/*
 * Holds the suspended state of FetchCoordinator.fetch. On resume it saves the result, sets the
 * high bit of label and calls fetch again with a null first argument and this continuation.
 */
package app.lookup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetcherBContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final FetchCoordinator owner;

   public FetcherBContinuation(FetchCoordinator owner, Continuation<Object> completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetch(null, this);
   }
}
