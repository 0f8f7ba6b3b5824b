/*
 * Binds a layout that can have more than one root view. mapBindings walks every root into a
 * three-slot array, the image and text views are only cast, the first root becomes the binding's
 * root, and every root is tagged with this binding. No values are set on rebind, so a single dirty
 * bit is all the state kept.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.quaranix.geiger.engage.android.R;


public final class ViewStoryToBeConfirmedBinding extends StoryToBeConfirmedBinding {

    @NonNull
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageView, 1);
        sViewsWithIds.put(R.id.appCompatTextView, 2);
    }

    public ViewStoryToBeConfirmedBinding(@NonNull View[] rootViews) {
        // Slot 0 is the ConstraintLayout found by tag; slots 1 and 2 are the image and text looked
        // up by id.
        this(rootViews, ViewDataBinding.mapBindings(null, rootViews, 3, null, sViewsWithIds));
    }

    private ViewStoryToBeConfirmedBinding(View[] rootViews, Object[] bindings) {
        super(0, rootViews[0], null);
        androidx.appcompat.widget.AppCompatImageView appCompatImageView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        androidx.appcompat.widget.AppCompatTextView appCompatTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags each root rather than only rootViews[0], so DataBindingUtil.getBinding finds this
        // binding from any of them.
        setRootTag(rootViews);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
