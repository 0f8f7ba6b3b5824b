/*
 * Concrete binding for a preview made of three item_image_group_preview includes inside a root
 * constraint layout. The constructor maps the view tree into four slots and hands slots 1 to 3 to
 * the parent as the first, second and third image items. It then links those includes as contained
 * bindings. Dirty state lives in mDirtyFlags, with one bit per include plus a bit for a full
 * refresh. executeBindings clears that state and lets each include run its own pending work, since
 * this binding sets no views itself.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;


public final class ImageGroupPreviewBinding extends ViewImageGroupBinding {
    /**
     * Describes four binding slots. The static block fills it before any instance is built.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    /**
     * Bits 0x1, 0x2 and 0x4 mark a change in the first, second and third include, and 0x8 marks a
     * full refresh. Zero means nothing is pending here.
     */
    public long mDirtyFlags;

    static {
        // All three includes sit under slot 0, the root, and receive slots 1, 2 and 3 in that
        // order, so bindings[1] holds the first image item.
        sIncludes.setIncludes(0, new String[]{"item_image_group_preview", "item_image_group_preview", "item_image_group_preview"}, new int[]{1, 2, 3}, new int[]{R.layout.item_image_group_preview, R.layout.item_image_group_preview, R.layout.item_image_group_preview});
    }

    public ImageGroupPreviewBinding(View root) {
        // The null arguments mean no binding component and no id-to-slot table; the includes table
        // alone places the views.
        this(null, root, ViewDataBinding.mapBindings(null, root, 4, sIncludes, null));
    }

    private ImageGroupPreviewBinding(Object component, View root, Object[] bindings) {
        super(component, root, (ItemImageGroupPreviewBinding) bindings[1], (ItemImageGroupPreviewBinding) bindings[2], (ItemImageGroupPreviewBinding) bindings[3]);
        // Set to all ones only until invalidateAll at the end of the constructor replaces it with
        // 0x8.
        this.mDirtyFlags = -1;
        // Link the included bindings back to this binding
        ViewDataBinding firstBinding = mFirstImageItem;
        // Each mapped include becomes a contained binding of this one, so its rebind requests are
        // routed through this binding.
        if (firstBinding != null) {
            setContainedBinding(firstBinding);
        }
        ViewDataBinding secondBinding = mSecondImageItem;
        if (secondBinding != null) {
            setContainedBinding(secondBinding);
        }
        ViewDataBinding thirdBinding = mThirdImageItem;
        if (thirdBinding != null) {
            setContainedBinding(thirdBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the library return the same binding when the
        // view is looked up again.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * The lock is held only while clearing the flags. A change reported after the clear sets its
     * bit again and so stays pending for a later pass.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mFirstImageItem);
        executeBindingsOn(mSecondImageItem);
        executeBindingsOn(mThirdImageItem);
    }

    /**
     * Reports pending work if any own bit is set or if any include still has unbound changes. For
     * example, after executeBindings leaves mDirtyFlags at 0, a pending second include still makes
     * this return true.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mFirstImageItem.hasPendingBindings()) {
            return true;
        }
        if (mSecondImageItem.hasPendingBindings()) {
            return true;
        }
        if (mThirdImageItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Records a full refresh and invalidates each include as well, then asks the library to
     * schedule a rebind pass that ends in executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
        }
        mFirstImageItem.invalidateAll();
        mSecondImageItem.invalidateAll();
        mThirdImageItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 map to the first, second and third include. Any other id returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstImageItem((ItemImageGroupPreviewBinding) object, fieldId);
            case 1 :
                return onChangeSecondImageItem((ItemImageGroupPreviewBinding) object, fieldId);
            case 2 :
                return onChangeThirdImageItem((ItemImageGroupPreviewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets a bit. For example, a field-0 change on the third include ORs in 0x4,
     * keeps the other bits and returns true; any other field id leaves the flags alone.
     */
    private boolean onChangeThirdImageItem(ItemImageGroupPreviewBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondImageItem(ItemImageGroupPreviewBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstImageItem(ItemImageGroupPreviewBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
