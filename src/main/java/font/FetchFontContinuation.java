/*
 * Suspension state for FontFetcher.fetchFont. Resuming stores the result, sets only the sign bit
 * of label and calls fetchFont again, with null as its first argument and this continuation as its
 * second.
 */
package font;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class FetchFontContinuation extends ContinuationImpl {
   public FontResolver state;
   public Object result;
   public int label;
   public final FontFetcher owner;

   public FetchFontContinuation(FontFetcher owner, Continuation fetchFontContinuation) {
      super(fetchFontContinuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchFont(null, this);
   }
}
