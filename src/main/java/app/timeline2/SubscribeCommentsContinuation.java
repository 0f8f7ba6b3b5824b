/*
 * Coroutine body that subscribes a timeline item's comments to a WebSocket topic once per
 * subscription key and records the key and its observer in the view model's subscriptions map. Its
 * destination comes from subscriptionDestination, given whether the timeline is the user's own
 * personal one. It calls observe on the manager and passes 3 to the observer.
 */
package app.timeline2;

import app.content.TimelineItem;
import app.db.migration.TimelineListItem;
import app.sync.WebSocketTopicSubscription;

import androidx.lifecycle.Observer;

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

import java.util.LinkedHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class SubscribeCommentsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TimelineListItem item;
   public final TimelineViewModel viewModel;

   public SubscribeCommentsContinuation(TimelineViewModel viewModel, TimelineListItem item, Continuation continuation) {
      super(2, continuation);
      this.item = item;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SubscribeCommentsContinuation(this.viewModel, this.item, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SubscribeCommentsContinuation)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      String commentSubscriptionToken = this.item.getTimelineItem().getCommentSubscriptionToken();
      Unit unit = Unit.INSTANCE;
      // A null or blank token leaves the map untouched and only returns Unit.
      if (commentSubscriptionToken != null && !StringsKt.isBlank(commentSubscriptionToken)) {
         TimelineItem timelineItem = this.item.getTimelineItem();
         TimelineViewModel model = this.viewModel;
         // The destination part of the key depends on isOwnPersonalTimeline, so the same item can
         // give different keys on different timelines.
         WebSocketTopicSubscription subscription = new WebSocketTopicSubscription(timelineItem.getRealTargetId(),
                 TargetTypeEnum.TIMELINE_ITEM.getValue(), timelineItem.getCommentSubscriptionToken(),
                 timelineItem.subscriptionDestination(model.isOwnPersonalTimeline()));
         LinkedHashMap subscriptions = model.subscriptions;
         // An equal key already in the map ends the body here, which keeps at most one observer
         // per key.
         if (subscriptions.containsKey(subscription)) {
            return unit;
         }
         // After the check above, the lookup returns null, so a new TimelineResponseObserver built
         // with argument 3 is created.
         Observer observer = (Observer)subscriptions.get(subscription);
         if (observer == null) {
            observer = new TimelineResponseObserver(model, 3);
         }
         model.webSocketSubscriptionManager.observe(subscription).observeForever(observer);
         // The pair is recorded after observeForever, so the map reflects only started
         // observations.
         subscriptions.put(subscription, observer);
      }
      return unit;
   }
}
