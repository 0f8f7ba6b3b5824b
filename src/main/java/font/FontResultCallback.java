/*
 * Routes the outcome of one font request to one of two targets, chosen by constructor. Kind 0
 * resumes or cancels a coroutine continuation; kind 1 fills in a PendingFont and notifies a
 * LoadCallback. Any kind other than 0 takes the second path.
 */
package font;

import android.graphics.Typeface;

import app.dispatch.LoadCallback;

import fonts.FontRequestCallback;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import pending.PendingFont;

public final class FontResultCallback extends FontRequestCallback {
   public final Object target;
   public final Object request;
   public final int kind;

   public FontResultCallback(CancellableContinuationImpl target, FontRequest request) {
      this.kind = 0;
      this.target = target;
      this.request = request;
   }

   public FontResultCallback(PendingFont request, LoadCallback target) {
      this.kind = 1;
      this.request = request;
      this.target = target;
   }

   @Override
   public final void onFailed(int reasonCode) {
      switch (this.kind) {
         case 0:
            Object continuation = this.target;
            FontRequest request = (FontRequest)this.request;
            ((CancellableContinuation)continuation).cancel(new IllegalStateException("Unable to load font " + request + " (reason=" + reasonCode + ")"));
            return;
         default:
            PendingFont pendingFont = (PendingFont)this.request;
            // done is set before onError runs, so the callback already sees the font as finished.
            pendingFont.done = true;
            ((LoadCallback)this.target).onError(reasonCode);
            return;
      }
   }

   @Override
   public final void onFontLoaded(Typeface typeface) {
      switch (this.kind) {
         case 0:
            ((CancellableContinuation)this.target).resumeWith(Result.constructor_impl(typeface));
            return;
         default:
            PendingFont pendingFont = (PendingFont)this.request;
            // The loaded typeface is restyled with the pending font's style, and that styled copy
            // is both stored and delivered.
            Typeface styled = Typeface.create(typeface, pendingFont.style);
            pendingFont.typeface = styled;
            pendingFont.done = true;
            ((LoadCallback)this.target).onLoaded(styled, false);
            return;
      }
   }
}
