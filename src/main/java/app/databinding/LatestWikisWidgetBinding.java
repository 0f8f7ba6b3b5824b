package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

public final class LatestWikisWidgetBinding extends AdapterItemWidgetLatestWikisBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.latestWikisWidgetRecyclerView, 3);
    }
    public long mDirtyFlags = -1L;

    public LatestWikisWidgetBinding(View root) {
        // Four slots: root at 0, title and subtitle at 1 and 2, and the recycler view at 3.
        this(root, s5.j_2.O0(root, 4, null, sViewsWithIds));
    }
    private LatestWikisWidgetBinding(View root, Object[] bindings) {
        super(root
            , (RecyclerViewSupportingEmptyState) bindings[3]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            , null
            );
        // Clearing tags on bound views stops them from being treated as layout markers.
        this.titleText.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        M0();
    }

    @Override
    public final void M0() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; 0x1 is the title LiveData and 0x2 the subtitle
                // LiveData.
                mDirtyFlags = 0x4L;
        }
        S0();
    }

    @Override
    public final boolean K0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean Q0(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLiveData((androidx.lifecycle.o0_2) object, fieldId);
            case 1 :
                return onChangeSubtitleLiveData((androidx.lifecycle.o0_2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLiveData(androidx.lifecycle.o0_2 TitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleLiveData(androidx.lifecycle.o0_2 SubtitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void H0() {
        // Flags are copied and cleared under the lock so changes arriving mid-bind set new bits
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.o0_2 titleLiveData = mTitleLiveData;
        String titleLiveDataGetValue = null;
        androidx.lifecycle.o0_2 subtitleLiveData = mSubtitleLiveData;
        String subtitleLiveDataGetValue = null;

        // 0x5 is title bit 0x1 plus the full-rebind bit 0x4; for example flags 0x4 hit both 0x5
        // and 0x6, so both texts update.
        if ((dirtyFlags & 0x5L) != 0) {
            // A missing LiveData leaves the value null, which is then set on the view.
            if (titleLiveData != null) {
                titleLiveDataGetValue = (String) titleLiveData.d();
            }
        }
        // 0x6 is subtitle bit 0x2 plus the full-rebind bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
                if (subtitleLiveData != null) {
                    subtitleLiveDataGetValue = (String) subtitleLiveData.d();
                }
        }
        // Reads happen before view writes so both values come from the same flag snapshot.
        if ((dirtyFlags & 0x5L) != 0) {
            lw.c_2.T(this.titleText, titleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            lw.c_2.T(this.subtitleText, subtitleLiveDataGetValue);
        }
    }
}
