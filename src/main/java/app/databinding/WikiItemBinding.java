/*
 * Binds a wiki article row and shows the text held by the subArticlesCount LiveData in titleText.
 * setSubArticlesCount registers the LiveData under local field 0 and marks bit 0 dirty; a later
 * value change reaches onFieldChange with that local id and marks the same bit. invalidateAll
 * marks bit 1. executeBindings snapshots and clears the word under the lock, then, if either bit
 * was set, casts the LiveData's value to String and writes it to titleText.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;



public final class WikiItemBinding extends WikiArticleItemBinding2  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wikiContainer, 2);
        sViewsWithIds.put(R.id.wikiArticleTitleText, 3);
        sViewsWithIds.put(R.id.rightArrow, 4);
    }

    public WikiItemBinding(View root) {
        // Five slots: the root CardView at 0, slot 1 which is not in the id table, and the three
        // listed ids at 2 to 4.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private WikiItemBinding(View root, Object[] bindings) {
        super(null, root, (MaterialTextView) bindings[1], (MaterialTextView) bindings[3]);
        final TextView rightArrow = (TextView) bindings[4];
        final ConstraintLayout wikiContainer = (ConstraintLayout) bindings[2];
        // The superclass constructor has no container parameter, so itemContainer is assigned here
        // after super returns.
        this.itemContainer = wikiContainer;
        ((CardView) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** The row's sub-article count text (WikiArticleAdapter sets it); titleText follows it. */
    @Override
    public void setSubArticlesCount(LiveData subArticlesCount) {
        // Registering under local id 0 moves observation to the new LiveData, so only the latest
        // one passed in can trigger onFieldChange.
        this.updateLiveDataRegistration(0, subArticlesCount);
        this.subArticlesCount = subArticlesCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only local field 0 is registered; any other local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePendingLiveData((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangePendingLiveData(LiveData PendingLiveData, int fieldId) {
        // fieldId 0 sets bit 0 and returns true so the library schedules a rebind; other field ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Reading and clearing under the lock means a change that arrives during the update sets a
        // fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData pendingLiveData = subArticlesCount;
        java.lang.String pendingLiveDataGetValue = null;

            // The mask 0x3 covers both bits; after only a LiveData change the word is 0x1, and 0x1
            // & 0x3 = 1, so the value is read. A null LiveData leaves the value null.
            if((dirtyFlags & 0x3L) != 0 && pendingLiveData != null) {
                pendingLiveDataGetValue = (java.lang.String) pendingLiveData.getValue();
            }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for either bit, and passes null through when there is no LiveData, so the title
            // text follows the current LiveData state.
            TextViewBindingAdapter.setText(this.titleText, pendingLiveDataGetValue);
        }
    }
    // bit 0: live data changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
