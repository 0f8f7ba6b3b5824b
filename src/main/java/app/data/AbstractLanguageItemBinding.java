/*
 * A two-argument suspend lambda that, each time it runs, sends the holder's firstValue, boxed as
 * an Integer, into the holder's firstChannel and then completes with Unit. invoke builds a fresh
 * copy through create, bound to the same ChannelHolder, and runs its body at once, so every
 * invocation sends from and to that one shared holder.
 */
package app.data;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AbstractLanguageItemBinding extends SuspendLambda implements Function2 {
    public final ChannelHolder holder;

    public AbstractLanguageItemBinding(ChannelHolder channelHolder, Continuation continuation) {
        super(2, continuation);
        this.holder = channelHolder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new AbstractLanguageItemBinding(this.holder, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object collector, Object completion) {
        AbstractLanguageItemBinding abstractLanguageItemBinding = (AbstractLanguageItemBinding) create((FlowCollector) collector, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        abstractLanguageItemBinding.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        ChannelHolder channelHolder = this.holder;
        // trySend never suspends; when the channel is full or closed the value is not delivered,
        // the returned result is ignored and the lambda still completes.
        channelHolder.firstChannel.trySend_JP2dKIU(Boxing.boxInt(channelHolder.firstValue));
        return Unit.INSTANCE;
    }
}
