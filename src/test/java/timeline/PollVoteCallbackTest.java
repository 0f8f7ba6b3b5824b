package timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.content.PollAnswer;
import app.databinding.PollAnswerBindingImpl;
import java.util.ArrayList;
import java.util.List;
import com.quaranix.geiger.engage.android.R;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import poll.PollAnswerCheckListener;
import poll.PollAnswerViewHolder;
import poll.PollVoteUpdateListener;
import poll.WidgetCallback;

/**
 * A poll widget blocks further votes while one is processed; the callback that ends a vote or a
 * revoke releases the flag that all answers of the widget share.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PollVoteCallbackTest {

    @Test
    public void voteAndRevokeCallbacksReleaseTheSharedProcessingFlag() {
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.adapter_item_poll_answer, null, false);
        MutableLiveData<Boolean> processing = new MutableLiveData<>(true);
        PollAnswerViewHolder first = new PollAnswerViewHolder(new PollAnswerBindingImpl(row), processing);

        assertSame(Unit.INSTANCE, new WidgetCallback(first, 0).invoke());
        assertEquals(Boolean.FALSE, processing.getValue());

        processing.setValue(true);
        new WidgetCallback(first, 1).invoke();
        assertEquals(Boolean.FALSE, first.getProcessingVote().getValue());
    }

    @Test
    public void checkingAnAnswerVotesUncheckingRevokesAndAPendingVoteBlocksBoth() {
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.adapter_item_poll_answer, null, false);
        MutableLiveData<Boolean> processing = new MutableLiveData<>(false);
        PollAnswerViewHolder holder = new PollAnswerViewHolder(new PollAnswerBindingImpl(row), processing);
        List<String> calls = new ArrayList<>();
        PollVoteUpdateListener listener = new PollVoteUpdateListener() {
            @Override
            public void notifyEventChanged(String widgetId, String optionId, int position, boolean revote, WidgetCallback callback) {
                calls.add("vote " + widgetId + " " + optionId + " " + position + " " + revote);
            }

            @Override
            public void notifyStatusChanged(int position, String widgetId, String optionId, String voteId, WidgetCallback callback) {
                calls.add("revoke " + position + " " + widgetId + " " + optionId + " " + voteId);
            }
        };
        PollAnswer answer = new PollAnswer("o1", "w1", "Yes", 3, false, "v1");
        PollAnswerCheckListener checkListener = new PollAnswerCheckListener(holder, listener, answer, 2, false, true);

        checkListener.onCheckedChanged(null, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, processing.getValue());
        checkListener.onCheckedChanged(null, false);
        processing.setValue(false);
        checkListener.onCheckedChanged(null, false);

        assertEquals(List.of("vote w1 o1 2 true", "revoke 2 w1 o1 v1"), calls);
    }
}
