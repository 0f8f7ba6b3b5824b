/*
 * Binds the article-details layout's views to typed fields by looking up each required id under a
 * root CoordinatorLayout. inflate creates the layout and hands it to bind. bind walks the ids in a
 * fixed nested order: it keeps most of the views it finds as fields, only checks that some others
 * exist, and binds three included sub-layouts through their own binding classes. The first id that
 * is not found stops the walk and is named in the thrown exception, so a binding exists only when
 * every looked-up view is present. getRoot returns the coordinator that inflate created or that
 * the caller passed to bind.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;


/**
 * Every public field is final and set once in the constructor, so the binding is a fixed snapshot
 * of the views found at bind time; it holds no listeners or data of its own.
 */
public final class BlogArticleDetailsBinding implements ViewBinding {
    public final LinearLayout articleErrorViewContainer;
    public final RecyclerView articleRecyclerView;
    public final AppCompatImageView articleTeaserImage;
    public final TextView articleTeaserText;
    public final TextView articleTitle;
    public final TextView articleUpdateDate;
    public final ConstraintLayout authorLayout;
    public final FrameLayout detailsLayout;
    public final FrameLayout fragmentContainer;
    public final ConstraintLayout headerLayout;
    /**
     * bind fills rootView and rootCoordinator from the same cast root view, so they are the same
     * CoordinatorLayout whenever the binding comes from bind or inflate.
     */
    public final CoordinatorLayout rootView;
    public final CoordinatorLayout rootCoordinator;
    /**
     * These are sub-bindings, not views. pageCommunityAvatar and senderAvatar are both
     * ViewAvatarBinding, each bound on the root of its own include (pageCommunityAvatarInclude and
     * senderAvatarInclude), and podcastStatus is bound on podcastStatusLayout.
     */
    public final ViewAvatarBinding pageCommunityAvatar;
    public final Group pageCommunityGroup;
    public final TextView pageOrCommunityName;
    public final PodcastStatusBinding podcastStatus;
    public final FrameLayout progressContainer;
    public final ViewAvatarBinding senderAvatar;
    public final TextView senderName;
    /**
     * It is kept as a plain View, so any view type is accepted under teaserDivider and bind makes
     * no cast for it.
     */
    public final View teaserDivider;
    public final MaterialToolbar toolbar;
    /**
     * It is looked up by R.id.translate; the field name does not match the id.
     */
    public final TextView translateText;
    /**
     * It is looked up by R.id.tvTryAgain; the field name does not match the id.
     */
    public final TextView tryAgainText;

    /**
     * The arguments are positional and come in a different order from the field declarations: the
     * first becomes rootView and the twelfth becomes rootCoordinator. No argument is checked for
     * null here, so a direct caller gets exactly what it passes.
     */
    public BlogArticleDetailsBinding(CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, RecyclerView recyclerView, AppCompatImageView appCompatImageView, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, ConstraintLayout constraintLayout2, CoordinatorLayout coordinatorLayout2, ViewAvatarBinding pageCommunityAvatar, Group pageCommunityGroup, TextView pageOrCommunityName, PodcastStatusBinding podcastStatus, FrameLayout progressContainer, ViewAvatarBinding senderAvatar, TextView senderName, View teaserDivider, MaterialToolbar toolbar, TextView translateText, TextView tryAgainText) {
        this.rootView = coordinatorLayout;
        this.articleErrorViewContainer = linearLayout;
        this.articleRecyclerView = recyclerView;
        this.articleTeaserImage = appCompatImageView;
        this.articleTeaserText = textView;
        this.articleTitle = textView2;
        this.articleUpdateDate = textView3;
        this.authorLayout = constraintLayout;
        this.detailsLayout = frameLayout;
        this.fragmentContainer = frameLayout2;
        this.headerLayout = constraintLayout2;
        this.rootCoordinator = coordinatorLayout2;
        this.pageCommunityAvatar = pageCommunityAvatar;
        this.pageCommunityGroup = pageCommunityGroup;
        this.pageOrCommunityName = pageOrCommunityName;
        this.podcastStatus = podcastStatus;
        this.progressContainer = progressContainer;
        this.senderAvatar = senderAvatar;
        this.senderName = senderName;
        this.teaserDivider = teaserDivider;
        this.toolbar = toolbar;
        this.translateText = translateText;
        this.tryAgainText = tryAgainText;
    }

