package com.quaranix.messenger.android.feature.home.menunavigations

import com.quaranix.geiger.engage.android.R
import app.content.actions.FeatureManager
import core.TranslationsViewModel
import dao.ContactDao
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import logout.LogoutUseCase
import app.api.TranslationsRepository
import so.o_2
import app.db.migration.SharedPrefsStorage
import uo.b_2
import util.LiveEvent

class MenuNavigationsViewModel(
  private val contactDao: ContactDao,
  private val sharedPrefsStorage: SharedPrefsStorage,
  private val mainThreadScheduler: o_2,
  private val logoutUseCase: LogoutUseCase,
  private val featureManager: FeatureManager,
  private val coroutineCtx: CoroutineContext,
  private val translationsRepository: TranslationsRepository
) : TranslationsViewModel(translationsRepository), CoroutineScope {
  /**
   * Starts as false so observers see a not-loading state before any action.
   */
  val loadingState = LiveEvent<Boolean>().apply {
    value = false
  }
  val pagesTitle = translationLiveData(R.string.pages_title)
  val communitiesTitle = translationLiveData(R.string.communities_title)
  val savedItemsTitle = translationLiveData(R.string.stories_saved_items)
  val eventTitle = translationLiveData(R.string.event_label)
  val settingsTitle = translationLiveData(R.string.settings_title)
  val signOutLabel = translationLiveData(R.string.menu_sign_out_button)
  /**
   * Read once at construction, unlike the titles above, so it does not follow later translation
   * updates.
   */
  val tabMenuTitle = translationsRepository.getString(R.string.tab_menu_title)

  private var job = Job()
  private val disposables = b_2(0)

  /**
   * A fresh Job replaces the cancelled one so coroutineContext still yields an active job if used
   * after clearing.
   */
  override fun onCleared() {
    job.cancel()
    job = Job()
    disposables.c()
  }

  /**
   * Coroutines launched on this scope are cancelled together in onCleared.
   */
  override val coroutineContext: CoroutineContext
    get() = coroutineCtx + job
}
