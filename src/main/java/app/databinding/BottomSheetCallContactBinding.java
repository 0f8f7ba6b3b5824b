package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

/**
 * Holds the title and the contact list of the call-contact bottom sheet.
 */
public abstract class BottomSheetCallContactBinding extends s5.j_2 {
  public final RecyclerView contactList;

  public final TextView title;

  public BottomSheetCallContactBinding(Object _bindingComponent, View _root, TextView title,
      RecyclerView contactList) {
    super(0, _root, _bindingComponent);
    this.contactList = contactList;
    this.title = title;
  }

  public static BottomSheetCallContactBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure it is initialized before inflating
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The layout id picks which concrete binding class is created; the cast fails if that layout
    // does not map to this type.
    return (BottomSheetCallContactBinding) s5.j_2.L0(inflater, R.layout.bottom_sheet_call_contact, root, attachToRoot, null);
  }

  public static BottomSheetCallContactBinding bind(View view) {
    // reading the shared mapper makes sure it is initialized before binding
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The view must already be inflated from this same layout, or the cast fails.
    return (BottomSheetCallContactBinding) s5.j_2.G0(R.layout.bottom_sheet_call_contact, view, null);
  }
}
