/*
 * Binds the page information screen, a NestedScrollView holding icons, names, categories, a
 * subscribe area and a settings container. It keeps one TextView, titleView, in sync with a
 * LiveData of the settings title. setSettingsTitle registers the LiveData under local field 0,
 * stores it in pageInfoData and marks bit 1 dirty; later LiveData changes reach onFieldChange and
 * set the same bit. executeBindings snapshots and clears the flags, then writes the current string
 * to titleView when bit 1 or the invalidate-all bit 2 is set.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.flexbox.FlexboxLayout;


public final class PageInfoBinding extends PageInfoBinding2 {
    public long dirtyFlags;
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    public PageInfoBinding(View root) {
        // Fourteen slots: root 0, titleView 1 (not in the id map) and ids 2 to 13; appIcon and
        // externalLink are mapped but not handed to the superclass.
        this(root, ViewDataBinding.mapBindings(null, root, 14, (ViewDataBinding.IncludedLayouts) null, idIndexMap));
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
    public boolean onFieldChange(int localFieldId, Object arg, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStateData((LiveData) arg, fieldId);
        }
        return false;
    }

    private boolean onChangeStateData(LiveData liveData, int fieldId) {
        // Only change id 0 marks the title dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSettingsTitle(LiveData settingsTitle) {
        // Registering first replaces any earlier observer on slot 0, so the previous LiveData no
        // longer marks this binding dirty.
        updateLiveDataRegistration(0, settingsTitle);
        this.pageInfoData = settingsTitle;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String localeString = null;
        LiveData localeStateData = this.pageInfoData;
        // Example: after invalidateAll the flags are 2, and 2 & 3 = 2, so the value is read; a
        // null LiveData leaves localeString null, and null is what gets written to the title.
        if ((dirtyFlags & 3) != 0 && localeStateData != null) {
            localeString = (String) localeStateData.getValue();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, localeString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
