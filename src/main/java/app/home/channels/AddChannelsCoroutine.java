/*
 * Inserts a ChannelPinned row with the value 1 for each id in a list, through the view model's
 * database DAO, as a Kotlin suspend lambda that never suspends. create rebuilds the lambda around
 * the same list and view model, invoke runs the copy to the end and returns Unit, and
 * invokeSuspend does the inserts in list order.
 */
package app.home.channels;

import com.quaranix.messenger.android.feature.home.channellist.ChannelListViewModel;

import app.content.ChannelPinned;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class AddChannelsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List ids;
    public final ChannelListViewModel viewModel;

    public AddChannelsCoroutine(List list, ChannelListViewModel channelListViewModel, Continuation continuation) {
        super(2, continuation);
        this.ids = list;
        this.viewModel = channelListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each continuation gets its own instance sharing the same list and view model.
        return new AddChannelsCoroutine(this.ids, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        AddChannelsCoroutine coroutine = (AddChannelsCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown before anything is written.
        ResultKt.throwOnFailure(obj);
        List list = this.ids;
        // A null list writes nothing and still returns Unit; an empty list also writes nothing.
        if (list != null) {
            ChannelListViewModel channelListViewModel = this.viewModel;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // One insert per id, not batched; a failure partway leaves the earlier ids already
                // pinned.
                channelListViewModel.coyoDatabase.attachmentUploadDao().insert(new ChannelPinned((String) it.next(), 1));
            }
        }
        return Unit.INSTANCE;
    }
}
