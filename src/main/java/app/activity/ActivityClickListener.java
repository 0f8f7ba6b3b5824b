/*
 * Dispatches clicks for the group details screen through one listener class, choosing the reaction
 * by the action code fixed at construction: close the screen, save the group name, or hide the
 * soft keyboard and open the leave-or-archive dialog.
 */
package app.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.reflect.KProperty;

import com.quaranix.messenger.android.feature.channel.details.group.ChannelGroupDetailsActivity;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are matched exactly; any other code takes the dialog branch.
     */
    public final int action;
    public final ChannelGroupDetailsActivity activity;

    public ActivityClickListener(ChannelGroupDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ChannelGroupDetailsActivity activity = this.activity;
        switch (action) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                activity.saveGroupName();
                return;
            }
            default: {
                View decorView = activity.getWindow().getDecorView();
                // The keyboard is dismissed only when a decor view exists to supply a window
                // token; the dialog opens either way.
                if (decorView != null) {
                    ((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                }

                activity.showLeaveOrArchiveDialog(true);
                return;
            }
        }
    }
}
