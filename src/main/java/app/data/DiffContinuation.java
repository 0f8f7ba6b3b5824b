/*
 * A suspension frame for AttachmentDao.computeDiff that holds the two ListSnapshot values, the
 * DAO, a callback, a count, the label and the resume result across suspensions; resuming it calls
 * computeDiff again with this frame.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class DiffContinuation extends ContinuationImpl {
    public Function0 callback;
    public AttachmentDao dao;
    public ListSnapshot first;
    public final AttachmentDao owner;
    public Object result;
    public ListSnapshot second;
    public int count;
    public int label;

    public DiffContinuation(AttachmentDao attachmentDao, Continuation continuation) {
        super(continuation);
        this.owner = attachmentDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resume rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.computeDiff(null, null, 0, null, this);
    }
}
