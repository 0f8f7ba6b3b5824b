package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import s5.j_2;

/**
 * Base binding for one menu item row, holding only its text view.
 */
public abstract class MenuScreenItemBinding extends j_2 {
  @NonNull
  public final TextView textView;

  public MenuScreenItemBinding(Object _bindingComponent, View _root,
      TextView textView) {
    // Zero observed fields: the row binds nothing on its own.
    super(0, _root, _bindingComponent);
    this.textView = textView;
  }

  @NonNull
  public static MenuScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure it is initialised.
    DataBinderMapperImpl mapper = s5.c_2.a;
    // This layout is also included by the menu screen binding at several slots.
    return (MenuScreenItemBinding) j_2.L0(inflater, R.layout.menu_screen_item_view_content, root, attachToRoot, null);
  }

  public static MenuScreenItemBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The cast fails if the view belongs to another layout.
    return (MenuScreenItemBinding) j_2.G0(R.layout.menu_screen_item_view_content, view, null);
  }
}
