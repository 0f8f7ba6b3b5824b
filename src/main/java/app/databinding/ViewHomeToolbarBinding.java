/*
 * Wraps the home toolbar views found under a root view, in the manner of a view binding. bind
 * looks up five required children in turn and throws, naming the first one missing. inflate adds
 * the layout to a parent and binds that parent. The extra getters search the root on every call,
 * so each returns whatever view carries that id at that moment, or null.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.MaterialToolbar;

import view.ViewProvider;

/**
 * The binding for the Home Toolbar.
 */
public final class ViewHomeToolbarBinding implements ViewProvider {

    /**
     * Is the view passed to bind; after inflate it is the parent, not the inflated layout.
     */
    public final View rootView;

    public final ViewAvatarBinding avatar;
    public final ImageView homeFragmentToolbarLoadingIndicator;
    public final MaterialToolbar toolbar;
    public final TextView title;
    public final ImageView titleImageWhitelabel;

    public ViewHomeToolbarBinding(View rootView, MaterialToolbar toolbar, ViewAvatarBinding avatar,
                                   ImageView loadingIndicator, TextView title, ImageView titleImageWhitelabel) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.avatar = avatar;
        this.homeFragmentToolbarLoadingIndicator = loadingIndicator;
        this.title = title;
        this.titleImageWhitelabel = titleImageWhitelabel;
    }

    @Override
    public final View getView() {
        return rootView;
    }

    /** The title under the name the contacts screen reads. */
    public final TextView getTitleView() {
        return title;
    }

    /** The title under the name the channel list reads. */
    public final TextView getToolbarTitle() {
        return title;
    }

    /** The title's container (the feeds screen describes it with the title). */
    public final View getToolbarTitleContainer() {
        // Returns the title's direct parent, cast to View.
        return (View) title.getParent();
    }

    /** The whole toolbar area (the channel list describes it). */
    public final View getToolbarLayout() {
        return rootView;
    }

    /** The home button the contacts screen labels. */
    public final View getHomeButton() {
        // Searched on every call; findViewById yields null when no view under the root has that
        // id.
        return rootView.findViewById(R.id.home_fragment_toolbar_home_button);
    }

    /** The search area the contacts screen shows. */
    public final ViewBinding getSearchLayout() {
        View search = rootView.findViewById(R.id.home_fragment_toolbar_search);
        // The view is looked up once, here, and the returned binding's root is that view, or null
        // if it was missing.
        return () -> search;
    }

    public static ViewHomeToolbarBinding bind(View view) {

        // id is reassigned before each lookup, so when a lookup fails the exception below reports
        // the id that was being searched.
        int id = R.id.home_fragment_toolbar;
        final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {

            id = R.id.home_fragment_toolbar_avatar;
            final View avatarView = ViewBindings.findChildViewById(view, id);
            if (avatarView != null) {

                // The avatar child is wrapped in its own ViewAvatarBinding.
                final ViewAvatarBinding avatar = ViewAvatarBinding.bind(avatarView);

                id = R.id.home_fragment_toolbar_loading_indicator;
                final ImageView loadingIndicator = (ImageView) ViewBindings.findChildViewById(view, id);
                if (loadingIndicator != null) {

                    id = R.id.home_fragment_toolbar_title;
                    final TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                    if (title != null) {

                        id = R.id.home_fragment_toolbar_title_image_whitelabel;
                        final ImageView titleImageWhitelabel = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (titleImageWhitelabel != null) {

                            return new ViewHomeToolbarBinding(view, toolbar, avatar, loadingIndicator, title, titleImageWhitelabel);
                        }
                    }
                }
            }
        }

        // Reached whenever any lookup returns null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * A null parent is rejected at once, since the layout is always attached to it.
     */
    public static ViewHomeToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_home_toolbar, parent);
        // The parent itself is bound, so it becomes rootView and the searches start from it.
        return bind(parent);
    }

    /** The search field and the tab strip of the toolbar, under the names the home tabs read. */
    public final TextView getSearchText() {
        // Searched on every call, and null when absent.
        return rootView.findViewById(R.id.home_fragment_toolbar_search_text);
    }

    public final ImageView getSearchIcon() {
        return rootView.findViewById(R.id.home_fragment_toolbar_search_icon);
    }

    public final ViewBinding getTabsContainer() {
        // Follows the same pattern as getSearchLayout: the returned binding's root is the tabs
        // view found now, or null.
        View tabs = rootView.findViewById(R.id.home_fragment_toolbar_tabs);
        return () -> tabs;
    }
}
