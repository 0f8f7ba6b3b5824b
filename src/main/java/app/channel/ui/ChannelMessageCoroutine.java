/*
 * Coroutine body that stores a message text for a channel through the view model's
 * channelDaoWrapper. It never suspends: invokeSuspend goes straight to the store call and returns
 * Unit.
 */
package app.channel.ui;

import com.quaranix.messenger.android.feature.channel.ChannelViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ChannelMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelViewModel channelModel;
    public final String targetChannelId;
    public final String messageText;

    public ChannelMessageCoroutine(ChannelViewModel channelModel, String targetChannelId, String messageText,
            Continuation continuation) {
        super(2, continuation);
        this.channelModel = channelModel;
        this.targetChannelId = targetChannelId;
        this.messageText = messageText;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String targetChannelId = this.targetChannelId;
        String messageText = this.messageText;
        return new ChannelMessageCoroutine(channelModel, targetChannelId, messageText, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ChannelMessageCoroutine coroutine =
                (ChannelMessageCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result handed in on resumption is rethrown here, before anything is stored.
        ResultKt.throwOnFailure(result);
        channelModel.channelDaoWrapper.store(targetChannelId, messageText);
        return Unit.INSTANCE;
    }
}
