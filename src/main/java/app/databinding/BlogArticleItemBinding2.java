/*
 * Binds a blog article card and writes one string into its read-time text view. mapBindings fills
 * an 11-slot array from the id table and layout tags, and the parent binding receives the image,
 * layouts and text views by slot, with the untabled slot 1 as its last argument. setNotFoundText
 * stores the string and marks bit 0, and invalidateAll marks bit 1. executeBindings copies the
 * stored string into readTimeText when either bit is set.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

public final class BlogArticleItemBinding2 extends BlogArticleItemBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdIndex = sparseArray;
        sparseArray.put(R.id.blogParentView, 2);
        viewIdIndex.put(R.id.blogArticleItemLayout, 3);
        viewIdIndex.put(R.id.blogArticleSenderName, 4);
        viewIdIndex.put(R.id.blogArticlePublishedDate, 5);
        viewIdIndex.put(R.id.blogArticleImage, 6);
        viewIdIndex.put(R.id.blogArticleTitle, 7);
        viewIdIndex.put(R.id.blogArticleTeaserText, 8);
        viewIdIndex.put(R.id.blogArticleReadMore, 9);
        viewIdIndex.put(R.id.blogArticleSource, 10);
    }

    public BlogArticleItemBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, viewIdIndex));
    }

    private BlogArticleItemBinding2(View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot order: slot 6, the image,
        // comes first and slot 1 comes last.
        super(null, root, (AppCompatImageView) bindings[6], (ConstraintLayout) bindings[3], (MaterialTextView) bindings[5], (MaterialTextView) bindings[9], (MaterialTextView) bindings[4], (MaterialTextView) bindings[10], (MaterialTextView) bindings[8], (MaterialTextView) bindings[7], (ConstraintLayout) bindings[2], (MaterialTextView) bindings[1]);
        // -1 keeps all bits dirty until invalidateAll below sets the full-rebind bit.
        this.dirtyFlags = -1;
        ((CardView) bindings[0]).setTag(null);
        this.readTimeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String readTime;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            // Reading and resetting under the lock means a setter call that races this pass still
            // leaves a bit set for the next one.
            this.dirtyFlags = 0;
        }
        // bit 0: the text changed, bit 1: full rebind
        readTime = this.mNotFoundText;
        // Mask 3 covers bit 0 from setNotFoundText and bit 1 from invalidateAll; a null string
        // still reaches setText and empties the view.
        if ((3 & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setText(this.readTimeText, readTime);
        }
    }

    @Override
    public void setNotFoundText(String notFoundText) {
        // The field is written before the flag, so the pass triggered by requestRebind sees the
        // new string.
        this.mNotFoundText = notFoundText;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLifecycleOwner((androidx.lifecycle.LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLifecycleOwner(androidx.lifecycle.LiveData lifecycleOwner2, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Returning true lets ViewDataBinding schedule the rebind that copies the text again.
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
