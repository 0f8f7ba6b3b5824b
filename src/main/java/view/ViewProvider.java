package view;

import android.view.View;

/**
 * Supplies a view on demand; implementors decide whether it is created or reused.
 */
public interface ViewProvider {
    public View getView();
}
