/*
 * Handles a click by forwarding a back press to the activity's OnBackPressedDispatcher.
 */
package app.event;

import android.view.View;

import com.quaranix.messenger.android.feature.events.EventDetailsActivity;

public final class EventDetailsClickListener implements View.OnClickListener {
	public final int index;
	public final EventDetailsActivity activity;

	public EventDetailsClickListener(EventDetailsActivity activity, int index) {
		this.index = index;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Index 0, index 1 and any other value all take the same back-press path, so the index
		// does not change the outcome.
		switch (index) {
			case 0:
				activity.getOnBackPressedDispatcher().onBackPressed();
				break;
			
			case 1:
			default:
				activity.getOnBackPressedDispatcher().onBackPressed();
		}
	}

}
