/*
 * Binds a news row whose CardView includes the news-content layout, and keeps the included binding
 * in step with its own. mapBindings fills three slots from the include table: the root
 * ConstraintLayout, the CardView and the included binding. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding and then on the included one, so invalidating, querying
 * or executing the row also covers the content. A change reported by the included binding sets bit
 * 0 of the dirty word through onFieldChange.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;


public final class NewsItemBinding2 extends NewsItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // 3 is the total slot count; setIncludes(1, ...) states that the view in slot 1 contains
        // one include tagged adapter_item_news_content, whose binding is stored in slot 2 and
        // built from the layout given.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1,
            new String[] {"adapter_item_news_content"},
            new int[] {2},
            new int[] {R.layout.adapter_item_news_content});
    }

    public NewsItemBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, sIncludes, null));
    }

    private NewsItemBinding2(View root, Object[] bindings) {
        super(null, root, (AdapterItemNewsContentBinding) bindings[2]);
        ViewDataBinding includedBinding = this.contentBinding;
        if (includedBinding != null) {
            // Setting it as a contained binding makes its rebind requests go through this row, so
            // both update in one pass.
            setContainedBinding(includedBinding);
        }
        final ConstraintLayout newsItemLayout = (ConstraintLayout) bindings[0];
        final CardView newsItemRoot = (CardView) bindings[1];
        newsItemLayout.setTag(null);
        newsItemRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind; the included binding is invalidated too so its views
                // are refreshed with the row's.
                mDirtyFlags = 0x2L;
        }
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; fieldId 0 from it sets bit 0 and returns true,
        // while any other field id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((AdapterItemNewsContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(AdapterItemNewsContentBinding Content, int fieldId) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The row itself binds no values, so executing it means clearing its own flags and then
        // running the included binding's pending work.
        executeBindingsOn(this.contentBinding);
    }
    // bit 0: included content changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
