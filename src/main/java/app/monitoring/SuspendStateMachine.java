/*
 * Resumes a suspended SuspendStepper.process call: invokeSuspend stores the result, flags the
 * label and calls process again with this object.
 */
package app.monitoring;

import java.util.Iterator;
import java.util.Map;

import kotlinx.coroutines.sync.Mutex;

import coroutines.Continuation;

import continuation.ContinuationImpl;

// Continuation of SuspendStepper.process; the fields keep its locals across suspension points.
public final class SuspendStateMachine extends ContinuationImpl {
   public Iterator iterator;
   public MonitoringSdk sdk;
   public Mutex mutex;
   public Map results;
   public Object value;
   public Object result;
   public Map entries;
   public int label;
   public final SuspendStepper stepper;

   public SuspendStateMachine(SuspendStepper stepper, Continuation completion) {
      super(completion);
      this.stepper = stepper;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit on label marks this object as already in progress when process is
      // re-entered; the low bits still hold the step.
      this.label |= Integer.MIN_VALUE;
      return this.stepper.process(this);
   }
}
