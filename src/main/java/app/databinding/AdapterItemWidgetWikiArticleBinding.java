/*
 * Binds a wiki article widget item: title, summary, source and link texts inside a constraint
 * container, plus one LiveData variable. getError reads the protected field. The body of setError
 * is left to the concrete subclass the mapper creates.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class AdapterItemWidgetWikiArticleBinding extends ViewDataBinding {

  public final MaterialTextView titleText;

  public final ConstraintLayout articleContainer;

  public final MaterialTextView summaryText;

  public final MaterialTextView sourceText;

  /**
   * The not-found text shown in the title (the binding's one variable).
   */
  protected androidx.lifecycle.LiveData mError;

  public androidx.lifecycle.LiveData getError() {
    return mError;
  }

  /**
   * Abstract: the concrete subclass built by the mapper supplies the body.
   */
  public abstract void setError(androidx.lifecycle.LiveData error);

  public final MaterialTextView linkText;

  public AdapterItemWidgetWikiArticleBinding(Object _bindingComponent, View _root,
      MaterialTextView titleText, ConstraintLayout articleContainer,
      MaterialTextView summaryText, MaterialTextView sourceText, MaterialTextView linkText) {
    // One local field, matching the single variable mError.
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
    this.articleContainer = articleContainer;
    this.summaryText = summaryText;
    this.sourceText = sourceText;
    this.linkText = linkText;
  }

  public static AdapterItemWidgetWikiArticleBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (AdapterItemWidgetWikiArticleBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_wiki_article);
  }

  public static AdapterItemWidgetWikiArticleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (AdapterItemWidgetWikiArticleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_widget_wiki_article, root, attachToRoot, null);
  }
}
