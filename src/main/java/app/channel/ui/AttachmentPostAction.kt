/*
 * A function reference that posts an AttachmentViewRunnable (case 3) onto the given view, carrying
 * the attachment, that view and the receiver's view model.
 */
package app.channel.ui

import com.quaranix.messenger.android.io.persistence.data.Attachment
import kotlin.jvm.internal.FunctionReferenceImpl

class AttachmentPostAction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int)
    : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Attachment, AttachmentMessageView, Unit>  {
    override fun invoke(p1: Attachment, p2: AttachmentMessageView) {
        // The bound receiver must be a ViewModelHolder; any other receiver throws
        // ClassCastException.
        val holder = receiver as ViewModelHolder
        p2.post(AttachmentViewRunnable(3, p1, holder.viewModel, p2))
    }

}
