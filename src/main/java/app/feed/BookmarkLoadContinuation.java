/*
 * Keeps SavedBookmarkRepository.unsubscribeBookmark's state between suspensions, with slots for a
 * SavedBookMarkItem and a second repository reference.
 */
package app.feed;

import com.quaranix.messenger.android.io.persistence.data.SavedBookMarkItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BookmarkLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public SavedBookMarkItem bookmark;
    public SavedBookmarkRepository owner2;
    public final SavedBookmarkRepository owner;

    public BookmarkLoadContinuation(SavedBookmarkRepository savedBookmarkRepository, Continuation continuation) {
        // The caller's continuation is stored as the completion resumed when unsubscribeBookmark
        // finishes.
        super(continuation);
        this.owner = savedBookmarkRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The item argument is null here, so earlier state reaches the call only through this
        // object.
        return this.owner.unsubscribeBookmark(null, this);
    }
}
