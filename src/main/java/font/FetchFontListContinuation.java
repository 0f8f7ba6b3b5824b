/*
 * Suspension state for FontFetcher.fetchFontList; its public fields hold that method's values
 * across a suspension. Resuming stores the result, sets only the sign bit of label while keeping
 * its other bits, and calls fetchFontList again with this continuation.
 */
package font;

import continuations.ContinuationImpl;

import coroutines.Continuation;

import java.util.List;

public final class FetchFontListContinuation extends ContinuationImpl {
   public FontResolver resolver;
   public FontFetcher source;
   public List fonts;
   public int index;
   public int count;
   public Object result;
   public int label;
   public final FontFetcher owner;

   public FetchFontListContinuation(FontFetcher owner, Continuation fetchFontListContinuation) {
      super(fetchFontListContinuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchFontList(this);
   }
}
