/*
 * Hosts an inflated search toolbar inside a FrameLayout and shows or hides it with a circular
 * reveal centred on a given point, calling the registered callback when each animation ends. While
 * the search toolbar is shown, the view's AppBarLayout scroll flags are saved and set to none, and
 * hideSearch restores them. searchState follows the text field, but only after observeSearchText
 * runs, also reachable through setupSearchView and initSearchView. Its subscriptions are dropped
 * when the view detaches. The many public aliases read and write the same few backing fields.
 */
package com.quaranix.messenger.android.ui.custom.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.quaranix.geiger.engage.android.R
import com.google.android.material.appbar.AppBarLayout
import app.databinding.ViewSearchToolbarBinding
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class ToolbarWithSearch : FrameLayout {

    /**
     * Declared before the init block, which reads it, because property initializers and init
     * blocks run in source order; the inflated layout is attached to this view.
     */
    val binding = ViewSearchToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    /** The inner search bar under the names the contact screens read (ManageGroupChannelContactsFragment, CreateGroupFragment). */
    val searchLayout get() = binding
    val appbarLayoutActivities get() = binding
    /**
     * Assigned in init and then reused by every observeSearchText call.
     */
    private lateinit var charSequenceObservable: Observable<CharSequence>
    private val disposables = CompositeDisposable()

    /**
     * Flags saved by saveScrollFlags before showSearch clears them; hideSearch puts these back.
     */
    var currentScrollFlags = NO_SCROLL_FLAGS
    internal var imeOptions: Int = EditorInfo.IME_NULL

    internal var searchViewShown: (() -> Unit)? = null
    private var searchViewHideCallback: (() -> Unit)? = null

    /**
     * The reveal centre given to the last showSearch; both start at 0, so a first tap on the
     * search icon reveals from this view's top-left corner.
     */
    private var revealCenterX: Int = 0
    private var revealCenterY: Int = 0

    /**
     * True once the field's last character is non-blank; while true, the search icon and
     * navigation clicks do nothing.
     */
    internal var searchState: Boolean = false

    internal var searchViewHide: (() -> Unit)? = null

    // The contact pickers' names for the reveal callbacks (ContactSelectionFragment; CreateChannelContactsFragment
    // action*) and for starting the search field's observation.
    var onSearchViewShown: (() -> Unit)? by this::searchViewShown
    /**
     * Each pair of aliases delegates to one backing field, so assigning onSearchViewHide and then
     * actionSearchViewHide leaves only the second callback.
     */
    var onSearchViewHide: (() -> Unit)? by this::searchViewHide
    var onSearchViewHideCallback: (() -> Unit)? by this::searchViewHideCallback
    var actionSearchViewShown: (() -> Unit)? by this::searchViewShown
    var actionSearchViewHide: (() -> Unit)? by this::searchViewHide
    var actionViewCleared: (() -> Unit)? by this::searchViewHideCallback
    val searchBinding get() = binding
    /**
     * Each call adds another pair of subscriptions to disposables.
     */
    fun setupSearchView() = observeSearchText()
    fun initSearchView() = observeSearchText()

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    init {
        binding.searchIcon.setOnClickListener { if (!searchState) showSearch(revealCenterX, revealCenterY) }
        binding.searchToolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_grey)
            setNavigationOnClickListener {
                if (!searchState) hideSearch()
            }
            binding.searchIcon?.setColorFilter(ContextCompat.getColor(context, R.color.toolbar_icon_color))
        }
        // Text changes of the search field, shared between all subscribers
        val textChanges = RxTextView.textChanges(binding.searchEditTextSearch)
        // Shared (publish + refCount), so all subscribers reuse a single text watcher.
        charSequenceObservable = textChanges.share()
    }

    override fun onDetachedFromWindow() {
        // clear disposes the text subscriptions but leaves the composite usable, so after
        // reattaching, searchState changes again only after another observeSearchText call.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    fun saveScrollFlags() {
        // the layout params are only AppBarLayout params inside an AppBarLayout
        try {
            // Params that are not AppBarLayout params give null from the safe cast and reset the
            // saved flags to NO_SCROLL_FLAGS.
            currentScrollFlags = (layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags ?: NO_SCROLL_FLAGS
        } catch (ignored: ClassCastException) {
        }
    }

    fun observeSearchText() {
        // Only the last character is tested: "ab" sets searchState true, "ab " sets it false, and
        // an empty field matches neither filter, so clearing the text leaves searchState as it
        // was.
        val nonBlankText = charSequenceObservable.filter(
            { text: CharSequence -> text.lastOrNull()?.toString()?.isNotBlank() ?: false }
        )
        val nonBlankSubscriber = nonBlankText.subscribe({ _: CharSequence -> searchState = true }, { _: Throwable -> })
        disposables.add(nonBlankSubscriber)

        val blankText = charSequenceObservable.filter(
            { text: CharSequence -> text.lastOrNull()?.toString()?.isBlank() ?: false }
        )
        val blankSubscriber = blankText.subscribe({ _: CharSequence -> searchState = false }, { _: Throwable -> })
        disposables.add(blankSubscriber)

        saveScrollFlags()
    }

    fun showSearch(searchViewX: Int, searchViewY: Int) {
        // Flags are saved before being cleared; otherwise hideSearch would later restore
        // NO_SCROLL_FLAGS.
        saveScrollFlags()
        try {
            (layoutParams as? AppBarLayout.LayoutParams)?.let {
                layoutParams = it.apply { scrollFlags = NO_SCROLL_FLAGS }
            }
        } catch (ignored: ClassCastException) {
        }
        revealCenterX = searchViewX
        revealCenterY = searchViewY

        with(binding) {
            // width here is this view's width; the radius grows from 0 to it over 100 ms.
            val animator = android.view.ViewAnimationUtils.createCircularReveal(searchToolbar, searchViewX, searchViewY, 0F, width.toFloat())
                .apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 100
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            searchViewShown?.invoke()
                        }
                    })
                }
            // Made visible before start so the growing circle is drawn.
            searchToolbar.visibility = View.VISIBLE
            animator.start()
        }
    }

    fun hideSearch() {
        // This uses a plain cast, so params that are not AppBarLayout params throw
        // ClassCastException, which the catch swallows and the saved flags are not applied.
        try {
            // the layout params are only AppBarLayout params inside an AppBarLayout
            layoutParams = (layoutParams as AppBarLayout.LayoutParams).apply { scrollFlags = currentScrollFlags }
        } catch (ignored: ClassCastException) {
        }

        with(binding) {
            // A circular reveal can't run on a detached view, so here no animation plays and
            // searchViewHideCallback is not called.
            if (!searchToolbar.isAttachedToWindow) {
                return
            }

            // Shrinks from width back to 0 around the same centre that showSearch stored.
            val animator = android.view.ViewAnimationUtils.createCircularReveal(searchToolbar, revealCenterX, revealCenterY, width.toFloat(), 0F)
                .apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 100
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            searchViewHideCallback?.invoke()
                        }
                    })
                }
            animator.start()
        }
    }

    companion object {
        /**
         * Zero sets no AppBarLayout scroll flags, so the app bar does not scroll this view away
         * while searching.
         */
        const val NO_SCROLL_FLAGS = 0
    }
}
