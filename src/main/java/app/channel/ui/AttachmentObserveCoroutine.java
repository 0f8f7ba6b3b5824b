/*
 * Starts an attachment upload for an audio attachment holder and subscribes the holder's upload
 * observer to the upload status, as a Kotlin suspend lambda whose body never suspends. create
 * copies the captured holder and attachment into a new instance per continuation, invoke runs that
 * copy straight through and returns Unit, and invokeSuspend does the work and stores the status
 * LiveData on the holder.
 */
package app.channel.ui;

import com.quaranix.messenger.android.io.persistence.data.Attachment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AttachmentObserveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioAttachmentHolder holder;
    public final Attachment attachment;

    public AttachmentObserveCoroutine(AudioAttachmentHolder audioAttachmentHolder, Attachment attachment, Continuation continuation) {
        super(2, continuation);
        this.holder = audioAttachmentHolder;
        this.attachment = attachment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AttachmentObserveCoroutine(this.holder, this.attachment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        AttachmentObserveCoroutine coroutine = (AttachmentObserveCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed incoming result before the upload starts.
        ResultKt.throwOnFailure(obj);
        AudioAttachmentHolder holder = this.holder;
        // Start the upload and observe its status with the holder's lifecycle owner
        androidx.lifecycle.LiveData uploadStatus = holder.fileTransferManager.upload(this.attachment);
        uploadStatus.observe(holder.lifecycleOwner, holder.uploadObserver);
        // Saved after observe, replacing any earlier uploadStatus value on the holder.
        holder.uploadStatus = uploadStatus;
        return Unit.INSTANCE;
    }
}
