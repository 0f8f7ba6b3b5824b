package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Wiki article widget item: title, summary, source and link inside one container.
 */
public abstract class AdapterItemWidgetWikiArticleBinding extends s5.j_2 {

  public final MaterialTextView titleText;

  public final ConstraintLayout articleContainer;

  public final MaterialTextView summaryText;

  public final MaterialTextView sourceText;

  /**
   * Stays null until set from outside; unlike the view fields it is not final.
   */
  public androidx.lifecycle.o0_2 lifecycleOwner;

  public final MaterialTextView linkText;

  public AdapterItemWidgetWikiArticleBinding(Object _bindingComponent, View _root,
      MaterialTextView titleText, ConstraintLayout articleContainer,
      MaterialTextView summaryText, MaterialTextView sourceText, MaterialTextView linkText) {
    // One observed field is declared although every view field is final.
    super(1, _root, _bindingComponent);
    this.titleText = titleText;
    this.articleContainer = articleContainer;
    this.summaryText = summaryText;
    this.sourceText = sourceText;
    this.linkText = linkText;
  }

  public static AdapterItemWidgetWikiArticleBinding bind(View view) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The view must come from the wiki article layout, or the cast fails.
    return (AdapterItemWidgetWikiArticleBinding) s5.j_2.G0(R.layout.adapter_item_widget_wiki_article, view, null);
  }

  public static AdapterItemWidgetWikiArticleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Inflates the wiki article layout; with attachToRoot false, root only supplies layout
    // parameters.
    return (AdapterItemWidgetWikiArticleBinding) s5.j_2.L0(inflater, R.layout.adapter_item_widget_wiki_article, root, attachToRoot, null);
  }
}
