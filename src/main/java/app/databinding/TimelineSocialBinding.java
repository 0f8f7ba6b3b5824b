/*
 * Binds a social timeline item whose ConstraintLayout root holds a FlexboxLayout with three
 * included child layouts: a shared-event view, a reactions and comments count, and social
 * components. The static IncludedLayouts entry tells mapBindings to bind these into slots 2, 3 and
 * 4. The constructor passes them to TimelineSharedEventBinding and adopts them as contained
 * bindings. Invalidation, pending checks and execution all fan out to the three children. A change
 * in a child sets its own bit here (1 content, 2 header, 4 footer), and 8 means all invalid.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.flexbox.FlexboxLayout;


public final class TimelineSocialBinding extends TimelineSharedEventBinding {
    public long dirtyFlags;
    /**
     * Five slots: the root at 0, the FlexboxLayout at 1 and the three included bindings at 2 to 4.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);

    public TimelineSocialBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, includes, (SparseIntArray) null));
    }

    private TimelineSocialBinding(View root, Object[] bindings) {
        super((Object) null, root, (ViewReactionsCommentsCountBinding) bindings[3], (ViewTimelineSharedEventBinding) bindings[2], (TimelineSocialComponentsBinding) bindings[4]);
        dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ((FlexboxLayout) bindings[1]).setTag((Object) null);
        ViewDataBinding childRootBinding = this.headerView;
        if (childRootBinding != null) {
            // Adopting each child makes this binding its container, so a rebind requested by a
            // child runs through this binding.
            setContainedBinding(childRootBinding);
        }
        ViewDataBinding childRootBinding2 = this.contentView;
        if (childRootBinding2 != null) {
            setContainedBinding(childRootBinding2);
        }
        ViewDataBinding childRootBinding3 = this.footerView;
        if (childRootBinding3 != null) {
            setContainedBinding(childRootBinding3);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // Includes live under slot 1, the FlexboxLayout; the name, slot and layout arrays are
        // parallel, so the shared event goes to slot 2, the reactions count to 3 and the social
        // components to 4.
        includes.setIncludes(1, new String[]{"view_timeline_shared_event", "view_reactions_comments_count", "view_timeline_social_components"}, new int[]{2, 3, 4}, new int[]{R.layout.view_timeline_shared_event, R.layout.view_reactions_comments_count, R.layout.view_timeline_social_components});
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        // Children are invalidated before requestRebind so the rebind finds them dirty as well.
        this.contentView.invalidateAll();
        this.headerView.invalidateAll();
        this.footerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked under the lock and the children outside it; any
        // pending child makes the whole item pending.
        if (this.contentView.hasPendingBindings()) {
            return true;
        }
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        if (this.footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object arg, int fieldId) {
        // Local field ids 0, 1 and 2 belong to the content, header and footer children, in that
        // order.
        switch (localFieldId) {
            case 0:
                return onChangeContentView((ViewTimelineSharedEventBinding) arg, fieldId);
            case 1:
                return onChangeHeaderView((ViewReactionsCommentsCountBinding) arg, fieldId);
            case 2:
                return onChangeFooterView((TimelineSocialComponentsBinding) arg, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeContentView(ViewTimelineSharedEventBinding viewTimelineSharedEventBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderView(ViewReactionsCommentsCountBinding viewReactionsCommentsCountBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterView(TimelineSocialComponentsBinding timelineSocialComponentsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Each child's pending work runs here, in content, header, footer order, as part of this
        // binding's pass.
        executeBindingsOn(this.contentView);
        executeBindingsOn(this.headerView);
        executeBindingsOn(this.footerView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
