/*
 * Abstract data-binding base for the news list item, whose only exposed member is the binding of
 * the included news content layout. bind and inflate let the library build the concrete binding
 * for that layout and cast it here.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.geiger.engage.android.R;

public abstract class NewsItemBinding extends ViewDataBinding {

  public final AdapterItemNewsContentBinding contentBinding;

  public NewsItemBinding(Object _bindingComponent, View _root,
      AdapterItemNewsContentBinding contentBinding) {
    // The 1 gives this binding one slot for watching an observable local field.
    super(_bindingComponent, _root, 1);
    this.contentBinding = contentBinding;
  }

  public static NewsItemBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The cast holds only for views inflated from the news item layout.
    return (NewsItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_news);
  }

  public static NewsItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (NewsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_news, root, attachToRoot, null);
  }
}
