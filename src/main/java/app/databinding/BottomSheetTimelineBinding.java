/*
 * Binds the timeline bottom sheet, whose root LinearLayout holds four LinearLayout rows: copy
 * link, report, block and delete. The constructor maps five views by id and passes the four rows
 * to BottomSheetTimelineItemBinding in the order block, copy link, delete, report. It then tags
 * the root and schedules a rebind. No data is bound, so the dirty flags only track whether a
 * rebind is pending.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.quaranix.geiger.engage.android.R;


public final class BottomSheetTimelineBinding extends BottomSheetTimelineItemBinding {
    public long dirtyFlags;
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    public BottomSheetTimelineBinding(View root) {
        // Five slots: the root at 0 plus the four rows at the indices set in the static block.
        this(root, ViewDataBinding.mapBindings(null, root, 5, (ViewDataBinding.IncludedLayouts) null, idIndexMap));
    }

    private BottomSheetTimelineBinding(View root, Object[] bindings) {
        super((Object) null, root, (LinearLayout) bindings[3], (LinearLayout) bindings[1], (LinearLayout) bindings[4], (LinearLayout) bindings[2]);
        dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        idIndexMap.put(R.id.bottomSheetTimelineCopyLink, 1);
        idIndexMap.put(R.id.bottomSheetTimelineReportItem, 2);
        idIndexMap.put(R.id.bottomSheetTimelineBlockItem, 3);
        idIndexMap.put(R.id.bottomSheetTimelineDeleteItem, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object arg, int fieldId) {
        // No observable fields are registered, so every change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
