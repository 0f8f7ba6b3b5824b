/*
 * Caches the profile user's cover image through the activity's image loader, labelled "COVER", and
 * shows the cached file through the host. Each create call binds a new instance to the same
 * activity. invoke creates one and runs invokeSuspend with Unit straight away, returning Unit
 * because nothing suspends.
 */
package contactdetails;

import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CoverUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ContactDetailsActivity activity;

    public CoverUpdater(ContactDetailsActivity contactDetailsActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = contactDetailsActivity;
    }

    /**
     * Ignores value; the new instance copies only the activity reference.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CoverUpdater(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A scope that is not a CoroutineScope makes this cast throw ClassCastException.
        CoverUpdater coroutine = (CoverUpdater) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed result before any image work starts.
        ResultKt.throwOnFailure(result);
        ContactDetailsActivity contactDetailsActivity = this.activity;
        contactDetailsActivity.getHost().showImageFile(contactDetailsActivity.getImageLoader().cacheFile(contactDetailsActivity.profileUser.cover, contactDetailsActivity.profileUser.id, "COVER"));
        return Unit.INSTANCE;
    }
}
