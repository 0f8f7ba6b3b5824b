/*
 * Concrete data binding for a shared-wiki timeline entry whose root ConstraintLayout includes one
 * view_timeline_shared_wiki layout. The constructor maps the tree into two slots and links the
 * included binding. Execution, invalidation and pending checks then forward to that child. A
 * change reported by the child sets bit 1 of mDirtyFlags, and invalidateAll sets bit 2.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;


public final class ViewTimelineSharedWikiBinding2 extends SharedWikiDetailsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Starts with all bits set and is overwritten with 2 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        sIncludes = includedLayouts;
        // Slot 0 is the root, which holds the include, and the included binding goes into slot 1.
        includedLayouts.setIncludes(0, new String[]{"view_timeline_shared_wiki"}, new int[]{1}, new int[]{R.layout.view_timeline_shared_wiki});
    }

    public ViewTimelineSharedWikiBinding2(View view) {

        // No id map is passed because the only views needed are the root and the include, both
        // reached through sIncludes.
        this(view, ViewDataBinding.mapBindings(null, view, 2, sIncludes, null));

    }


    private ViewTimelineSharedWikiBinding2(View view, Object[] bindings) {
        // Passes the included binding from slot 1 to the base class, where it becomes the content
        // field used below.
        super(null, view, (ViewTimelineSharedWikiBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Link the included binding back to this one.
        if (this.content != null) {
            setContainedBinding(this.content);
        }
        // Tagging the root lets DataBindingUtil.getBinding recover this object from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Clears the dirty flags and runs the included binding.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // This binding has no expressions of its own, so running the child is its only work after
        // clearing the flags.
        executeBindingsOn(this.content);
    }

    // Reports whether this binding or the included binding is still dirty.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear, so the child's state decides the
        // answer.
        return this.content.hasPendingBindings();
    }

    // Marks this binding and the included binding dirty.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is kept apart from bit 1, which only a change in the child sets.
            this.mDirtyFlags = 2L;
        }
        this.content.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included content binding, is observed; any other id returns
        // false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeContent((ViewTimelineSharedWikiBinding) object, fieldId);
    }

    private boolean onChangeContent(ViewTimelineSharedWikiBinding binding, int fieldId) {
        // Only fieldId 0 from the child counts; for it, bit 1 is set and true is returned.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
