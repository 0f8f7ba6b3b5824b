package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding that only holds one TextView and has no variables, so no observed field ever changes.
 */
public final class TextBinding extends HomepageWidgetCalloutBinding {
    public long mDirtyFlags;

    @Override
    public void H0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean K0() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void M0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        S0();
    }

    @Override
    public boolean Q0(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }

    public TextBinding(Object obj, View view, TextView textView) {
        super(obj, view, textView);
    }
}
