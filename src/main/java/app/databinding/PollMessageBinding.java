/*
 * Concrete binding for the poll message layout. A static table assigns its view ids to slots 1 to
 * 9 of a ten-slot array. mapBindings fills that array from the root, and the constructor passes
 * the parent the views it needs, in the parent's parameter order. Two dirty flags drive rebinds:
 * 0x1 when the LiveData in local field 0 changes and 0x2 for a full rebind. executeBindings only
 * clears them and writes nothing to the views.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

public final class PollMessageBinding extends WidgetPollItemBinding {
	/**
	 * Slot 0 is not listed; the constructor reads it as the CardView root.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.mediaContainer, 1);
		sViewsWithIds.put(R.id.loadingIndicator, 2);
		sViewsWithIds.put(R.id.title, 3);
		sViewsWithIds.put(R.id.tags, 4);
		sViewsWithIds.put(R.id.pollClosed, 5);
		sViewsWithIds.put(R.id.anonymous, 6);
		sViewsWithIds.put(R.id.maxVotes, 7);
		sViewsWithIds.put(R.id.description, 8);
		sViewsWithIds.put(R.id.answers, 9);
	}

	public PollMessageBinding(View root) {
		// 10 slots: 0 for the root card, 1 to 9 from sViewsWithIds.
		this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
	}

	private PollMessageBinding(View root, Object[] bindings) {
		// The parent takes anonymous 6, answers 9, description 8, loadingIndicator 2, maxVotes 7,
		// pollClosed 5, title 3.
		super(null, root, (TextView) bindings[6], (RecyclerView) bindings[9], (MaterialTextView) bindings[8],
				(ImageView) bindings[2], (TextView) bindings[7], (TextView) bindings[5],
				(MaterialTextView) bindings[3]);
		ConstraintLayout mediaContainer = (ConstraintLayout) bindings[1];
		LinearLayout tags = (LinearLayout) bindings[4];
		((CardView) bindings[0]).setTag(null);
		// Stores this binding on the root under the dataBinding tag so the library returns it for
		// that view later.
		root.setTag(R.id.dataBinding, this);
		// Starts with a full rebind pending.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns instead of ORing: an earlier LiveData flag is dropped, since the full rebind
			// covers it.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				// Slot 0 is the only observed field; any other id returns false.
				return onChangeLiveData1((androidx.lifecycle.LiveData) object, fieldId);
		}
		return false;
	}

	// field id 0 stands for a change of the whole object
	private boolean onChangeLiveData1(androidx.lifecycle.LiveData object, int fieldId) {
		// A non-zero fieldId is a property change on the object, which this binding ignores.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}


	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): liveData1
		flag 1 (0x2L): full rebind
	flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
