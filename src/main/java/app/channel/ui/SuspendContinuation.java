/*
 * Continuation for UploadStateCollector.collectSafely: on resumption it stores the result, sets
 * the top bit of label and calls collectSafely again with itself.
 */
package app.channel.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public UploadStateCollector owner;
   public final UploadStateCollector collector;

   public SuspendContinuation(UploadStateCollector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The OR keeps label's lower bits, so the step reached before suspension survives next to
      // the flag.
      this.label |= 0x80000000;
      return this.collector.collectSafely(0, this);
   }
}
