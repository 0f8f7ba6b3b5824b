/*
 * Binds a search toolbar layout: an edit field, a search icon and two toolbars. The edit field is
 * exposed twice under different names, both pointing at the one view passed in.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.quaranix.geiger.engage.android.R;

public abstract class ViewSearchToolbarBinding extends ViewDataBinding {

  public final EditText searchEditTextSearch;

  // The contact pickers' name for the search field (the same view).
  public final EditText searchEditText;

  public final ImageView searchIcon;

  public final Toolbar toolbar;

  /**
   * Separate from toolbar; the caller supplies both, and they may be different views.
   */
  public final Toolbar searchToolbar;

  public ViewSearchToolbarBinding(Object _bindingComponent, View _root,
      EditText searchEditTextSearch, ImageView searchIcon, Toolbar toolbar,
      Toolbar searchToolbar) {
    super(_bindingComponent, _root, 0);
    this.searchEditTextSearch = searchEditTextSearch;
    // The same EditText as searchEditTextSearch, so text, listeners or focus set through either
    // name affect both.
    this.searchEditText = searchEditTextSearch;
    this.searchIcon = searchIcon;
    this.toolbar = toolbar;
    this.searchToolbar = searchToolbar;
  }

  public static ViewSearchToolbarBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Passes a null binding component; the cast holds only when the view comes from
    // view_search_toolbar.
    return (ViewSearchToolbarBinding) ViewDataBinding.bind(null, view, R.layout.view_search_toolbar);
  }

  public static ViewSearchToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (ViewSearchToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_search_toolbar, root, attachToRoot, null);
  }
}