    /**
     * view must be the layout's root CoordinatorLayout; each required child is searched for
     * beneath it.
     */
    public static BlogArticleDetailsBinding bind(View view) {
        // id is reassigned just before each lookup and never after a failed one, so when the chain
        // falls through it still holds the missing id. For example, if articleTitle is absent, the
        // walk stops at that check with id equal to R.id.articleTitle, and the exception reads
        // "Missing required view with ID: " followed by that id's full resource name.
        int id = R.id.appBar;
        // appBar only has to exist; its result is not kept. The same holds for
        // articleFragmentContainer, authorLabel, pageCommunityPrivacyText, podcastLayout and
        // translateLayout, so removing any of these ids from the layout makes bind throw even
        // though no field refers to them.
        if (((AppBarLayout) ViewBindings.findChildViewById(view, id)) != null) {
            id = R.id.articleErrorViewContainer;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.articleFragmentContainer;
                // The cast to NestedScrollView runs before the null test, so a view of another
                // type under this id throws ClassCastException instead of the missing-view
                // exception. The same applies to each typed lookup in the chain.
                if (((NestedScrollView) ViewBindings.findChildViewById(view, id)) != null) {
                    id = R.id.articleRecyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = R.id.articleTeaserImage;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (appCompatImageView != null) {
                            id = R.id.articleTeaserText;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = R.id.articleTitle;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    id = R.id.articleUpdateDate;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        id = R.id.authorLabel;
                                        if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                                            id = R.id.authorLayout;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                            if (constraintLayout != null) {
                                                id = R.id.detailsLayout;
                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                if (frameLayout != null) {
                                                    id = R.id.fragmentContainer;
                                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                    if (frameLayout2 != null) {
                                                        id = R.id.headerLayout;
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                        if (constraintLayout2 != null) {
                                                            // The root itself is cast here, only after every
                                                            // earlier child has been found. If the root is not a
                                                            // CoordinatorLayout, this throws ClassCastException
                                                            // and no id is named.
                                                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                                                            id = R.id.pageCommunityAvatarInclude;
                                                            View pageCommunityAvatarView = ViewBindings.findChildViewById(view, id);
                                                            if (pageCommunityAvatarView != null) {
                                                                // The include is bound as soon as its root is found,
                                                                // before the remaining ids are checked, so a later
                                                                // missing id discards this sub-binding along with
                                                                // everything else.
                                                                ViewAvatarBinding pageCommunityAvatar = ViewAvatarBinding.bind(pageCommunityAvatarView);
                                                                id = R.id.pageCommunityGroup;
                                                                Group group = (Group) ViewBindings.findChildViewById(view, id);
                                                                if (group != null) {
                                                                    id = R.id.pageCommunityPrivacyText;
                                                                    if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                                                                        id = R.id.pageOrCommunityName;
                                                                        TextView pageOrCommunityName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (pageOrCommunityName != null) {
                                                                            id = R.id.podcastLayout;
                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, id)) != null) {
                                                                                id = R.id.podcastStatusLayout;
                                                                                View podcastStatusView = ViewBindings.findChildViewById(view, id);
                                                                                if (podcastStatusView != null) {
                                                                                    // Like the two avatar sub-bindings, this one is
                                                                                    // bound from the root view of its include.
                                                                                    PodcastStatusBinding podcastStatus = PodcastStatusBinding.bind(podcastStatusView);
                                                                                    id = R.id.progressContainer;
                                                                                    FrameLayout progressContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (progressContainer != null) {
                                                                                        id = R.id.senderAvatarInclude;
                                                                                        View senderAvatarView = ViewBindings.findChildViewById(view, id);
                                                                                        if (senderAvatarView != null) {
                                                                                            ViewAvatarBinding senderAvatar = ViewAvatarBinding.bind(senderAvatarView);
                                                                                            id = R.id.senderName;
                                                                                            TextView senderName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (senderName != null) {
                                                                                                id = R.id.teaserDivider;
                                                                                                // Only presence is tested here, so no type cast can
                                                                                                // fail for this id.
                                                                                                View teaserDivider = ViewBindings.findChildViewById(view, id);
                                                                                                if (teaserDivider != null) {
                                                                                                    id = R.id.toolbar;
                                                                                                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                                                                                                    if (toolbar != null) {
                                                                                                        id = R.id.translate;
                                                                                                        TextView translateText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (translateText != null) {
                                                                                                            id = R.id.translateLayout;
                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, id)) != null) {
                                                                                                                id = R.id.tvTryAgain;
                                                                                                                TextView tryAgainText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (tryAgainText != null) {
                                                                                                                    // coordinatorLayout is passed twice, as the first
                                                                                                                    // and twelfth arguments, which is why rootView and
                                                                                                                    // rootCoordinator end up as the same object.
                                                                                                                    return new BlogArticleDetailsBinding(coordinatorLayout, linearLayout, recyclerView, appCompatImageView, textView, textView2, textView3, constraintLayout, frameLayout, frameLayout2, constraintLayout2, coordinatorLayout, pageCommunityAvatar, group, pageOrCommunityName, podcastStatus, progressContainer, senderAvatar, senderName, teaserDivider, toolbar, translateText, tryAgainText);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null test ends here, with id holding the last id looked up. getResourceName
        // turns it into the package:type/entry form, and that call itself throws
        // Resources.NotFoundException if the id has no resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates fragment_blog_article_details, optionally adds it to viewGroup, and returns the
     * binding for the inflated root.
     */
    public static BlogArticleDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, the inflater still uses a non-null viewGroup to build the
        // root's layout parameters, but it returns the inflated root rather than the parent. bind
        // needs the root because it casts its argument to CoordinatorLayout.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_blog_article_details, viewGroup, false);
        if (attachToParent) {
            // The view is attached before bind runs, so if bind then throws, the inflated view
            // stays added to viewGroup.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public View getRoot() {
        // This is the root CoordinatorLayout, the same object as rootCoordinator when the binding
        // comes from bind.
        return this.rootView;
    }
}
