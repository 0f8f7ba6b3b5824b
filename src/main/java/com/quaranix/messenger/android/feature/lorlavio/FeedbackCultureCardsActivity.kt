/*
 * Shows a vertical list of feedback culture cards and closes when the title is tapped. The adapter
 * is built lazily from the component held by ComposerHolder. It receives the contact image loader,
 * the cache directory path from AppModule and this activity as its click listener. All setup
 * happens in onCreate, after super.onCreate.
 */
package com.quaranix.messenger.android.feature.lorlavio

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import allapps.GeneratedActivityBase
import com.quaranix.geiger.engage.android.R
import app.databinding.FeedbackCultureCardsBinding as ActivityFeedbackCultureCardsBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.di.ComposerHolder
import app.lorlavio.FeedbackCardClickListener
import app.lorlavio.FeedbackCardsAdapter
import javax.inject.Inject
import app.views.SpacingItemDecoration
import di.AppModule
import image.loader.ContactImageLoader

class FeedbackCultureCardsActivity : GeneratedActivityBase(R.layout.activity_feedback_culture_cards, 13), FeedbackCardClickListener {
    @Inject
    lateinit var featureHelper: ComposerHolder

    /**
     * Lazy, so featureHelper is first read in onCreate after super.onCreate rather than while the
     * activity is constructed. The provider's result is cast to ContactImageLoader.
     */
    private val adapter: FeedbackCardsAdapter by lazy {
        val component = featureHelper.component.component
        FeedbackCardsAdapter(component.contactImageLoaderProvider.get() as ContactImageLoader, AppModule.provideCacheDirPath(component.attachmentModule, this), this)
    }
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }
    private val itemDecoration: SpacingItemDecoration by lazy { SpacingItemDecoration(this) }
    private val binding by viewBinding(ActivityFeedbackCultureCardsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding
            // The adapter, layout manager and spacing decoration are attached once, in this order,
            // on each creation.
            binding.mCultureCardsRecycler.adapter = adapter
            binding.mCultureCardsRecycler.layoutManager = layoutManager
            binding.mCultureCardsRecycler.addItemDecoration(itemDecoration)
            // Tapping the title closes the screen.
            binding.mTitleText.setOnClickListener { finish() }
    }
}
