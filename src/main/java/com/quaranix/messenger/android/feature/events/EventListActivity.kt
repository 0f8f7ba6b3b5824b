/*
 * Hosts the Compose event list screen. onCreate starts loading events and the translated labels,
 * sets EventListScreen as the content, and opens the details screen for each event id the view
 * model emits. Events load again in onRestart.
 */
package com.quaranix.messenger.android.feature.events

import app.event.loadEventListLabels
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import allapps.GeneratedActivityBase
import app.compose.EventListScreen
import app.core.BaseUrlResolver
import coil.ImageLoader as CoilImageLoader
import kotlinx.coroutines.launch

class EventListActivity : GeneratedActivityBase(0, 12) {

    lateinit var baseUrlResolver: BaseUrlResolver

    lateinit var imageLoader: CoilImageLoader

    val viewModel: EventListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = viewModel
        model.viewModelScope.launch {
            model.eventRepository.loadEvents()
        }
        // This coroutine runs in the view model's own CoroutineScope, not in viewModelScope. That
        // scope's job is cancelled in onCleared.
        model.launch {
            loadEventListLabels(model)
        }
        setContent {
            EventListScreen(this@EventListActivity)
        }
        viewModel.eventClicks.observe(this) { navigator.openEventDetails(it) }
        viewModel.mixpanelManager.trackScreen("Event List")
    }

    /** Back on the list (from an event replied to): its events load again. */
    override fun onRestart() {
        super.onRestart()
        viewModel.viewModelScope.launch { viewModel.eventRepository.loadEvents() }
    }
}
