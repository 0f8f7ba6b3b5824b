/*
 * Click listener that opens the story header's recipients dialog with the list and flag captured
 * at construction. Both mode branches make the same call, and the clicked view is not used.
 */
package app.views;

import android.view.View;

import com.quaranix.messenger.android.views.StoryHeaderView;

import java.util.ArrayList;
import java.util.List;

public final class StoryClickListener implements View.OnClickListener {
    public final int mode;
    public final StoryHeaderView view;
    public final boolean flag;
    public final List items;

    public StoryClickListener(StoryHeaderView storyHeaderView, boolean z, ArrayList arrayList, int i) {
        this.mode = i;
        this.view = storyHeaderView;
        this.flag = z;
        this.items = arrayList;
    }

    @Override
    public final void onClick(View clicked) {
        switch (this.mode) {
            case 0:
                {
                    int defaultFlag = StoryHeaderView.DEFAULT_FLAG;
                    // The list passed is the same ArrayList object given to the constructor, not a
                    // snapshot of it.
                    this.view.showRecipientsDialog(this.items, this.flag);
                    return;
                }
            default:
                {
                    int defaultFlag = StoryHeaderView.DEFAULT_FLAG;
                    this.view.showRecipientsDialog(this.items, this.flag);
                    return;
                }
        }
    }
}
