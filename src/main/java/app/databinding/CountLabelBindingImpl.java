/*
 * Builds a header line from two LiveData values, a title and a count, and writes it into
 * headerText. Each LiveData reports changes under its own local field id, which sets its own dirty
 * bit. executeBindings snapshots and clears the bits under the lock, and when any bit is set it
 * reads both current values and rewrites the whole text.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import com.quaranix.geiger.engage.android.R;

public final class CountLabelBindingImpl extends GlobalSearchHeaderBinding {

    /**
     * Bits: 0x1 means the title changed, 0x2 means the count changed, and 0x4 means a full
     * invalidation.
     */
    public long mDirtyFlags = -1L;

    public CountLabelBindingImpl(View root) {
        // With no id map, the two slots are the root and the one tagged view, headerText.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }
    private CountLabelBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (TextView) bindings[1]
            );
        // Clears the binding tag that the mapping step used to find the view.
        this.headerText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title LiveData and local field 1 is the count LiveData.
        switch (localFieldId) {
        case 0 :
            return onChangeTitleLiveData((LiveData<String>) object, fieldId);
        case 1 :
            return onChangeSubtitleLiveData((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLiveData(LiveData<String> TitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleLiveData(LiveData<Integer> SubtitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives mid-execution sets a
        // fresh bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData subtitleLiveData = this.subtitleLiveData;
        LiveData titleLiveData = this.titleLiveData;
        String headerTextValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                Integer subtitleLiveDataGet = subtitleLiveData != null ? (Integer) subtitleLiveData.getValue() : null;
                // Worked example: the title "Members" and the count 12 give "Members (12)". A
                // missing title or count appears as "null", as in "Members (null)", because
                // stringPlus and string concatenation both turn null into that text.
                if (titleLiveData != null) {
                    headerTextValue = (String) titleLiveData.getValue();
                }
                // Title followed by the count in parentheses.
                headerTextValue = Intrinsics.stringPlus(Intrinsics.stringPlus(headerTextValue, " (") + subtitleLiveDataGet, ")");
        }
        // Uses the same mask as the read above, so the text is written whenever any of the three
        // bits was set.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, headerTextValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
