package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import binding.DataBindingUtil;
import binding.ViewDataBinding;

/**
 * Binding for the document activity layout exposing its toolbar; passes 0 to the base constructor,
 * matching that it observes nothing.
 */
public abstract class ActivityDocumentBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  public ActivityDocumentBinding(Object _bindingComponent, View _root, Toolbar toolbar) {
    super(0, _root, _bindingComponent);
    this.toolbar = toolbar;
  }

  public static ActivityDocumentBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Resolves through the layout resource, so the view must come from that layout for the cast to
    // hold.
    return (ActivityDocumentBinding) ViewDataBinding.bind(R.layout.activity_document_app, view, null);
  }

  public static ActivityDocumentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return (ActivityDocumentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_document_app, root, attachToRoot, null);
  }
}
