package app.widget;

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for updateReaction; target type and id are kept for use after the call resumes.
 */
public final class FetchAttachmentContinuation extends ContinuationImpl {
    public final ReactionRepository helper;
    public Object result;
    public TargetTypeEnum targetType;
    public String targetId;
    public ReactionRepository this$0;
    public int label;

    public FetchAttachmentContinuation(ReactionRepository reactionRepository, Continuation continuation) {
        super(continuation);
        this.helper = reactionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume so the callee reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.helper.updateReaction(null, null, null, null, this);
    }
}
