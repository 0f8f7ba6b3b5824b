/*
 * A coroutine body that subscribes a comments view model to one websocket topic built from a
 * content id, an author id, a target type and a subscription destination. It does nothing when the
 * content id is null or blank, or when the view model's topicObservers map already has an entry
 * for that topic. Otherwise it hands an observer to the result of webSocketManager.subscribe
 * through g and records the topic and observer in topicObservers, which turns later calls for the
 * same topic into no-ops. The body never suspends.
 */
package app.news;

import androidx.lifecycle.Observer;

import app.observe.SwitchObserver;
import app.sync.SubscriptionDestination;
import app.sync.WebSocketTopicSubscription;

import com.quaranix.messenger.android.feature.home.news.CommentsViewModel;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ot.StringsKt;

import kotlin.jvm.functions.Function2;

public final class CommentsLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String authorId;
    public final CommentsViewModel commentsViewModel;
    public final String contentId;
    public final SubscriptionDestination sourceRef;
    public final TargetTypeEnum targetType;

    public CommentsLoadLambda(String contentId, String authorId, TargetTypeEnum targetTypeEnum, SubscriptionDestination subscriptionDestination, CommentsViewModel commentsViewModel, Continuation continuation) {
        super(2, continuation);
        this.contentId = contentId;
        this.authorId = authorId;
        this.targetType = targetTypeEnum;
        this.sourceRef = subscriptionDestination;
        this.commentsViewModel = commentsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is ignored; the new instance carries over only the captured values.
        return new CommentsLoadLambda(this.contentId, this.authorId, this.targetType, this.sourceRef, this.commentsViewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((CommentsLoadLambda) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        String contentId = this.contentId;
        // A whitespace-only id such as "  " also returns here, so no topic is built for it.
        if (contentId == null || StringsKt.isBlank(contentId)) {
            return unit;
        }
        // targetType must be non-null, because getValue is called on it with no check.
        WebSocketTopicSubscription webSocketTopicSubscription = new WebSocketTopicSubscription(this.authorId, this.targetType.getValue(), contentId, this.sourceRef);
        CommentsViewModel commentsViewModel = this.commentsViewModel;
        // each topic is observed only once
        if (commentsViewModel.topicObservers.containsKey(webSocketTopicSubscription)) {
            return unit;
        }
        LinkedHashMap linkedHashMap = commentsViewModel.topicObservers;
        Observer observer = (Observer) linkedHashMap.get(webSocketTopicSubscription);
        if (observer == null) {
            observer = new SwitchObserver(commentsViewModel, 14);
        }
        commentsViewModel.webSocketManager.subscribe(webSocketTopicSubscription).g(observer);
        // Recording the pair after subscribing is what lets the containsKey check above stop a
        // second subscription for this key.
        linkedHashMap.put(webSocketTopicSubscription, observer);
        return unit;
    }
}
