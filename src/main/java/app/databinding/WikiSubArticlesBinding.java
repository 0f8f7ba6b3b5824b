/*
 * View binding, without data binding, for a sub-articles section: a LinearLayoutCompat root
 * holding a label and a RecyclerView. inflate builds the view and delegates to bind, which looks
 * up both children by id and throws if either is absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;


public final class WikiSubArticlesBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final MaterialTextView subArticlesLabel;

  public final RecyclerView subArticlesRecyclerView;

  public WikiSubArticlesBinding(LinearLayoutCompat rootView,
      MaterialTextView subArticlesLabel, RecyclerView subArticlesRecyclerView) {
    this.rootView = rootView;
    this.subArticlesLabel = subArticlesLabel;
    this.subArticlesRecyclerView = subArticlesRecyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static WikiSubArticlesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps root pointing at
    // the inflated layout, which bind then casts to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.fragment_wiki_sub_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WikiSubArticlesBinding bind(View rootView) {
    int id;
    // id always holds the view being looked for, so a break reports that view. For example, a
    // found label but a missing RecyclerView leaves id at R.id.subArticlesRecyclerView.
    missingId: {
      id = R.id.subArticlesLabel;
      MaterialTextView subArticlesLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.subArticlesLabel);
      if (subArticlesLabel == null) {
        break missingId;
      }

      id = R.id.subArticlesRecyclerView;
      RecyclerView subArticlesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.subArticlesRecyclerView);
      if (subArticlesRecyclerView == null) {
        break missingId;
      }

      // The root cast fails if the view passed to bind is not a LinearLayoutCompat.
      return new WikiSubArticlesBinding((LinearLayoutCompat) rootView, subArticlesLabel,
          subArticlesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
