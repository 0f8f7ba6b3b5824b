package contactdetails;

import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that caches the profile cover and shows it through the host.
 */
public final class CoverUpdater extends mq.m_2 implements tq.n_2 {

    public final ContactDetailsActivity activity;

    public CoverUpdater(ContactDetailsActivity contactDetailsActivity, kq.e_2 continuation) {
        super(2, continuation);
        this.activity = contactDetailsActivity;
    }

    @Override
    public final kq.e_2 create(Object value, kq.e_2 continuation) {
        return new CoverUpdater(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance is created per call, so state is never shared between runs.
        CoverUpdater coroutine = (CoverUpdater) create((CoroutineScope) scope, (kq.e_2) completion);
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
        // Same as AvatarUpdater but caches the cover with the "COVER" tag.
        contactDetailsActivity.getHost().showImageFile(contactDetailsActivity.getImageLoader().cacheFile(contactDetailsActivity.profileUser.cover, contactDetailsActivity.profileUser.id, "COVER"));
        return fq.t0_2.a;
    }
}
