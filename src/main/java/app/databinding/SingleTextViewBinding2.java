package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class SingleTextViewBinding2 extends ViewMessageDateHeaderBinding  {

    public long mDirtyFlags = -1L;

    public SingleTextViewBinding2(View[] roots) {
        // For a layout with several top-level views; the single bound slot is the first root.
        this(roots, s5.j_2.P0(roots, 1, null, null));
    }
    private SingleTextViewBinding2(View[] roots, Object[] bindings) {
        super(null, roots[0]
            , (TextView) bindings[0]
            );
        this.mboundView0.setTag(null);
        // Tags every root view with this binding so each can be mapped back to it.
        U0(roots);
        M0();
    }

    @Override
    public final void M0() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        S0();
    }

    @Override
    public final boolean K0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean Q0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void H0() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
