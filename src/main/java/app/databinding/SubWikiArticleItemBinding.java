/*
 * Plain view binding for a sub-wiki article list item, holding the root layout and the title text
 * view. inflate always inflates without attaching, adds the view to the parent itself when asked,
 * and then calls bind. bind finds the required title view and fails at once if it is absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import view.ViewProvider;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

public final class SubWikiArticleItemBinding implements ViewProvider {
    public final ConstraintLayout rootView;

    public final MaterialTextView articleTitleView;

    public SubWikiArticleItemBinding(ConstraintLayout rootView,
            MaterialTextView articleTitleView) {
        this.rootView = rootView;
        this.articleTitleView = articleTitleView;
    }

    @Override
    public final View getView() {
        // The constraint layout root is the view that callers place on screen.
        return rootView;
    }

    public static SubWikiArticleItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the item's own root rather than the parent,
        // which is the view bind needs.
        View root = inflater.inflate(R.layout.adapter_item_sub_wiki_articles, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static SubWikiArticleItemBinding bind(View rootView) {
        int id;
        // A missing view breaks out of this labeled block to the error path below, so only a
        // complete binding is ever returned.
        missingId: {
            id = R.id.articleTitle;
            MaterialTextView articleTitleView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (articleTitleView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new SubWikiArticleItemBinding((ConstraintLayout) rootView, articleTitleView);
        }
        // The exception message names the missing view by its resource name, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
