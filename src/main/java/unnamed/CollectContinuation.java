/*
 * Resumes ReadOnlyStateFlow.collect after a suspension by saving the result, setting the sign bit
 * of label and calling collect again with a null collector and itself.
 */
package unnamed;

import coroutines.Continuation;

import continuation.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final ReadOnlyStateFlow flow;

   public CollectContinuation(ReadOnlyStateFlow flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   public Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.flow.collect(null, this);
   }
}
