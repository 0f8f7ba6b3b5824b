package contactdetails;

import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that caches the profile avatar and shows it through the host.
 */
public final class AvatarUpdater extends mq.m_2 implements tq.n_2 {

    public final ContactDetailsActivity activity;

    public AvatarUpdater(ContactDetailsActivity contactDetailsActivity, kq.e_2 continuation) {
        super(2, continuation);
        this.activity = contactDetailsActivity;
    }

    @Override
    public final kq.e_2 create(Object value, kq.e_2 continuation) {
        return new AvatarUpdater(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance is created per call, so state is never shared between runs.
        AvatarUpdater coroutine = (AvatarUpdater) create((CoroutineScope) scope, (kq.e_2) completion);
        fq.t0_2 unit = fq.t0_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        lq.g_2.getCOROUTINE_SUSPENDED();
        // Rethrows a failed result before doing any work.
        fq.w_2.throwOnFailure(result);
        ContactDetailsActivity contactDetailsActivity = this.activity;
        // Uses the user's id and the "AVATAR" tag to name the cached file.
        contactDetailsActivity.getHost().showImageFile(contactDetailsActivity.getImageLoader().cacheFile(contactDetailsActivity.profileUser.avatar, contactDetailsActivity.profileUser.id, "AVATAR"));
        return fq.t0_2.a;
    }
}
