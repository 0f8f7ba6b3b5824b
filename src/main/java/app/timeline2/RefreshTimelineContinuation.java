/*
 * Coroutine body that asks the view model's timeline repository to refresh the data for the view
 * model's senderId. create copies it with the same view model, and invoke runs the copy with Unit.
 */
package app.timeline2;

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RefreshTimelineContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TimelineViewModel viewModel;

   public RefreshTimelineContinuation(TimelineViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new RefreshTimelineContinuation(this.viewModel, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((RefreshTimelineContinuation)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed result is rethrown here, so refresh is called only on success.
      ResultKt.throwOnFailure(result);
      // senderId is read when the body runs, not when the lambda is built.
      this.viewModel.timelineRepository.refresh(this.viewModel.senderId);
      return Unit.INSTANCE;
   }
}
