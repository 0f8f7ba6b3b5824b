package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.o0_2;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

import adapters.TextViewBindingAdapter;
import layouts.IncludedLayouts;

public final class FileItemBinding extends WidgetSingleFileBinding {
    public long dirtyFlags;
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    public FileItemBinding(View root) {
        this(root, mapBindings(root, 7, (IncludedLayouts) null, idIndexMap));
    }

    private FileItemBinding(View root, Object[] bindings) {
        super((Object) null, root, (ConstraintLayout) bindings[2], (MaterialTextView) bindings[5], (MaterialTextView) bindings[4], (MaterialTextView) bindings[6], (AppCompatImageView) bindings[3], (MaterialTextView) bindings[1]);
        dirtyFlags = -1;
        ((CardView) bindings[0]).setTag((Object) null);
        this.size.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        idIndexMap.put(R.id.contactContainer, 2);
        idIndexMap.put(R.id.fileTypeIcon, 3);
        idIndexMap.put(R.id.fileItemTitle, 4);
        idIndexMap.put(R.id.fileDetails, 5);
        idIndexMap.put(R.id.fileOrigin, 6);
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
                return onChangeStateLiveData((o0_2) arg, fieldId);
        }
        return false;
    }

    private boolean onChangeStateLiveData(o0_2 liveData, int fieldId) {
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
        o0_2 localeStateLiveData = this.stateLiveData;
        if ((dirtyFlags & 3) != 0 && localeStateLiveData != null) {
            localeString = (String) localeStateLiveData.d();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.size, localeString);
        }
    }
}
