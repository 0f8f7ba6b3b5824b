/*
 * Abstract data-binding base for the wiki article list item, with title and subtitle texts and a
 * LiveData variable for the sub-article count whose setter concrete bindings supply. bind and
 * inflate let the library build the layout's binding and cast it here.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class WikiArticleItemBinding2 extends ViewDataBinding {

  protected androidx.lifecycle.LiveData subArticlesCount;

  /**
   * This field is neither final nor set by the constructor, so it stays null until some caller
   * assigns it.
   */
  public android.view.View itemContainer;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public WikiArticleItemBinding2(Object _bindingComponent, View _root,
      MaterialTextView titleText, MaterialTextView subtitleText) {
    // The 1 gives this binding one slot for watching an observable local field.
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setSubArticlesCount(androidx.lifecycle.LiveData subArticlesCount);

  public androidx.lifecycle.LiveData getSubArticlesCount() {
    // Returns the LiveData as stored, or null while nothing has assigned the field.
    return subArticlesCount;
  }

  public static WikiArticleItemBinding2 bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The cast holds only for views inflated from the wiki article item layout.
    return (WikiArticleItemBinding2) ViewDataBinding.bind(null, view, R.layout.wiki_article_item_view);
  }

  public static WikiArticleItemBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (WikiArticleItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.wiki_article_item_view, root, attachToRoot, null);
  }
}
