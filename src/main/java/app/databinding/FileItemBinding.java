/*
 * Binds the single-file widget card and drives the text of its noContactText view from two
 * sources. One is a LiveData held by the WidgetSingleFileBinding superclass; the other is a
 * file-not-found string set through setFileNotFoundText. In dirtyFlags, bit 1 means the LiveData
 * changed, bit 2 means everything is invalid and bit 4 means the file-not-found text changed.
 * onFieldChange turns LiveData notifications into bit 1, and executeBindings snapshots and clears
 * the flags under the lock before pushing text to the view.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;


public final class FileItemBinding extends WidgetSingleFileBinding {
    public long dirtyFlags;
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    public FileItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, (ViewDataBinding.IncludedLayouts) null, idIndexMap));
    }

    private FileItemBinding(View root, Object[] bindings) {
        // Slot 1, noContactText, has no id entry in the map below; like the root, its tag is
        // cleared once it is mapped.
        super((Object) null, root, (ConstraintLayout) bindings[2], (MaterialTextView) bindings[5], (MaterialTextView) bindings[4], (MaterialTextView) bindings[6], (AppCompatImageView) bindings[3], (MaterialTextView) bindings[1]);
        dirtyFlags = -1;
        ((CardView) bindings[0]).setTag((Object) null);
        this.noContactText.setTag((Object) null);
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
            // 2 is the all-invalid bit, so the first executeBindings passes both the 3 and the 6
            // masks.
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
                return onChangeStateLiveData((LiveData) arg, fieldId);
        }
        return false;
    }

    private boolean onChangeStateLiveData(LiveData liveData, int fieldId) {
        // Only fieldId 0 marks bit 1; notifications with other ids are ignored.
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
        LiveData localeStateLiveData = this.liveData;
        // Mask 3 covers a LiveData change (1) or a full invalidation (2); a null LiveData leaves
        // localeString null.
        if ((dirtyFlags & 3) != 0 && localeStateLiveData != null) {
            localeString = (String) localeStateLiveData.getValue();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.noContactText, localeString);
        }
        // Mask 6 covers a full invalidation or a new file-not-found string; on invalidateAll
        // (flags 2) both branches run and this later write is the one the view keeps.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.noContactText, mFileNotFoundText);
        }
    }

    @Override
    public void setFileNotFoundText(String fileNotFoundText) {
        this.mFileNotFoundText = fileNotFoundText;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
