package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.views.LoadingState
import app.data.ObserverAdapter

/**
 * RecyclerView that shows either itself, a progress bar or an empty view, based on the loading
 * state.
 */
class RecyclerViewSupportingEmptyState : RecyclerView {
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0)

    var emptyView: View? = null

    var progressBar : ProgressBar? = null

    val adapterDataObserver = ObserverAdapter(this, 3)

    private var observedAdapter: RecyclerView.Adapter<*>? = null

    /**
     * Starts as LOADING. Each state shows exactly one of the progress bar, this list or the empty
     * view; null leaves visibility unchanged.
     */
    var stateView: LoadingState? = LoadingState.LOADING
        set(value) {
            field = value
            when (field) {
                LoadingState.LOADING -> {
                    progressBar?.visibility = View.VISIBLE
                    this.visibility = View.GONE
                    emptyView?.visibility = View.GONE
                }

                LoadingState.NORMAL -> {
                    progressBar?.visibility = View.GONE
                    this.visibility = View.VISIBLE
                    emptyView?.visibility = View.GONE

                }

                LoadingState.EMPTY_STATE -> {
                    progressBar?.visibility = View.GONE
                    this.visibility = View.GONE
                    emptyView?.visibility = View.VISIBLE
                }

                null -> Unit
            }
        }


    fun updateEmptyState() {
        // No adapter counts as NORMAL, because null is not equal to 0.
        stateView = if (adapter?.itemCount == 0) LoadingState.EMPTY_STATE else LoadingState.NORMAL
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        observedAdapter?.unregisterAdapterDataObserver(adapterDataObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(adapterDataObserver)
        observedAdapter = adapter
        // Triggers the observer once, so the state matches the new adapter's current contents.
        adapterDataObserver.onChanged()
    }
}
