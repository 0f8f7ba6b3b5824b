package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract binding for a latest wiki article row; 0 observed fields.
 */
public abstract class LatestWikiArticlesItemBinding extends s5.j_2 {

    public final MaterialTextView titleView;
    public final MaterialTextView authorView;
    public final MaterialTextView dateView;
    public final ConstraintLayout itemLayout;

    public LatestWikiArticlesItemBinding(Object bindingComponent, View contentView, MaterialTextView titleView,
                                         MaterialTextView authorView, MaterialTextView dateView, ConstraintLayout itemLayout) {
        super(0, contentView, bindingComponent);
        // The arguments map straight to title, author, date and item layout.
        this.titleView = titleView;
        this.authorView = authorView;
        this.dateView = dateView;
        this.itemLayout = itemLayout;
    }

    public static LatestWikiArticlesItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToRoot) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // Inflate and bind both use this layout id and pass no binding component; a mismatched
        // view fails the cast.
        return (LatestWikiArticlesItemBinding) s5.j_2.L0(inflater, R.layout.adapter_item_latest_wiki_articles, root, attachToRoot, null);
    }

    public static LatestWikiArticlesItemBinding bind(View view) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (LatestWikiArticlesItemBinding) s5.j_2.G0(R.layout.adapter_item_latest_wiki_articles, view, null);
    }

}
