/*
 * Holds the suspended state of SavedBookmarkViewModel.updateEmptyState, with result, label and
 * viewModel kept across suspension. On resume, invokeSuspend stores the result, sets the high bit
 * of label and calls updateEmptyState again with this object as its continuation.
 */
package app.bookmark;

import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BookmarkViewModelContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public SavedBookmarkViewModel viewModel;
   public final SavedBookmarkViewModel model;

   public BookmarkViewModelContinuation(SavedBookmarkViewModel model, Continuation<Object> completion) {
      super(completion);
      this.model = model;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SavedBookmarkViewModel.updateEmptyState(this.model, this);
   }
}
