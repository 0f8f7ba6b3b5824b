/*
 * Abstract binding for the single-text tag layout: it holds tagText, and its static inflate and
 * bind return the generated binding for R.layout.view_tag, created without a binding component.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.quaranix.geiger.engage.android.R;


public abstract class ViewTagBinding extends ViewDataBinding {
  public final TextView tagText;

  public ViewTagBinding(Object _bindingComponent, View _root, TextView tagText) {
    // The 0 means this layout tracks no observable local fields.
    super(_bindingComponent, _root, 0);
    this.tagText = tagText;
  }

  public static ViewTagBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reads the shared mapper; the value itself is not used
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (ViewTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_tag, root, attachToRoot, null);
  }

  public static ViewTagBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The view must have been inflated from view_tag; a view from another layout does not yield
    // this binding type.
    return (ViewTagBinding) ViewDataBinding.bind(null, view, R.layout.view_tag);
  }
}
