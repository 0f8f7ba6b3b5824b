/*
 * Builds a shared timeline post from three included layouts: the shared-post body, the
 * reactions-and-comments header and the social-components footer. Every lifecycle call is
 * forwarded to them. The public constructor uses sIncludes to map five slots. The private
 * constructor passes the three child bindings to the base, registers each as a contained binding,
 * tags the root and invalidates. Dirty bits are 0x1 for body, 0x2 for header, 0x4 for footer and
 * 0x8 for a full rebind. This binding evaluates nothing itself, and executeBindings runs the
 * children in the order header, body, footer.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.quaranix.geiger.engage.android.R;


public final class TimelinePostSocialBinding extends ShareTimelinePostBinding  {

    /**
     * All three includes sit inside slot 1, the FlexboxLayout. Their bindings fill slots 2, 3 and
     * 4 in the order the names are listed, and 0 is the root, which makes 5 slots in total.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"view_timeline_shared_post", "view_reactions_comments_count", "view_timeline_social_components"},
            new int[] {2, 3, 4},
            new int[] {R.layout.view_timeline_shared_post, R.layout.view_reactions_comments_count,
                R.layout.view_timeline_social_components});
    }

    public long mDirtyFlags = -1L;
    public TimelinePostSocialBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, sIncludes, null));

    }
    private TimelinePostSocialBinding(View root, Object[] bindings) {
        // The base takes the body (slot two), footer (slot four) and header (slot three).
        super(null, root, (ViewTimelineSharedPostBinding) bindings[2]
            , (TimelineSocialComponentsBinding) bindings[4]
            , (ViewReactionsCommentsCountBinding) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((com.google.android.flexbox.FlexboxLayout) bindings[1]).setTag(null);
        // setContainedBinding makes this binding the child's parent, so the child takes its
        // lifecycle and rebind scheduling from here.
        if (this.bodyLayout != null) {
            setContainedBinding(this.bodyLayout);
        }
        if (this.headerLayout != null) {
            setContainedBinding(this.headerLayout);
        }
        if (this.footerLayout != null) {
            setContainedBinding(this.footerLayout);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 
                0x8L
        ;
        }
        // Each child is invalidated as well, so a full rebind refreshes all three included layouts
        // and not only this binding's flag.
        headerLayout.invalidateAll();
        bodyLayout.invalidateAll();
        footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if any child still has work, so a caller waiting for this binding also
        // waits for the included layouts.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (bodyLayout.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map as follows: 0 is body (0x1), 1 is header (0x2) and 2 is footer (0x4). Only
        // fieldId 0 from a child sets its bit.
        switch (localFieldId) {
            case 0 :
                return onChangeBodyLayout((ViewTimelineSharedPostBinding) object, fieldId);
            case 1 :
                return onChangeHeaderLayout((ViewReactionsCommentsCountBinding) object, fieldId);
            case 2 :
                return onChangeFooterLayout((TimelineSocialComponentsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBodyLayout(ViewTimelineSharedPostBinding BodyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderLayout(ViewReactionsCommentsCountBinding HeaderLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterLayout(TimelineSocialComponentsBinding FooterLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings in this order: header, body,
        // footer.
        executeBindingsOn(headerLayout);
        executeBindingsOn(bodyLayout);
        executeBindingsOn(footerLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
