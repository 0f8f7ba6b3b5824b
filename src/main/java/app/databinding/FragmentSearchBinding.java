package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

/**
 * Search screen with a query input, clear and back buttons, and separate suggestion and result
 * lists.
 */
public abstract class FragmentSearchBinding extends s5.j_2 {

  public final ImageView backButton;

  public final ImageView clearButton;

  public final AppCompatEditText queryInput;

  public final TextView emptyText;

  public final RecyclerView resultsList;

  public final Toolbar toolbar;

  public final RecyclerView suggestionsList;

  public FragmentSearchBinding(Object _bindingComponent, View _root,
      ImageView backButton, ImageView clearButton, AppCompatEditText queryInput, TextView emptyText,
      RecyclerView resultsList, Toolbar toolbar, RecyclerView suggestionsList) {
    // Zero observed fields; both lists are filled by code, not by binding expressions.
    super(0, _root, _bindingComponent);
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.queryInput = queryInput;
    this.emptyText = emptyText;
    this.resultsList = resultsList;
    this.toolbar = toolbar;
    this.suggestionsList = suggestionsList;
  }

  public static FragmentSearchBinding bind(View view) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Binds an existing view; it must come from the search fragment layout or the cast fails.
    return (FragmentSearchBinding) s5.j_2.G0(R.layout.fragment_search, view, null);
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Inflates the search fragment layout; root gives the layout parameters.
    return (FragmentSearchBinding) s5.j_2.L0(inflater, R.layout.fragment_search, root, attachToRoot, null);
  }
}
