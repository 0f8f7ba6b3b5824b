/*
 * Suspension state for FontLoader.load. Resuming stores the result, sets only the sign bit of
 * label and re-enters load with a null first argument and this continuation.
 */
package font;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class LoadFontContinuation extends ContinuationImpl {
   public FontLoader state;
   public FontResolver resolver;
   public Object result;
   public int label;
   public final FontLoader owner;

   public LoadFontContinuation(FontLoader owner, Continuation loadFontContinuation) {
      super(loadFontContinuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(null, this);
   }
}
