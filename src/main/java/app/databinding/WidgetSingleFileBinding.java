/*
 * Abstract data-binding holder for a single-file widget item with a container, three text views,
 * an icon and a no-contact label, plus an untyped liveData field and a file-not-found text. It
 * reserves one local field slot for an observed value. bind and inflate use the
 * adapter_item_widget_single_file layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;


public abstract class WidgetSingleFileBinding extends ViewDataBinding {
  public LiveData liveData;

  public final ConstraintLayout contactContainer;

  public final MaterialTextView subtitle;

  public final MaterialTextView title;

  public final MaterialTextView fileOrigin;

  public final AppCompatImageView icon;

  public final MaterialTextView noContactText;

  /**
   * Parameters are renamed on assignment: root becomes contactContainer, description becomes
   * fileOrigin and label becomes noContactText. Callers must therefore pass views in the parameter
   * order, not the field order.
   */
  public WidgetSingleFileBinding(Object _bindingComponent, View _root,
      ConstraintLayout root, MaterialTextView subtitle, MaterialTextView title,
      MaterialTextView description, AppCompatImageView icon, MaterialTextView label) {
    super(_bindingComponent, _root, 1);
    this.contactContainer = root;
    this.subtitle = subtitle;
    this.title = title;
    this.fileOrigin = description;
    this.icon = icon;
    this.noContactText = label;
  }

  protected String mFileNotFoundText;
  /**
   * Returns whatever the subclass's setter last stored, or null before any call.
   */
  public String getFileNotFoundText() { return mFileNotFoundText; }
  public abstract void setFileNotFoundText(String fileNotFoundText);

  public static WidgetSingleFileBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (WidgetSingleFileBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_single_file);
  }

  public static WidgetSingleFileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (WidgetSingleFileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_widget_single_file, root, attachToRoot, null);
  }
}
