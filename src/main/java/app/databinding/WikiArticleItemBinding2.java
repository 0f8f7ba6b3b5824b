package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the wiki article item. The data field is public and is bound by a subclass.
 */
public abstract class WikiArticleItemBinding2 extends s5.j_2 {

  public androidx.lifecycle.o0_2 data;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public WikiArticleItemBinding2(Object _bindingComponent, View _root,
      MaterialTextView titleText, MaterialTextView subtitleText) {
    // One observed field matches the single data field.
    super(1, _root, _bindingComponent);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static WikiArticleItemBinding2 bind(View view) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The cast requires that wiki_article_item_view maps to a subclass of this type.
    return (WikiArticleItemBinding2) s5.j_2.G0(R.layout.wiki_article_item_view, view, null);
  }

  public static WikiArticleItemBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    return (WikiArticleItemBinding2) s5.j_2.L0(inflater, R.layout.wiki_article_item_view, root, attachToRoot, null);
  }
}
