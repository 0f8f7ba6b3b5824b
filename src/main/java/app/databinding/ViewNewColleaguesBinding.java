/*
 * The icon, wrapper, title and list are set once in the constructor. bind wraps an existing root
 * of view_new_colleagues and inflate creates a new one, and each returns the concrete binding the
 * library maps to that layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;


/**
 * Binding for the new colleagues view: an icon, the wrapper, the title and the list (the names
 * HomeContactsFragment reads), with no observed fields.
 */
public abstract class ViewNewColleaguesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout wrapper;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView list;

  /**
   * The parameters are stored under other names: contentLayout becomes wrapper, emptyText becomes
   * title and colleaguesRecycler becomes list.
   */
  public ViewNewColleaguesBinding(Object _bindingComponent, View _root,
      AppCompatImageView iconImage, LinearLayout contentLayout, TextView emptyText,
      RecyclerView colleaguesRecycler) {
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.wrapper = contentLayout;
    this.title = emptyText;
    this.list = colleaguesRecycler;
  }

  @NonNull
  public static ViewNewColleaguesBinding bind(@NonNull View view) {
    // Touches the shared mapper before binding.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The cast returns the concrete binding as this abstract type, so callers reach the views
    // through the four fields.
    return (ViewNewColleaguesBinding)ViewDataBinding.bind(null, view, R.layout.view_new_colleagues);
  }

  @NonNull
  public static ViewNewColleaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Touches the shared mapper before inflating.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Inflation and binding happen in one call, and attachToRoot decides whether the new view is
    // added to root.
    return (ViewNewColleaguesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_new_colleagues, root, attachToRoot, null);
  }
}
