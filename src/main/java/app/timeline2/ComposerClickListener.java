/*
 * Turns a click on a composer option into a create action on the timeline fragment that the holder
 * returns.
 */
package app.timeline2;

import android.view.View;

import timeline.TimelineCreateType;

public final class ComposerClickListener implements View.OnClickListener {
    public final TimelineComposerViewHolder fragment;
    public final int optionType;

    /**
     * Creates a ComposerClickListener
     *
     * @param fragment   is the reference of the class containing the views
     * @param optionType is type of composer item for which click is to performed
     */
    public ComposerClickListener(TimelineComposerViewHolder fragment, int optionType) {
        this.optionType = optionType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // optionType 0 selects POLL and 1 selects KUDOS; any other value opens the create screen
        // with the "key_open_file_picker" key. Each cast to TimelineFragment throws
        // ClassCastException if the holder returns another type.
        switch (optionType) {
            case 0:
                ((TimelineFragment) fragment.getOnClickCreateTimelineItem()).onCreateTypeSelected(TimelineCreateType.POLL);
                break;
            case 1:
                ((TimelineFragment) fragment.getOnClickCreateTimelineItem()).onCreateTypeSelected(TimelineCreateType.KUDOS);
                break;
            default:
                TimelineFragment timelineFragment = (TimelineFragment) fragment.getOnClickFilePicker();
                // The sender id, sender name and timeline type are all read from the fragment's
                // view model at click time.
                timelineFragment.navigator().openCreateTimelineItem(timelineFragment,
                        timelineFragment.getViewModel().senderId, timelineFragment.getViewModel().getSenderName(),
                        "key_open_file_picker", timelineFragment.getViewModel().getTimelineType());
                // This runs only after the navigation call has returned.
                timelineFragment.getViewModel().onCreateTypeHandled();
        }
    }
}
