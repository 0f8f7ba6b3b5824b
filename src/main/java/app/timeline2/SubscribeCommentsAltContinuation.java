/*
 * Coroutine body that subscribes a timeline item's comments to a WebSocket topic. It does so at
 * most once per subscription key and records the key and its observer in the view model's
 * subscriptions map. It differs from SubscribeCommentsContinuation by using
 * EntityDeletionAdapter.DEFAULT, calling subscribe, and passing 4 to the observer.
 */
package app.timeline2;

import app.content.TimelineItem;
import app.db.migration.TimelineListItem;
import app.sync.EntityDeletionAdapter;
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

public final class SubscribeCommentsAltContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TimelineListItem item;
   public final TimelineViewModel viewModel;

   public SubscribeCommentsAltContinuation(TimelineViewModel viewModel, TimelineListItem item, Continuation continuation) {
      super(2, continuation);
      this.item = item;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SubscribeCommentsAltContinuation(this.viewModel, this.item, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SubscribeCommentsAltContinuation)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      String commentSubscriptionToken = this.item.timelineItem.getCommentSubscriptionToken();
      Unit unit = Unit.INSTANCE;
      // A null or blank token skips subscribing entirely and only returns Unit.
      if (commentSubscriptionToken != null && !StringsKt.isBlank(commentSubscriptionToken)) {
         TimelineItem timelineItem = this.item.timelineItem;
         // The key is built from the real target id, the TIMELINE_ITEM type value, the token and
         // DEFAULT, so equal items give equal keys.
         WebSocketTopicSubscription subscription = new WebSocketTopicSubscription(timelineItem.getRealTargetId(),
                 TargetTypeEnum.TIMELINE_ITEM.getValue(), timelineItem.getCommentSubscriptionToken(),
                 EntityDeletionAdapter.DEFAULT);
         TimelineViewModel model = this.viewModel;
         // An equal key already in the map means a subscription exists, so nothing new is
         // registered.
         if (model.subscriptions.containsKey(subscription)) {
            return unit;
         }
         LinkedHashMap subscriptions = model.subscriptions;
         // The key is known to be absent here, so the lookup finds no entry and a new
         // TimelineResponseObserver built with argument 4 is used.
         Observer observer = (Observer)subscriptions.get(subscription);
         if (observer == null) {
            observer = new TimelineResponseObserver(model, 4);
         }
         // observeForever keeps the observer attached without a lifecycle owner.
         model.webSocketSubscriptionManager.subscribe(subscription).observeForever(observer);
         // The key is stored only after observing has started, which pairs each key with the
         // observer it was given.
         subscriptions.put(subscription, observer);
      }
      return unit;
   }
}
