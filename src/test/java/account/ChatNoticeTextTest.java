package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.content.Message;
import app.content.SyncingState;
import app.notification.NotificationTextFormatter;
import com.quaranix.messenger.android.io.model.NotificationType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A chat's system notices (join, leave, rename) read as localized text; other messages keep their body. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatNoticeTextTest {

    private final NotificationTextFormatter formatter =
            new NotificationTextFormatter(RuntimeEnvironment.getApplication().getResources());

    private static Message message(String body, NotificationType type, String arg1, String arg2) {
        return new Message("m1", null, "c1", body, type, arg1, arg2, 1L, null, 0L,
                SyncingState.DELIVERED, null, false);
    }

    @Test
    public void noticesTakeTheirArgumentsAndUnknownOnesShowTheirType() {
        assertEquals("Anna renamed the chat to Team",
                formatter.formatText(message("ignored", NotificationType.NameChange.INSTANCE, "Anna", "Team")));
        assertEquals("Ben left the chat",
                formatter.formatText(message(null, NotificationType.MemberLeave.INSTANCE, "Ben", "x")));
        assertEquals("MODULE.X", formatter.formatText(
                message("body", new NotificationType.UnknownNotificationType("MODULE.X"), null, null)));
    }

    @Test
    public void aPlainMessageKeepsItsBody() {
        assertEquals("Hello", formatter.formatText(message("Hello", null, "a", "b")));
        assertNull(formatter.formatText(message(null, null, null, null)));
    }
}
