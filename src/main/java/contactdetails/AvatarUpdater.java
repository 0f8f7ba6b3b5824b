/*
 * Caches the profile user's avatar through the activity's image loader and hands the resulting
 * file to the host's showImageFile. create makes a fresh copy bound to the same activity, and
 * invoke builds one and runs it at once. invokeSuspend does the work without ever suspending.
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

public final class AvatarUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ContactDetailsActivity activity;

    public AvatarUpdater(ContactDetailsActivity contactDetailsActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = contactDetailsActivity;
    }

    /**
     * The value argument is ignored; only the activity carries over to the new instance.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AvatarUpdater(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Casts the scope to CoroutineScope, so a scope of another type throws ClassCastException.
        AvatarUpdater coroutine = (AvatarUpdater) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown here, before the activity is touched.
        ResultKt.throwOnFailure(result);
        ContactDetailsActivity contactDetailsActivity = this.activity;
        contactDetailsActivity.getHost().showImageFile(contactDetailsActivity.getImageLoader().cacheFile(contactDetailsActivity.profileUser.avatar, contactDetailsActivity.profileUser.id, "AVATAR"));
        return Unit.INSTANCE;
    }
}
