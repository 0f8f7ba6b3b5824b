/*
 * View binding for the adapter_saved_bookmark_item row. bind looks up every required child of the
 * row in a fixed order and builds nested bindings for the included survey, post, shared blog,
 * event, page, wiki and story layouts. Only after that does it construct the object. inflate
 * creates the row and delegates to bind, and getRoot hands back the root constraint layout.
 * Nothing is cached between calls, so each bind builds a fresh set of references and nested
 * bindings.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

/**
 * Holds plain references to views and nested bindings. Unlike the data bindings in this package it
 * tracks no dirty state and has no rebind cycle.
 */
public final class SavedBookmarkItemBinding implements ViewBinding {
    /**
     * Container found under clBlogShareType.
     */
    public final ConstraintLayout blogShareTypeLayout;
    /**
     * The card framing the row, found under cvBookmarkItem.
     */
    public final CardView bookmarkCard;
    public final ConstraintLayout eventTypeLayout;
    /**
     * The containers for the other content kinds are found under their cl ids. This class never
     * changes their visibility; it only exposes them.
     */
    public final ConstraintLayout postTypeLayout;
    public final ConstraintLayout sharePageTypeLayout;
    /**
     * The remove-item control and its label, found under llRemoveItem and tvRemoveItemLabel.
     */
    public final LinearLayoutCompat removeItemLayout;
    public final AppCompatTextView removeItemLabel;
    /**
     * The view passed to bind, cast to ConstraintLayout. getRoot returns it.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout surveyTypeLayout;
    /**
     * Each nested binding is produced by that layout binding's own bind on the matching included
     * view.
     */
    public final SurveyItemBinding surveyItem;
    public final TimelineItemBinding2 timelinePost;
    public final AdapterItemTimelineShareBlogBinding timelineSharedBlog;
    public final ViewTimelineSharedEventBinding timelineSharedEvent;
    public final ViewTimelineSharedPageBinding timelineSharedPage;
    public final ViewTimelineSharedWikiBinding timelineSharedWiki;
    public final TimelineStoryPostBinding timelineStoryPost;
    public final ConstraintLayout wikiTypeLayout;

    /**
     * Only stores references. The argument order differs from the field order: the survey binding
     * comes second and the story post last. bind passes only values it has already found, none of
     * them null.
     */
    public SavedBookmarkItemBinding(ConstraintLayout constraintLayout, SurveyItemBinding surveyItemBinding, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, CardView cardView, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView, TimelineItemBinding2 timelineItemBinding, AdapterItemTimelineShareBlogBinding adapterItemTimelineShareBlogBinding, ViewTimelineSharedEventBinding viewTimelineSharedEventBinding, ViewTimelineSharedPageBinding viewTimelineSharedPageBinding, ViewTimelineSharedWikiBinding viewTimelineSharedWikiBinding, TimelineStoryPostBinding timelineStoryPostBinding) {
        this.root = constraintLayout;
        this.surveyItem = surveyItemBinding;
        this.blogShareTypeLayout = constraintLayout2;
        this.eventTypeLayout = constraintLayout3;
        this.postTypeLayout = constraintLayout4;
        this.sharePageTypeLayout = constraintLayout5;
        this.surveyTypeLayout = constraintLayout6;
        this.wikiTypeLayout = constraintLayout7;
        this.bookmarkCard = cardView;
        this.removeItemLayout = linearLayoutCompat;
        this.removeItemLabel = appCompatTextView;
        this.timelinePost = timelineItemBinding;
        this.timelineSharedBlog = adapterItemTimelineShareBlogBinding;
        this.timelineSharedEvent = viewTimelineSharedEventBinding;
        this.timelineSharedPage = viewTimelineSharedPageBinding;
        this.timelineSharedWiki = viewTimelineSharedWikiBinding;
        this.timelineStoryPost = timelineStoryPostBinding;
    }

