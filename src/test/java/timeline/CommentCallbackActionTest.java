package timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.comments.InvokeCallbackAction;
import kotlin.ResultKt;
import kotlin.Unit;
import org.junit.Test;

/** The comment screens' callback action: runs its callback once when started, not at all on a failed result. */
public class CommentCallbackActionTest {

    @Test
    public void startedActionRunsTheCallbackOnce() {
        int[] calls = {0};
        InvokeCallbackAction action = new InvokeCallbackAction(() -> { calls[0]++; return Unit.INSTANCE; }, null);

        assertSame(Unit.INSTANCE, action.invoke(null, null));
        assertEquals(1, calls[0]);
    }

    @Test
    public void failedResultIsRethrownWithoutRunningTheCallback() {
        int[] calls = {0};
        InvokeCallbackAction action = new InvokeCallbackAction(() -> { calls[0]++; return Unit.INSTANCE; }, null);
        IllegalStateException failure = new IllegalStateException("load failed");
        try {
            action.invokeSuspend(ResultKt.createFailure(failure));
            fail("expected the failure to propagate");
        } catch (IllegalStateException e) {
            assertSame(failure, e);
        }
        assertEquals(0, calls[0]);
    }
}
