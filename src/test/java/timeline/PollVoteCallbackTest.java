package timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.databinding.PollAnswerBindingImpl;
import com.quaranix.geiger.engage.android.R;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import poll.PollAnswerViewHolder;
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
}
