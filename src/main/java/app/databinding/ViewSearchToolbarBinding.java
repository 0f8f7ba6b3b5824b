package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Exposes both the plain toolbar and the search toolbar, letting callers switch between them.
 */
public abstract class ViewSearchToolbarBinding extends s5.j_2 {

  public final EditText searchEditText;

  public final ImageView searchIcon;

  public final Toolbar toolbar;

  public final Toolbar searchToolbar;

  public ViewSearchToolbarBinding(Object _bindingComponent, View _root,
      EditText searchEditText, ImageView searchIcon, Toolbar toolbar,
      Toolbar searchToolbar) {
    // Zero observed fields, because nothing in this layout is backed by an observable.
    super(0, _root, _bindingComponent);
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.toolbar = toolbar;
    this.searchToolbar = searchToolbar;
  }

  public static ViewSearchToolbarBinding bind(View view) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Binds an existing view; it must come from the search toolbar layout or the cast fails.
    return (ViewSearchToolbarBinding) s5.j_2.G0(R.layout.view_search_toolbar, view, null);
  }

  public static ViewSearchToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Inflates the layout; attachToRoot follows the usual LayoutInflater meaning for root.
    return (ViewSearchToolbarBinding) s5.j_2.L0(inflater, R.layout.view_search_toolbar, root, attachToRoot, null);
  }
}
