package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.o0_2;

import com.quaranix.geiger.engage.android.R;
import com.google.android.flexbox.FlexboxLayout;

import adapters.TextViewBindingAdapter;
import layouts.IncludedLayouts;

public final class PageInfoBinding extends PageInfoBinding2 {
    public long dirtyFlags;
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    public PageInfoBinding(View root) {
        this(root, mapBindings(root, 14, (IncludedLayouts) null, idIndexMap));
    }

    private PageInfoBinding(View root, Object[] bindings) {
        super((Object) null, root, (TextView) bindings[1], (AppCompatImageView) bindings[6], (FlexboxLayout) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[11], (FrameLayout) bindings[10], (FrameLayout) bindings[8], (TextView) bindings[9]);
        dirtyFlags = -1;
        titleView.setTag((Object) null);
        ((NestedScrollView) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        idIndexMap.put(R.id.pageInfoIcon, 2);
        idIndexMap.put(R.id.pageName, 3);
        idIndexMap.put(R.id.pageDetails, 4);
        idIndexMap.put(R.id.pageDescription, 5);
        idIndexMap.put(R.id.categoryIcon, 6);
        idIndexMap.put(R.id.pageCategories, 7);
        idIndexMap.put(R.id.subscribeLayout, 8);
        idIndexMap.put(R.id.subscribeTextView, 9);
        idIndexMap.put(R.id.settingsContainerBackground, 10);
        idIndexMap.put(R.id.settingsContainer, 11);
        idIndexMap.put(R.id.appIcon, 12);
        idIndexMap.put(R.id.externalLink, 13);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
    public boolean onFieldChange(int localFieldId, int fieldId, Object arg) {
        switch (localFieldId) {
            case 0:
                return onChangeStateData((o0_2) arg, fieldId);
        }
        return false;
    }

    private boolean onChangeStateData(o0_2 liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String localeString = null;
        o0_2 localeStateData = this.stateData;
        if ((dirtyFlags & 3) != 0 && localeStateData != null) {
            localeString = (String) localeStateData.d();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, localeString);
        }
    }
}
