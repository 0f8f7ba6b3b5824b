/*
 * Suspension state for ResolveFontLoader.resolveFont. Resuming stores the result, sets only the
 * sign bit of label and calls resolveFont again, with three null arguments and this continuation
 * as the last.
 */
package font;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class ResolveFontContinuation extends ContinuationImpl {
   public ResolveFontLoader state;
   public FontResolverHost resolver;
   public boolean cached;
   public Object result;
   public int label;
   public final ResolveFontLoader owner;

   public ResolveFontContinuation(ResolveFontLoader owner, Continuation resolveFontContinuation) {
      super(resolveFontContinuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.resolveFont(null, null, null, this);
   }
}
