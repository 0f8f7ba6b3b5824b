/*
 * Data-binding class for a contact details layout: a NestedScrollView whose one listed child is a
 * LinearLayout container. It binds no variables. The constructor forwards both views as given and
 * neither registers itself on the root nor marks itself dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.quaranix.geiger.engage.android.R;

public final class ContactDetailsScrollBinding extends FragmentContactDetailsBinding {

    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        // The child container is the only view looked up by id; slot 0 is not listed.
        viewIdIndexes.put(R.id.contactDetailsScrollViewChildContainer, 1);
    }

    public ContactDetailsScrollBinding(@Nullable Object bindingComponent, @NonNull View root, NestedScrollView contactDetailsScrollView, LinearLayout contactDetailsScrollViewChildContainer) {
        super(bindingComponent, root, contactDetailsScrollView, contactDetailsScrollViewChildContainer);
    }

    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll sets it to 1 and asks for a
     * rebind.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
