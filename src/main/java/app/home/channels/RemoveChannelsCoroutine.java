/*
 * Deletes the rows for each channel id in a list through the view model's database DAO, the same
 * DAO AddChannelsCoroutine inserts ChannelPinned rows through, as a Kotlin suspend lambda that
 * never suspends. create rebuilds the lambda around the same list and view model, invoke runs it
 * at once and returns Unit, and invokeSuspend issues the deletes in list order.
 */
package app.home.channels;

import com.quaranix.messenger.android.feature.home.channellist.ChannelListViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class RemoveChannelsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List ids;
    public final ChannelListViewModel viewModel;

    public RemoveChannelsCoroutine(List list, ChannelListViewModel channelListViewModel, Continuation continuation) {
        super(2, continuation);
        this.ids = list;
        this.viewModel = channelListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveChannelsCoroutine(this.ids, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        RemoveChannelsCoroutine coroutine = (RemoveChannelsCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown before any delete.
        ResultKt.throwOnFailure(obj);
        List list = this.ids;
        // A null or empty list deletes nothing and still returns Unit.
        if (list != null) {
            ChannelListViewModel channelListViewModel = this.viewModel;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // One delete per id, not batched, so a failure partway leaves the earlier ids'
                // rows already gone.
                channelListViewModel.coyoDatabase.attachmentUploadDao().deleteByChannelId((String) it.next());
            }
        }
        return Unit.INSTANCE;
    }
}
