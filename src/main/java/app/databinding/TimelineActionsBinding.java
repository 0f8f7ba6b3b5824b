/*
 * Concrete binding for the timeline actions card, which has kudos, poll and media action buttons
 * and an included view_avatar layout. The constructor maps the layout into an eleven-slot array,
 * passes the parent its views and keeps the three action labels itself. Four LiveData titles and
 * the included binding each own one dirty bit, and 0x20 means full rebind. executeBindings reads
 * only the titles whose own bit or the full-rebind bit is set, writes them to their TextViews,
 * then runs the included binding. Invalidation and the lifecycle owner are forwarded to the
 * include as well.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class TimelineActionsBinding extends TimelineCreateItemBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;

	static {
		// 11 slots in all; only the view in slot 1 contains an include.
		sIncludes = new ViewDataBinding.IncludedLayouts(11);
		// Inside slot 1, the view_avatar include goes to slot 6.
		sIncludes.setIncludes(1, new String[]{"view_avatar"}, new int[]{6}, new int[]{R.layout.view_avatar});
		sViewsWithIds = new SparseIntArray();
		// Slots 7 to 10 come from ids; slots 0 to 5 are not in this table.
		sViewsWithIds.put(R.id.timelineTypesLayout, 7);
		sViewsWithIds.put(R.id.kudosButton, 8);
		sViewsWithIds.put(R.id.timelinePollsButton, 9);
		sViewsWithIds.put(R.id.mediaAttachmentButton, 10);
	}

	/**
	 * The three action labels, filled from the kudos, poll and media title LiveData in
	 * executeBindings.
	 */
	public final TextView kudosText;
	public final TextView pollsText;
	public final TextView mediaText;

	public TimelineActionsBinding(View root) {
		// 11 must match the slot count used for sIncludes.
		this(root, ViewDataBinding.mapBindings(null, root, 11, sIncludes, sViewsWithIds));
	}

	private TimelineActionsBinding(View root, Object[] bindings) {
		// The parent takes card 0, kudos button 8, media button 10, title 2, polls button 9, and
		// the avatar include 6.
		super(null, root, (CardView) bindings[0], (LinearLayout) bindings[8], (LinearLayout) bindings[10],
				(TextView) bindings[2], (LinearLayout) bindings[9], (ViewAvatarBinding) bindings[6]);
		// Read from slot 7 and otherwise unused here.
		ConstraintLayout timelineTypesLayout = (ConstraintLayout) bindings[7];
		// Clears the binding tags that mapBindings matched on these views.
		this.cardView.setTag(null);
		((ConstraintLayout) bindings[1]).setTag(null);
		this.kudosText = (android.widget.TextView) bindings[3];
		this.kudosText.setTag(null);
		this.pollsText = (android.widget.TextView) bindings[4];
		this.pollsText.setTag(null);
		this.mediaText = (android.widget.TextView) bindings[5];
		this.mediaText.setTag(null);
		this.titleView.setTag(null);
		// Registers the include as a child binding only when mapBindings found it.
		if (this.createItemContent != null) {
			setContainedBinding(this.createItemContent);
		}
		// Stores this binding on the root under the dataBinding tag for later lookups.
		root.setTag(R.id.dataBinding, this);
		// Starts with a full rebind pending, so every title is read on the first pass.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// 0x20 is the full-rebind bit; it matches every title mask in executeBindings.
			mDirtyFlags = 0x20L;
		}
		// The include starts a full rebind of its own too.
		this.createItemContent.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the include counts as pending here.
		if (createItemContent.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Each case sets one bit: 0 gives 0x1 (sharedKudosTitle), 1 gives 0x2 (sharedMediaTitle),
		// 2 gives 0x4 (shareSomethingTitle), 3 gives 0x8 (postPollTitle), 4 gives 0x10 (the
		// include).
		switch (localFieldId) {
			case 0:
				return onChangeLiveData3((androidx.lifecycle.LiveData) object, fieldId);
			case 1:
				return onChangeLiveData4((androidx.lifecycle.LiveData) object, fieldId);
			case 2:
				return onChangeLiveData1((androidx.lifecycle.LiveData) object, fieldId);
			case 3:
				return onChangeLiveData2((androidx.lifecycle.LiveData) object, fieldId);
			case 4:
				return onChangeCreateItemContent((ViewAvatarBinding) object, fieldId);
		}
		return false;
	}

	// field id 0 stands for a change of the whole object
	private boolean onChangeLiveData3(androidx.lifecycle.LiveData object, int fieldId) {
		// A non-zero fieldId is a property change this binding does not track.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}


	/**
	 * Local field 1; its bit 0x2 selects sharedMediaTitle and mediaText.
	 */
	private boolean onChangeLiveData4(androidx.lifecycle.LiveData object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}


	/**
	 * Local field 2; its bit 0x4 selects shareSomethingTitle and titleView.
	 */
	private boolean onChangeLiveData1(androidx.lifecycle.LiveData object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}


	/**
	 * Local field 3; its bit 0x8 selects postPollTitle and pollsText.
	 */
	private boolean onChangeLiveData2(androidx.lifecycle.LiveData object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}


	/**
	 * Local field 4, the included avatar binding; sets 0x10.
	 */
	private boolean onChangeCreateItemContent(ViewAvatarBinding CreateItemContent, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}


	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing the flags under one lock means a change arriving mid-bind sets
		// fresh bits for the next pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Reads the parent's LiveData fields once; a null LiveData leaves its text null.
		androidx.lifecycle.LiveData liveData3 = this.sharedKudosTitle;
		androidx.lifecycle.LiveData liveData4 = this.sharedMediaTitle;
		androidx.lifecycle.LiveData liveData1 = this.shareSomethingTitle;
		androidx.lifecycle.LiveData liveData2 = this.postPollTitle;
		java.lang.String liveData3Value = null;
		java.lang.String liveData4Value = null;
		java.lang.String liveData1Value = null;
		java.lang.String liveData2Value = null;

		// Example: a change to sharedKudosTitle sets 0x1, so 0x21 matches and only kudosText is
		// read and set; a full rebind with 0x20 matches all four masks.
		if ((dirtyFlags & 0x21L) != 0) {

			if (liveData3 != null) {
				// read LiveData<String>.getValue();
				liveData3Value = (String) liveData3.getValue();
			}
		}
		if ((dirtyFlags & 0x22L) != 0) {

			if (liveData4 != null) {
				// read LiveData<String>.getValue();
				liveData4Value = (String) liveData4.getValue();
			}
		}
		if ((dirtyFlags & 0x24L) != 0) {

			if (liveData1 != null) {
				// read LiveData<String>.getValue();
				liveData1Value = (String) liveData1.getValue();
			}
		}
		if ((dirtyFlags & 0x28L) != 0) {

			if (liveData2 != null) {
				// read LiveData<String>.getValue();
				liveData2Value = (String) liveData2.getValue();
			}
		}
		// Reads and writes use the same mask, so a view is written only when its value was read in
		// this pass.
		if ((dirtyFlags & 0x21L) != 0) {
			TextViewBindingAdapter.setText(this.kudosText, liveData3Value);
		}
		if ((dirtyFlags & 0x28L) != 0) {
			TextViewBindingAdapter.setText(this.pollsText, liveData2Value);
		}
		if ((dirtyFlags & 0x22L) != 0) {
			TextViewBindingAdapter.setText(this.mediaText, liveData4Value);
		}
		if ((dirtyFlags & 0x24L) != 0) {
			// shareSomethingTitle goes to titleView, the parent's title TextView.
			TextViewBindingAdapter.setText(this.titleView, liveData1Value);
		}
		// Runs the include's pending bindings in this same pass.
		executeBindingsOn(createItemContent);
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): liveData3
		flag 1 (0x2L): liveData4
		flag 2 (0x4L): liveData1
		flag 3 (0x8L): liveData2
		flag 4 (0x10L): createItemContent
		flag 5 (0x20L): full rebind
	flag mapping end*/

	@Override
	public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		// The owner controls when the observed LiveData titles deliver changes.
		super.setLifecycleOwner(lifecycleOwner);
		// Gives the include the same owner so its LiveData follow the same lifecycle.
		this.createItemContent.setLifecycleOwner(lifecycleOwner);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