    public static SavedBookmarkItemBinding bind(View view) {
        // i is set to each id just before that id is looked up, so when a lookup fails the
        // exception below names exactly the view that was missing.
        int i = R.id.adapter_item_survey;
        // findChildViewById searches below view rather than view itself. A null result skips every
        // later step and falls through to the throw.
        View surveyItemView = ViewBindings.findChildViewById(view, R.id.adapter_item_survey);
        if (surveyItemView != null) {
            // The nested binding is built as soon as its view is found, before later lookups. If a
            // later view is missing, this binding is dropped along with the failed call.
            SurveyItemBinding surveyItem = SurveyItemBinding.bind(surveyItemView);
            i = R.id.clBlogShareType;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clBlogShareType);
            if (constraintLayout != null) {
                i = R.id.clEventType;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clEventType);
                if (constraintLayout2 != null) {
                    i = R.id.clHasHeader;
                    // clHasHeader is required but not kept: its absence still fails binding, yet
                    // no field refers to it.
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clHasHeader) != null) {
                        i = R.id.clPostType;
                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clPostType);
                        if (constraintLayout4 != null) {
                            i = R.id.clSharePageType;
                            ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clSharePageType);
                            if (constraintLayout5 != null) {
                                i = R.id.clSurvey;
                                ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clSurvey);
                                if (constraintLayout6 != null) {
                                    i = R.id.clWikiType;
                                    ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clWikiType);
                                    if (constraintLayout7 != null) {
                                        i = R.id.cvBookmarkItem;
                                        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cvBookmarkItem);
                                        if (cardView != null) {
                                            i = R.id.headerStatus;
                                            // headerStatus, like clHasHeader, is checked for
                                            // presence only.
                                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.headerStatus) != null) {
                                                i = R.id.llRemoveItem;
                                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llRemoveItem);
                                                if (linearLayoutCompat != null) {
                                                    i = R.id.separator;
                                                    // The separator must exist, but it is not stored in
                                                    // any field.
                                                    View separator = ViewBindings.findChildViewById(view, R.id.separator);
                                                    if (separator != null) {
                                                        i = R.id.tvRemoveItemLabel;
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvRemoveItemLabel);
                                                        if (appCompatTextView != null) {
                                                            i = R.id.viewTimelinePost;
                                                            View timelinePostView = ViewBindings.findChildViewById(view, R.id.viewTimelinePost);
                                                            if (timelinePostView != null) {
                                                                // The included layouts are bound in the order post,
                                                                // shared blog, event, page, wiki. So a missing
                                                                // viewTimelineSharedBlog is reported after the post
                                                                // binding has already been built.
                                                                TimelineItemBinding2 timelinePost = TimelineItemBinding2.bind(timelinePostView);
                                                                i = R.id.viewTimelineSharedBlog;
                                                                View sharedBlogView = ViewBindings.findChildViewById(view, R.id.viewTimelineSharedBlog);
                                                                if (sharedBlogView != null) {
                                                                    AdapterItemTimelineShareBlogBinding sharedBlog = AdapterItemTimelineShareBlogBinding.bind(sharedBlogView);
                                                                    i = R.id.viewTimelineSharedEvent;
                                                                    View sharedEventView = ViewBindings.findChildViewById(view, R.id.viewTimelineSharedEvent);
                                                                    if (sharedEventView != null) {
                                                                        ViewTimelineSharedEventBinding sharedEvent = ViewTimelineSharedEventBinding.bind(sharedEventView);
                                                                        i = R.id.viewTimelineSharedPage;
                                                                        View sharedPageView = ViewBindings.findChildViewById(view, R.id.viewTimelineSharedPage);
                                                                        if (sharedPageView != null) {
                                                                            ViewTimelineSharedPageBinding sharedPage = ViewTimelineSharedPageBinding.bind(sharedPageView);
                                                                            i = R.id.viewTimelineSharedWiki;
                                                                            View sharedWikiView = ViewBindings.findChildViewById(view, R.id.viewTimelineSharedWiki);
                                                                            if (sharedWikiView != null) {
                                                                                ViewTimelineSharedWikiBinding sharedWiki = ViewTimelineSharedWikiBinding.bind(sharedWikiView);
                                                                                i = R.id.view_timeline_story_post;
                                                                                View storyPostView = ViewBindings.findChildViewById(view, R.id.view_timeline_story_post);
                                                                                if (storyPostView != null) {
                                                                                    // Reached only after all nineteen lookups succeed.
                                                                                    // The story-post binding is created inline here, and
                                                                                    // view itself is cast, so a row root that is not a
                                                                                    // ConstraintLayout throws ClassCastException.
                                                                                    return new SavedBookmarkItemBinding((ConstraintLayout) view, surveyItem, constraintLayout, constraintLayout2, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, cardView, linearLayoutCompat, appCompatTextView, timelinePost, sharedBlog, sharedEvent, sharedPage, sharedWiki, TimelineStoryPostBinding.bind(storyPostView));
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
        // Every failed lookup ends here. getResourceName turns the last id stored in i into its
        // full resource name, so a row lacking clEventType yields a message ending in
        // id/clEventType.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SavedBookmarkItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so the inflater returns the row itself rather than the
        // parent, which bind needs as its root.
        View inflate = layoutInflater.inflate(R.layout.adapter_saved_bookmark_item, viewGroup, false);
        // Attaching by hand keeps that return value. With z true, viewGroup must not be null, or
        // addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        // A row from this layout that lacks any required child makes inflate throw the same
        // exception as bind.
        return bind(inflate);
    }

    /**
     * Returns the root given at construction, which bind sets to the inflated or supplied row
     * view.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
