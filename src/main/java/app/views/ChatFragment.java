package app.views;

import android.view.View;

import com.quaranix.geiger.engage.android.R;

/**
 * The chat input's send-button background (ChatBoxAction, InputBoxAction): one drawable whose colour follows the
 * button's enabled state, so it is fetched again after the state changes.
 */
public final class ChatFragment {
    private ChatFragment() {
    }

    public static int getSendBackground(View chatInput) {
        return R.drawable.send_button_background;
    }
}
