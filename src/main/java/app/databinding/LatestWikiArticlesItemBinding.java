/*
 * Abstract data-binding base for a latest wiki articles row, holding title, author and date texts
 * and the row layout. Its static methods inflate or bind adapter_item_latest_wiki_articles through
 * the data-binding library.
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

public abstract class LatestWikiArticlesItemBinding extends ViewDataBinding {

    public final MaterialTextView titleView;
    public final MaterialTextView authorView;
    public final MaterialTextView dateView;
    public final ConstraintLayout itemLayout;

    /**
     * Registers no observable fields (count 0). The views are stored in parameter order, so
     * callers pass title, author, date, then layout.
     */
    public LatestWikiArticlesItemBinding(Object bindingComponent, View contentView, MaterialTextView titleView,
                                         MaterialTextView authorView, MaterialTextView dateView, ConstraintLayout itemLayout) {
        super(bindingComponent, contentView, 0);
        this.titleView = titleView;
        this.authorView = authorView;
        this.dateView = dateView;
        this.itemLayout = itemLayout;
    }

    /**
     * Inflates the row layout, adding it to root only when attachToRoot is true.
     */
    public static LatestWikiArticlesItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (LatestWikiArticlesItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_latest_wiki_articles, root, attachToRoot, null);
    }

    /**
     * Binds a view already inflated from the wiki articles row layout.
     */
    public static LatestWikiArticlesItemBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (LatestWikiArticlesItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_latest_wiki_articles);
    }

}
