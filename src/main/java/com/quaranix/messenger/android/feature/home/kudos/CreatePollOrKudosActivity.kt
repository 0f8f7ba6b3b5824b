/*
 * Hosts the poll-or-kudos creation screen: onCreate sets Compose content and gives
 * CreatePollOrKudosComposable the activity's CreatePollOrKudosViewModel, the injected lateinit
 * helpers and the activity itself as post-action listener. Sender taps come back through
 * onPostAction and links through openUrl, both handled by the navigator. A failing openSender
 * shows the view model's error string as a toast, and a failing deep link goes to the view model's
 * error handler, so neither exception escapes the activity.
 */
package com.quaranix.messenger.android.feature.home.kudos

import allapps.GeneratedActivityBase
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import core.openDeepLink
import app.attachments.LinkClickHandler
import app.content.Sender
import app.di.NotifierFactory
import coil.ImageLoader
import app.api.TranslationsRepository
import app.timeline2.TimelinePostActionListener
import io.noties.markwon.Markwon
import app.core.BaseUrlResolver
import app.feature.main.SocialViewModel
import app.state.InputState
import image.CoilImageLoader
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreatePollOrKudosActivity : GeneratedActivityBase(0, 18), LinkClickHandler, TimelinePostActionListener {

  /**
   * Reads the intent extras only on first access, without synchronization, which holds only while
   * it is read from one thread.
   */
  private val lazyHost = lazy(LazyThreadSafetyMode.NONE) { intent.extras }
  private val lazyToolbar = lazy { Any() }
  /**
   * These lateinit fields must be assigned before setContent's content reads them, otherwise
   * access throws UninitializedPropertyAccessException.
   */
  lateinit var toolbarHelper: Markwon
  lateinit var fileHelper: BaseUrlResolver
  lateinit var pollPermissions: ImageLoader
  lateinit var translationsRepository: TranslationsRepository
  lateinit var imageLoader: NotifierFactory
  /** The shared client's view model that sends the poll or kudos (KudosSubmitter, PollSubmitter). */
  val socialViewModel: SocialViewModel by viewModel()
  val sessionManager get() = viewModel
  // CreatePollNavHost's names for the injected ones
  val coilImageLoader get() = CoilImageLoader(pollPermissions)
  val imageUrlFormatter get() = fileHelper
  val markwon get() = toolbarHelper
  val contentState = InputState()
  val settings get() = featureManager
  private val router get() = navigator

  override fun onPostAction(sender: Sender) {
    try {
      router.openSender(sender)
    } catch (e: Exception) {
      // Each failed openSender shows the error once: the observer of an earlier failure is
      // removed before the new one is registered.
      viewModel.errorEvents.removeObservers(this)
      viewModel.errorEvents.observe(this, Observer {
        Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
      })
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent {
      CreatePollOrKudosComposable(
          viewModel = viewModel,
          translations = translationsRepository,
          pollPermissions = pollPermissions,
          fileHelper = toolbarHelper,
          imageLoader = imageLoader,
          postActionListener = this
      )
    }
  }

  override fun openUrl(url: String) {
    try {
      navigator.openDeepLink(url)
    } catch (e: Exception) {
      viewModel.viewModelErrorHandler.handleError(e)
    }
  }

  /**
   * A lazy delegate, so the getters and onPostAction above can name it before this declaration; it
   * is created on first access.
   */
  val viewModel: CreatePollOrKudosViewModel by viewModels()

  companion object {
    const val DEFAULT_INDEX = 0
  }
}
