/*
 * Coroutine body that drops matching entries from the view model's attachment list, publishes the
 * list, and then cancels the given upload through fileUploader. It can be started through create
 * and invoke like any suspend lambda, or driven directly with run(), which executes the body on
 * this instance.
 */
package app.home;

import app.content.FileUpload;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Removes one attachment from the list and cancels its upload. */
public final class RemoveItemJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AttachmentViewModelBase viewModel;
   /**
    * The upload to cancel, which is also the argument of the removal predicate.
    */
   public final FileUpload upload;

   public RemoveItemJob(AttachmentViewModelBase viewModel, FileUpload upload, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.upload = upload;
   }

   /** The form AttachmentViewModelBase starts it in: run() removes the upload at once, in the caller's coroutine. */
   public RemoveItemJob(AttachmentViewModelBase viewModel, FileUpload upload) {
      this(viewModel, upload, null);
   }

   public final Object run() {
      // Unit is a successful result, so throwOnFailure passes and the body runs to completion.
      return invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return (Continuation)(new RemoveItemJob(this.viewModel, this.upload, continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      RemoveItemJob job = (RemoveItemJob) create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      androidx.lifecycle.MutableLiveData liveData = this.viewModel.attachmentsLiveData;
      ArrayList list = (ArrayList)liveData.getValue();
      if (list != null) {
         // Removes in place every element for which ActionLambda(upload, 1) returns true.
         CollectionsKt.removeAll((List)list, (kotlin.jvm.functions.Function1) new ActionLambda(this.upload, 1));
      } else {
         list = null;
      }

      // The same mutated list, or null when none was set, is posted so that observers are
      // notified; postValue delivers it on the main thread later.
      liveData.postValue(list);
      // Runs even when the list was null or held no matching entry.
      this.viewModel.fileUploader.cancel(this.upload);
      return Unit.INSTANCE;
   }
}
