package view;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Supplies a view on demand; implementors decide whether it is created or reused. The view bindings that
 * implement it are view bindings: getRoot() is their view.
 */
public interface ViewProvider extends ViewBinding {
    public View getView();

    @Override
    default View getRoot() {
        return getView();
    }
}
