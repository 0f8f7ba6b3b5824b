/*
 * Coroutine body that walks the current attachment list, cancels each upload through the view
 * model's fileUploader, then replaces the list with a new empty one.
 */
package app.home;

import app.content.FileUpload;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Cancels every pending attachment upload and clears the attachment list. */
public final class ClearAllJob extends SuspendLambda implements Function2 {
   public final AttachmentViewModelBase viewModel;

   public ClearAllJob(AttachmentViewModelBase viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Each start gets a fresh instance bound to the given continuation; value is ignored.
      return (Continuation)(new ClearAllJob(this.viewModel, continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Runs the new instance's body immediately and returns Unit, because the body has no
      // suspension point.
      ClearAllJob job = (ClearAllJob) create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows if the incoming result holds a failure, before any attachment is touched.
      ResultKt.throwOnFailure(result);
      ArrayList attachments = (ArrayList)this.viewModel.attachmentsLiveData.d();
      // With no list yet, nothing is cancelled, but the empty list is still set.
      if (attachments != null) {
         Iterator iterator = attachments.iterator();

         while(iterator.hasNext()) {
            this.viewModel.fileUploader.cancel((FileUpload)iterator.next());
         }
      }

      this.viewModel.attachmentsLiveData.j(new ArrayList());
      return Unit.INSTANCE;
   }
}
