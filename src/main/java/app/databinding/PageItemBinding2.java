/*
 * Binds a page list item and pushes two LiveData string values into its views. The value from
 * setLiveData becomes the follow button's text, and the value from setPageViewModel becomes the
 * page name. Each setter registers its LiveData under a local id (0 or 1), stores it, sets the
 * matching dirty bit and requests a rebind; later changes from a registered LiveData arrive
 * through onFieldChange and set the same bit. executeBindings takes and clears the flags under the
 * lock, reads only the values whose own bit or the invalidate-all bit 2 is set, and writes them to
 * the views.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.button.MaterialButton;

public final class PageItemBinding2 extends PageItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ConstraintLayout; slots 1 and 2 are not taken from this id table.
        sViewsWithIds.put(R.id.pageItemCover, 3);
        sViewsWithIds.put(R.id.pageImageView, 4);
        sViewsWithIds.put(R.id.pageImageReplacementInitial, 5);
        sViewsWithIds.put(R.id.pageTitle, 6);
    }

    public PageItemBinding2(@androidx.annotation.NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private PageItemBinding2(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[3],
                (MaterialButton) bindings[2], (TextView) bindings[6], (TextView) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // Both of these views get their text in executeBindings.
        this.pageFollowButton.setTag(null);
        this.pageName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets only bit 2, which lies inside both masks 0x5 and 0x6, so the first executeBindings
        // reads and writes both values.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setLiveData(LiveData LiveData) {

        // Local id 0 ties this LiveData to case 0 in onFieldChange, so later value changes set bit
        // 0.
        updateLiveDataRegistration(0, LiveData);

        this.pageLifecycleOwner = LiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Only this setter sends a property-change notification; setPageViewModel does not.
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public final void setPageViewModel(LiveData PageViewModel) {
        updateLiveDataRegistration(1, PageViewModel);
        this.pageViewModelObserver = PageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the LiveData from setLiveData and 1 the one from setPageViewModel,
        // matching the ids used at registration.
        switch (localFieldId) {
            case 0 :
                return onChangePageLifecycleOwner((LiveData) object, fieldId);
            case 1 :
                return onChangePageViewModelObserver((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangePageLifecycleOwner(LiveData PageLifecycleOwner, int fieldId) {
        // Only fieldId 0 sets bit 0 and returns true; any other id leaves the flags alone and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageViewModelObserver(LiveData PageViewModelObserver, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a change that arrives during the bind
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData pageLifecycleOwner = this.pageLifecycleOwner;
        LiveData pageViewModelObserver = this.pageViewModelObserver;
        java.lang.String pageLifecycleOwnerGetValue = null;
        java.lang.String pageViewModelObserverGetValue = null;

        // 0x5 is bit 0 plus the invalidate-all bit 2: with flags 0x2 (only the page-name LiveData
        // changed) this read is skipped, while 0x4 reads both values.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null LiveData leaves the value null, so the button is given null text.
                if (pageLifecycleOwner != null) {
                    // read pageLifecycleOwner value
                    pageLifecycleOwnerGetValue = (java.lang.String) pageLifecycleOwner.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (pageViewModelObserver != null) {
                    // read pageViewModelObserver value
                    pageViewModelObserverGetValue = (java.lang.String) pageViewModelObserver.getValue();
                }
        }
        // The writes are kept apart from the reads so that each view is touched only when its own
        // bit or the invalidate-all bit is set.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.pageFollowButton, pageLifecycleOwnerGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.pageName, pageViewModelObserverGetValue);
        }
    }
    /**
     * Starts with all bits set, so the binding is pending even before the constructor's
     * invalidateAll sets the value to exactly 4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageLifecycleOwner
        flag 1 (0x2L): pageViewModelObserver
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
