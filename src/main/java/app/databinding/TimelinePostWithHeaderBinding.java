/*
 * Binds a timeline post shown with a sticky header. The root embeds two included layouts, the
 * header at slot 1 and the post body at slot 2. Both are registered as contained bindings, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * both. Local fields 0 and 1 watch the two children and set bits 0x1 and 0x2 when they change.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class TimelinePostWithHeaderBinding extends TimelineDetailsPostBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Both layouts are included under slot 0 (the root) and land at indices 1 and 2 of the
        // 3-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"view_timeline_sticky_header", "view_timeline_post"},
            new int[] {1, 2},
            new int[] {R.layout.view_timeline_sticky_header, R.layout.view_timeline_post});
    }
    /**
     * The bits are 0x1 for the header, 0x2 for the post body and 0x4 for a full rebind.
     */
    public long mDirtyFlags = -1L;

    public TimelinePostWithHeaderBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, sIncludes, null));
    }
    private TimelinePostWithHeaderBinding(View root, Object[] bindings) {
        super(null, root
            , (StickyHeaderBinding) bindings[1]
            , (TimelinePostBinding2) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // A child is registered only if its included layout was found.
        if (this.stickyHeader != null) {
            setContainedBinding(this.stickyHeader);
        }
        if (this.postContent != null) {
            setContainedBinding(this.postContent);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated before this binding requests its own rebind.
        stickyHeader.invalidateAll();
        postContent.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in either child makes the whole post pending.
        if (stickyHeader.hasPendingBindings()) {
            return true;
        }
        if (postContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Children need the owner too, so any LiveData they observe follows the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        stickyHeader.setLifecycleOwner(lifecycleOwner);
        postContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStickyHeader((TimelinePostBinding) object, fieldId);
            case 1 :
                return onChangePostContent((TimelinePostBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStickyHeader(TimelinePostBinding StickyHeader, int fieldId) {
        // Only fieldId 0, a change to the whole child, sets the dirty bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostContent(TimelinePostBinding2 PostContent, int fieldId) {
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
        // This binding sets no views of its own. After clearing its flags it runs the header's
        // pending bindings first, then the post body's.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(stickyHeader);
        executeBindingsOn(postContent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
