package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Binding for the news item. All content lives in the nested contentBinding.
 */
public abstract class NewsItemBinding extends s5.j_2 {

  public final AdapterItemNewsContentBinding contentBinding;

  public NewsItemBinding(Object _bindingComponent, View _root,
      AdapterItemNewsContentBinding contentBinding) {
    // One observed field matches the single nested content binding.
    super(1, _root, _bindingComponent);
    this.contentBinding = contentBinding;
  }

  public static NewsItemBinding bind(View view) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The cast requires that adapter_item_news maps to a subclass of this type.
    return (NewsItemBinding) s5.j_2.G0(R.layout.adapter_item_news, view, null);
  }

  public static NewsItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    return (NewsItemBinding) s5.j_2.L0(inflater, R.layout.adapter_item_news, root, attachToRoot, null);
  }
}
