/*
 * Abstract data-binding holder for the activity_document_app layout that exposes only its toolbar.
 * bind wraps a view that is already inflated and inflate creates a new one; both cast the
 * ViewDataBinding result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.quaranix.geiger.engage.android.R;


public abstract class ActivityDocumentBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  public ActivityDocumentBinding(Object _bindingComponent, View _root, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
  }

  public static ActivityDocumentBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (ActivityDocumentBinding) ViewDataBinding.bind(null, view, R.layout.activity_document_app);
  }

  /**
   * attachToRoot is passed through, so with true the inflated view is added to root. The binding
   * component argument is null.
   */
  public static ActivityDocumentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (ActivityDocumentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_document_app, root, attachToRoot, null);
  }
}
