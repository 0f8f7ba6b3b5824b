/*
 * Holds the suspended state of FetchCoordinator.execute in the fields state, fetcher, input, label
 * and coordinator. On resume, invokeSuspend stores the result in input, sets the high bit of label
 * and calls execute again with this object.
 */
package app.lookup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetcherAContinuation extends ContinuationImpl {
   public sa.k_2 state;
   public Object fetcher;
   public Object input;
   public int label;
   public FetchCoordinator coordinator;
   public final FetchCoordinator owner;

   public FetcherAContinuation(FetchCoordinator owner, Continuation<Object> completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.input = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(this);
   }
}
