/*
 * Creates view models for a ViewModelProvider in one of two modes, chosen by factoryType. In mode
 * 0, target is a view-model component builder. Each create call builds a fresh component around
 * the extras' SavedStateHandle and a new RetainedLifecycle, looks up the requested class by name
 * in a map of providers, and ties the clearing of that lifecycle to the clearing of the view
 * model. In any other mode, target is a Context, from which a retained component is built and
 * wrapped in a RetainedComponentViewModel. Mode 0 also writes the handle and lifecycle into the
 * shared builder on every call.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import builder.ViewModelComponentBuilderImpl
import com.google.common.collect.ImmutableMap
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import di.RetainedComponentImpl
import di.SingletonComponentImpl
import di.ViewModelComponentImpl
import entrypoints.ContextEntryPoints
import java.io.Closeable
import javax.inject.Provider
import retained.RetainedComponentBuilderEntryPoint
import retained.RetainedComponentViewModel
import retainedbuilder.RetainedComponentBuilder
import savedstate.SavedStateHolder

/**
 * factoryType 0 selects component-based creation and needs target to be a
 * ViewModelComponentBuilderImpl; any other value needs target to be a Context.
 */
class ViewModelFactory(
  @JvmField val factoryType: Int,
  @JvmField val owner: Any?,
  @JvmField val target: Any?
) :
  ViewModelProvider.Factory {

  /**
   * Routes on factoryType alone, so a factory always uses the same mode no matter which class is
   * requested.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
    return when (factoryType) {
      0 -> createComponentViewModel(modelClass, extras)
      else -> createTargetViewModel()
    }
  }

  private fun <T : ViewModel> createComponentViewModel(
    modelClass: Class<T>,
    extras: CreationExtras
  ): T {
    // Each view model gets its own lifecycle, and only this view model's closeable, added below,
    // dispatches its clearing.
    val viewModelLifecycle = RetainedLifecycle()
    // A target of any other type fails here with ClassCastException before anything is built.
    val componentBuilder = target as ViewModelComponentBuilder
    // The handle is built from the extras, so the caller's CreationExtras must carry the
    // saved-state registry owner and the view-model store owner, or this throws.
    val savedStateHandle = extras.createSavedStateHandle()
    val builderImpl = componentBuilder as ViewModelComponentBuilderImpl
    // These writes replace whatever an earlier create call stored, so the builder only ever holds
    // the most recent view model's handle and lifecycle.
    builderImpl.savedStateHandle = savedStateHandle
    builderImpl.viewModelLifecycle = viewModelLifecycle
    // The new component shares the builder's singleton and retained components but gets this
    // call's handle, so per-view-model state is never reused between calls.
    val component = ViewModelComponentImpl(
      builderImpl.singletonComponent as SingletonComponentImpl,
      builderImpl.retainedComponent as RetainedComponentImpl,
      savedStateHandle
    )
    // The component itself serves as the entry point, and the provider fields below are read from
    // it.
    val entryPoint =
      EntryPoints.get(component, ViewModelFactoriesEntryPoint::class.java) as ViewModelComponentImpl

    // Providers of every injectable view model, keyed by class name.
    val mapBuilder = ImmutableMap.builderWithExpectedSize<String, Provider<*>>(57)
    // Keys must be fully qualified class names, because the lookup below compares them with
    // modelClass.name, and Guava's build rejects a duplicate key with IllegalArgumentException.
    mapBuilder.put("com.quaranix.messenger.android.feature.home.menunavigations.about.AboutViewModel", entryPoint.aboutViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.terms.AcceptTermsViewModel", entryPoint.acceptTermsViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.apps.AllAppsViewModel", entryPoint.allAppsViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.settings.password.BiometricBlockedViewModel", entryPoint.biometricBlockedViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel", entryPoint.blogArticleDetailsViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsViewModel", entryPoint.channelAttachmentsViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.channel.details.ChannelDetailsViewModel", entryPoint.channelDetailsViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.channel.details.ChannelGroupDetailsViewModel", entryPoint.channelGroupDetailsViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.home.channellist.ChannelListViewModel", entryPoint.channelListViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.channel.ChannelViewModel", entryPoint.channelViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.home.news.CommentsViewModel", entryPoint.commentsViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.communities.CommunitiesListViewModel", entryPoint.communitiesListViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.communities.CommunityDetailsViewModel", entryPoint.communityDetailsViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.communities.CommunityInfoViewModel", entryPoint.communityInfoViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.contactdetails.ContactDetailsViewModel", entryPoint.contactDetailsViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.apps.content.ContentAppViewModel", entryPoint.contentAppViewModelProvider)
    mapBuilder.put(
      "com.quaranix.messenger.android.feature.createchannel.single.CreateChannelContactsListViewModel",
      entryPoint.createChannelContactsListViewModelProvider
    )
    mapBuilder.put(
      "com.quaranix.messenger.android.feature.createchannel.groupname.CreateGroupChannelViewModel",
      entryPoint.createGroupChannelViewModelProvider
    )
    mapBuilder.put("com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel", entryPoint.createPollOrKudosViewModelProvider)
    mapBuilder.put(
      "com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemViewModel",
      entryPoint.createTimelineItemViewModelProvider
    )
    mapBuilder.put("com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel", entryPoint.dashboardViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.apps.documents.DocumentsAppViewModel", entryPoint.documentsAppViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.events.EventDetailViewModel", entryPoint.eventDetailViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.events.EventListViewModel", entryPoint.eventListViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.home.news.FeedsViewModel", entryPoint.feedsViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.fileDetails.FileDetailsViewModel", entryPoint.fileDetailsViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.globalsearch.GlobalSearchViewModel", entryPoint.globalSearchViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.home.HomeViewModel", entryPoint.homeViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel", entryPoint.homepageViewModelProvider)
    // This provider comes from the singleton component rather than the view-model component, so it
    // draws its dependencies from the app-wide scope.
    mapBuilder.put("com.quaranix.messenger.android.feature.ImageLoaderViewModel", entryPoint.singletonComponent.imageLoaderViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.settings.LanguageViewModel", entryPoint.languageViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel", entryPoint.launchpadViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.channel.details.ManageChannelContactsViewModel", entryPoint.manageChannelContactsViewModelProvider)
    mapBuilder.put(
      "com.quaranix.messenger.android.feature.channel.details.group.ManageGroupChannelContactsListViewModel",
      entryPoint.manageGroupChannelContactsListViewModelProvider
    )
    mapBuilder.put("com.quaranix.messenger.android.feature.home.menunavigations.MenuNavigationsViewModel", entryPoint.menuNavigationsViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.home.news.NewsViewModel", entryPoint.newsViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.apps.NonNativeAppsViewModel", entryPoint.nonNativeAppsViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.home.notifications.NotificationsViewModel", entryPoint.notificationsViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.onboard.OnboardingViewModel", entryPoint.onboardingViewModelProvider)
    mapBuilder.put(
      "com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailViewModel",
      entryPoint.pageSubscriptionDetailViewModelProvider
    )
    mapBuilder.put("com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionViewModel", entryPoint.pageSubscriptionViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.photo.PhotoDetailsViewModel", entryPoint.photoDetailsViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.likes.ReactionsViewModel", entryPoint.reactionsViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.onboard.sso.ReceiveSsoCallbackViewModel", entryPoint.receiveSsoCallbackViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemViewModel", entryPoint.reportItemViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.contactdetails.report.ReportUserViewModel", entryPoint.reportUserViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.bookmark.SavedBookmarkViewModel", entryPoint.savedBookmarkViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.search.SearchViewModel", entryPoint.searchViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.settings.password.SecurityViewModel", entryPoint.securityViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.settings.SettingsViewModel", entryPoint.settingsViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemViewModel", entryPoint.shareItemViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverViewModel", entryPoint.shareReceiverViewModelProvider)
    mapBuilder.put(
      "com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel",
      entryPoint.timelineDetailsViewModelProvider
    )
    mapBuilder.put("com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel", entryPoint.timelineViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginViewModel", entryPoint.webLoginViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.apps.wikis.WikiAppViewModel", entryPoint.wikiAppViewModelProvider)
    mapBuilder.put("com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel", entryPoint.wikiArticleViewModelProvider)
    // The map is rebuilt on every create call because its providers belong to the component built
    // for this call.
    val viewModelMap = mapBuilder.build()

    // For example, requesting HomeViewModel yields homeViewModelProvider, while a class missing
    // from the map yields null and fails the provider check below.
    val provider = viewModelMap[modelClass.name]
    // This is null unless the caller put a creation callback into the extras.
    val creationCallback = extras[ViewModelCreationKeys.CREATION_CALLBACK_KEY]
    EntryPoints.get(component, ViewModelFactoriesEntryPoint::class.java)
    // No view model uses assisted injection, so the assisted factory map is empty.
    val assistedFactory = ImmutableMap.of<String, Any>()[modelClass.name]

    val viewModel: ViewModel
    // A class must be found in exactly one of the two maps, and a creation callback is accepted
    // only when an assisted factory exists. Each other combination throws before any view model is
    // built.
    if (assistedFactory == null) {
      if (creationCallback != null) {
        throw IllegalStateException(
          "Found creation callback but class " + modelClass.name +
            " does not have an assisted factory specified in @HiltViewModel."
        )
      }
      if (provider == null) {
        throw IllegalStateException(
          "Expected the @HiltViewModel-annotated class " + modelClass.name +
            " to be available in the multi-binding of @HiltViewModelMap but none was found."
        )
      }
      // The provider builds a new instance from this call's component, so its injected
      // SavedStateHandle is the one created above.
      viewModel = provider.get() as ViewModel
    } else {
      if (provider != null) {
        throw AssertionError(
          "Found the @HiltViewModel-annotated class " + modelClass.name +
            " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
        )
      }
      if (creationCallback == null) {
        throw IllegalStateException(
          "Found @HiltViewModel-annotated class " + modelClass.name +
            " using @AssistedInject but no creation callback was provided in CreationExtras."
        )
      }
      // The callback receives the assisted factory and must return the view model built from it.
      viewModel = creationCallback.invoke(assistedFactory) as ViewModel
    }

    // When the view model is cleared, it closes its closeables, which dispatches onCleared to the
    // lifecycle created for it.
    val closeable = Closeable { viewModelLifecycle.dispatchOnCleared() }
    viewModel.addCloseable(closeable)
    // The instance was found through modelClass's own name, which is why the unchecked cast to T
    // is expected to match.
    @Suppress("UNCHECKED_CAST")
    return viewModel as T
  }

  /**
   * modelClass is not consulted here, so this mode must only be asked for a type that a
   * RetainedComponentViewModel can be cast to. Any other request fails with ClassCastException at
   * the caller.
   */
  private fun <T : ViewModel> createTargetViewModel(): T {
    val savedStateHolder = SavedStateHolder(0)
    // target must be a Context, and the entry point obtained from it is used as the singleton
    // component.
    val singletonComponent = ContextEntryPoints.get(
      target as Context,
      RetainedComponentBuilderEntryPoint::class.java
    ) as SingletonComponentImpl
    // The builder is handed the singleton component held inside the entry point, not the entry
    // point itself.
    val retainedBuilder = RetainedComponentBuilder(singletonComponent.singletonComponent, 0)
    retainedBuilder.savedStateHolder = savedStateHolder
    // Each call builds a separate retained component, so two create calls never share one.
    val retainedComponent =
      RetainedComponentImpl(retainedBuilder.singletonComponent as SingletonComponentImpl)
    @Suppress("UNCHECKED_CAST")
    return RetainedComponentViewModel(retainedComponent) as T
  }
}
