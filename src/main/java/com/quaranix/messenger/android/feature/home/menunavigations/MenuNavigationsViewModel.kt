/*
 * Supplies the side menu's texts and data: live translated titles for pages, communities, saved
 * items, events, settings and sign-out, a sign-out confirmation dialog model, and the observed
 * contact for an avatar. The view model is also a CoroutineScope, and onCleared cancels its job
 * and disposes its Rx subscriptions.
 */
package com.quaranix.messenger.android.feature.home.menunavigations

import com.quaranix.geiger.engage.android.R
import app.content.actions.FeatureManager
import app.content.actions.BaseViewModel
import app.persistence.dao.ContactDao2 as ContactDao
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import common.SessionManager
import app.api.TranslationsRepository
import io.reactivex.Scheduler
import app.db.migration.SharedPrefsStorage
import io.reactivex.disposables.CompositeDisposable
import app.core.EventLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import common.DialogUiModel

class MenuNavigationsViewModel(
  private val contactDao: ContactDao,
  val sharedPrefsStorage: SharedPrefsStorage,
  val mainScheduler: Scheduler,
  val sessionRepository: SessionManager,
  private val featureManager: FeatureManager,
  private val coroutineCtx: CoroutineContext,
  private val translationsRepository: TranslationsRepository
) : BaseViewModel(translationsRepository), CoroutineScope {
  /**
   * Starts as false, so observers get a defined value from their first subscription.
   */
  val eventLiveData = EventLiveData<Boolean>().apply {
    value = false
  }
  val pagesTitle = getLiveString(R.string.pages_title)
  val communitiesTitle = getLiveString(R.string.communities_title)
  val savedItemsTitle = getLiveString(R.string.stories_saved_items)
  val eventTitle = getLiveString(R.string.event_label)
  val settingsTitle = getLiveString(R.string.settings_title)
  val signOutLabel = getLiveString(R.string.menu_sign_out_button)
  /**
   * Taken straight from translationsRepository, not through getLiveString like the titles above.
   */
  val tabMenuTitle = translationsRepository.getString(R.string.tab_menu_title)
  /**
   * Texts are resolved once at construction; exposing it as LiveData keeps callers from setting
   * new values without a cast.
   */
  val logoutDialogData: LiveData<DialogUiModel> = MutableLiveData(
    DialogUiModel(
      getString(R.string.menu_sign_out_confirmation_title), getString(R.string.menu_sign_out_confirmation_message),
      getString(R.string.menu_sign_out_button), getString(R.string.shared_cancel), false, false, false, false
    )
  )

  fun getAvatarUrl(userId: String) = contactDao.observeContact(userId)

  fun getAboutTitle(resId: Int, prefix: String) = getLiveString(resId, prefix)

  private var job = Job()
  private val disposables = CompositeDisposable()

  /**
   * Cancels running coroutines and then puts in a fresh Job, so coroutineContext can still launch
   * afterward; a disposed CompositeDisposable also disposes anything added to it later.
   */
  override fun onCleared() {
    job.cancel()
    job = Job()
    disposables.dispose()
  }

  /**
   * Read on every launch, so it picks up the Job replaced in onCleared.
   */
  override val coroutineContext: CoroutineContext
    get() = coroutineCtx + job
}
