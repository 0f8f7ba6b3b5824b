/*
 * Click listener that reports a fixed boolean to a callback and ignores which view was clicked.
 * The mode is set at construction, so one instance always sends the same value.
 */
package app.views;

import android.view.View;

import com.quaranix.messenger.android.views.ChatBoxView;

import kotlin.jvm.functions.Function1;

public final class ClickCallback implements View.OnClickListener {
    public final int mode;
    public final Function1 callback;

    public ClickCallback(int i, Function1 chatUiUpdater) {
        this.mode = i;
        this.callback = chatUiUpdater;
    }

    @Override
    public final void onClick(View view) {
        Function1 onClick = this.callback;
        switch (this.mode) {
            case 0:
                {
                    int noFlags = ChatBoxView.NO_FLAGS;
                    // Mode 0 always passes true.
                    onClick.invoke(Boolean.TRUE);
                    return;
                }
            default:
                {
                    int noFlags = ChatBoxView.NO_FLAGS;
                    // Every mode other than 0, such as 1 or 5, passes false.
                    onClick.invoke(Boolean.FALSE);
                    return;
                }
        }
    }
}
