package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

/**
 * Binding for the language screen. It holds only the list.
 */
public abstract class LanguageBinding extends s5.j_2 {

  public final RecyclerView recyclerView;

  public LanguageBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    // Zero observed fields, so this layout declares no live data to watch.
    super(0, _root, _bindingComponent);
    this.recyclerView = recyclerView;
  }

  public static LanguageBinding bind(View view) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The cast requires that activity_language maps to a subclass of this type.
    return (LanguageBinding) s5.j_2.G0(R.layout.activity_language, view, null);
  }

  public static LanguageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    return (LanguageBinding) s5.j_2.L0(inflater, R.layout.activity_language, root, attachToRoot, null);
  }
}
