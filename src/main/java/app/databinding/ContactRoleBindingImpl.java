/*
 * Binds the channel member row: the root ConstraintLayout is slot 0, an included
 * adapter_item_contact binding is slot 1 and is exposed as memberInfo, and the contactRole text is
 * slot 2. It has no expressions of its own. Invalidation, pending checks and execution are
 * forwarded to the included binding, and a change reported for that binding only sets a dirty bit
 * here.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import com.quaranix.geiger.engage.android.R;

public final class ContactRoleBindingImpl extends ChannelMemberItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] includedLayouts = {"adapter_item_contact"};
        // Slot 0, the root, is the parent of the include; the included layout's binding is stored
        // at slot 1.
        sIncludes.setIncludes(0,
            includedLayouts,
            new int[] {1},
            new int[] {R.layout.adapter_item_contact});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contactRole, 2);
    }

    /**
     * Starting at -1 sets every bit, so the binding counts as dirty until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ContactRoleBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, sIncludes, sViewsWithIds));
    }
    private ContactRoleBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (TextView) bindings[2]
            , (AdapterItemContactBinding) bindings[1]
            );
        ViewDataBinding included = this.memberInfo;
        if (included != null) {
            // Registers this binding as the container of the included one.
            setContainedBinding(included);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Tagging the root lets the data-binding runtime find this binding again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; bit 0x1 is left for changes reported by
                // memberInfo.
                mDirtyFlags = 0x2L;
        }
        memberInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here as well.
        if (memberInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMemberInfo((AdapterItemContactBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMemberInfo(AdapterItemContactBinding MemberInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only fieldId 0 dirties the binding; any other id returns false and is
                    // ignored.
                    mDirtyFlags |= 0x1L;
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
        // The flags are cleared without being read because the only work is rebinding the included
        // layout.
        executeBindingsOn(memberInfo);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
