/*
 * Binds the homepage widget divider item through an abstract data binding whose only bound view is
 * the dividerText label, set once by the constructor. inflate builds the divider layout and bind
 * wraps an existing one, both casting the library's result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class HomepageWidgetDividerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView dividerText;

  public HomepageWidgetDividerBinding(Object _bindingComponent, View _root,
      MaterialTextView dividerText) {
    // Declares no observable-field slots.
    super(_bindingComponent, _root, 0);
    this.dividerText = dividerText;
  }

  @NonNull
  public static HomepageWidgetDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // reading the shared mapper initialises the binding utility class
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // A null component means the library default; attachToParent decides whether the new root
    // joins parent.
    return (HomepageWidgetDividerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_homepage_widget_divider, parent, attachToParent, null);
  }

  public static HomepageWidgetDividerBinding bind(@NonNull View view) {
    // reading the shared mapper initialises the binding utility class
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The view passed in must be the divider layout's root. The layout id tells the library which
    // binding to create.
    return (HomepageWidgetDividerBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_homepage_widget_divider);
  }
}
