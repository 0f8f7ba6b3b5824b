/*
 * Abstract data-binding base for the language screen layout, whose only exposed view is a
 * RecyclerView. bind and inflate let the library build the concrete binding for that layout and
 * cast it here.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

public abstract class LanguageBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public LanguageBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    // The 0 means no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }

  public static LanguageBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (LanguageBinding) ViewDataBinding.bind(null, view, R.layout.activity_language);
  }

  public static LanguageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // With attachToRoot false the new view is not added to root; root only supplies layout
    // parameters.
    return (LanguageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, null);
  }
}
