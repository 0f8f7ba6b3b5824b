/*
 * Coroutine body that inserts one captured attachment through the attachment docs' DAO and yields
 * whatever insert returns. create copies the captured docs and attachment into an instance bound
 * to the given continuation. invoke builds that copy and returns the result of running its body
 * directly.
 */
package app.views;

import com.quaranix.messenger.android.io.persistence.data.Attachment;
import com.quaranix.messenger.android.views.AttachmentDocs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AttachmentLoader extends SuspendLambda implements Function2 {
    public final AttachmentDocs docs;
    public final Attachment attachment;

    public AttachmentLoader(AttachmentDocs attachmentDocs, Attachment attachment, Continuation continuation) {
        super(2, continuation);
        this.docs = attachmentDocs;
        this.attachment = attachment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AttachmentLoader(this.docs, this.attachment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AttachmentLoader) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here before any database work starts.
        ResultKt.throwOnFailure(obj);
        // The body never suspends, so the insert's return value is the coroutine's result.
        return this.docs.getAttachmentDao().insert(this.attachment);
    }
}
