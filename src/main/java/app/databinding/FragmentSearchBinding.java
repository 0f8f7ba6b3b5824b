/*
 * Binds the search fragment's views: a toolbar with back and clear icons around a query field,
 * separate lists for results and suggestions, an empty-result text and a progress bar. It observes
 * nothing. bind and inflate go through the mapper for fragment_search.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

public abstract class FragmentSearchBinding extends ViewDataBinding {

  public final ImageView backButton;

  public final ImageView clearButton;

  public final AppCompatEditText queryInput;

  public final TextView emptyText;

  /**
   * Distinct from suggestionsList below; each RecyclerView is populated on its own.
   */
  public final RecyclerView resultsList;

  public final Toolbar toolbar;

  public final RecyclerView suggestionsList;

  public final ProgressBar progress;

  public FragmentSearchBinding(Object _bindingComponent, View _root,
      ImageView backButton, ImageView clearButton, AppCompatEditText queryInput, TextView emptyText,
      RecyclerView resultsList, Toolbar toolbar, RecyclerView suggestionsList, ProgressBar progress) {
    // Zero local fields.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.queryInput = queryInput;
    this.emptyText = emptyText;
    this.resultsList = resultsList;
    this.toolbar = toolbar;
    this.suggestionsList = suggestionsList;
    this.progress = progress;
  }

  public static FragmentSearchBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (FragmentSearchBinding) ViewDataBinding.bind(null, view, R.layout.fragment_search);
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Inflates fragment_search, attaching it to root only when attachToRoot is true.
    return (FragmentSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, null);
  }
}
