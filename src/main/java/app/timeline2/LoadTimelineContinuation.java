/*
 * Coroutine body that asks the view model's timeline repository to load the entry for one key.
 * create makes a fresh copy that carries the same view model and key, and invoke builds that copy
 * and runs it with Unit.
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

public final class LoadTimelineContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TimelineViewModel viewModel;
   public final String key;

   public LoadTimelineContinuation(TimelineViewModel viewModel, String key, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.key = key;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new LoadTimelineContinuation(this.viewModel, this.key, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((LoadTimelineContinuation)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed result is rethrown here, before the repository is touched.
      ResultKt.throwOnFailure(result);
      // Called in a single step with no suspension, so the body finishes on its first resume.
      this.viewModel.timelineRepository.load(this.key);
      return Unit.INSTANCE;
   }
}
