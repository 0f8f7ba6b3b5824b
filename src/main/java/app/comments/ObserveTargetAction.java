/*
 * Subscribes a comment view model to a web-socket topic for one target inside a coroutine.
 * invokeSuspend skips null or blank target ids. Otherwise it builds a WebSocketTopicSubscription
 * key from the entity id, the target type's value, the target id and the destination. If the view
 * model's subscriptionsByTarget map lacks that key, it subscribes through
 * webSocketSubscriptionManager, attaches a SwitchObserver with observeForever and records the
 * pair. That map is state shared by every run on the same view model, and it decides whether a
 * later run subscribes again.
 */
package app.comments;

import androidx.lifecycle.Observer;

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

import app.observe.SwitchObserver;
import app.sync.SubscriptionDestination;
import app.sync.WebSocketTopicSubscription;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function2;

public final class ObserveTargetAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CommentViewModel viewModel;
    public final String targetId;
    public final String entityId;
    public final TargetTypeEnum targetType;
    public final SubscriptionDestination destination;

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        // Carries all five captured values into the new instance; the incoming scope argument is
        // dropped.
        return new ObserveTargetAction(this.targetId, this.entityId, this.targetType, this.destination, this.viewModel, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ObserveTargetAction) create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(o);

        String str = this.targetId;
        // Null, empty or whitespace-only ids end the run with Unit and no subscription; for
        // example "  " is skipped.
        if (!(str == null || StringsKt.isBlank(str))) {
            TargetTypeEnum targetType = this.targetType;
            String entityId = this.entityId;
            // targetType is read only after the id passes the check, so a null type throws
            // NullPointerException here only when the id is non-blank.
            String targetTypeValue = targetType.getValue();
            SubscriptionDestination destination = this.destination;
            WebSocketTopicSubscription webSocketTopicSubscription = new WebSocketTopicSubscription(entityId, targetTypeValue, str, destination);

            // Each subscription is registered only once.
            if (!this.viewModel.subscriptionsByTarget.containsKey(webSocketTopicSubscription)) {
                LinkedHashMap map = this.viewModel.subscriptionsByTarget;
                // The key was just found absent, so this lookup yields null and a new
                // SwitchObserver is made every time this branch runs.
                Observer observer = (Observer) map.get(webSocketTopicSubscription);
                if (observer == null) {
                    observer = new SwitchObserver(this.viewModel, 10);
                }

                // The map entry is written only after subscribe and observeForever return, so if
                // either throws, the key stays unrecorded and a later run tries again.
                this.viewModel.webSocketSubscriptionManager.subscribe(webSocketTopicSubscription).observeForever(observer);
                map.put(webSocketTopicSubscription, observer);
            }
        }
        return Unit.INSTANCE;
    }

    public ObserveTargetAction(String str, String str2, TargetTypeEnum targetTypeEnum, SubscriptionDestination subscriptionDestination, CommentViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.targetId = str;
        this.entityId = str2;
        this.targetType = targetTypeEnum;
        this.destination = subscriptionDestination;
        this.viewModel = viewModel;
    }

}
