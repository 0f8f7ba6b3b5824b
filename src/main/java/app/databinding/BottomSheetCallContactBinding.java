/*
 * Holds a title text view and a contact RecyclerView from the bottom_sheet_call_contact layout. It
 * is created by inflate or bind through ViewDataBinding, with no binding component and no observed
 * fields.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

public abstract class BottomSheetCallContactBinding extends ViewDataBinding {
  public final RecyclerView contactList;

  public final TextView title;

  /**
   * Arguments come title first, then list, the reverse of the field order. The two are distinct
   * types, so swapping them would not compile.
   */
  public BottomSheetCallContactBinding(Object _bindingComponent, View _root, TextView title,
      RecyclerView contactList) {
    super(_bindingComponent, _root, 0);
    this.contactList = contactList;
    this.title = title;
  }

  public static BottomSheetCallContactBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure it is initialized before inflating
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Inflates bottom_sheet_call_contact; with attachToRoot true the new view is also added to
    // root.
    return (BottomSheetCallContactBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_call_contact, root, attachToRoot, null);
  }

  public static BottomSheetCallContactBinding bind(View view) {
    // reading the shared mapper makes sure it is initialized before binding
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (BottomSheetCallContactBinding) ViewDataBinding.bind(null, view, R.layout.bottom_sheet_call_contact);
  }
}
