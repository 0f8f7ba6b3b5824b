/*
 * A view model for managing a channel's contacts. It exposes a canManage flag and the localized
 * action labels taken from BaseViewModel's getLiveString, and it releases its disposables when
 * cleared.
 */
package com.quaranix.messenger.android.feature.channel.details

import androidx.lifecycle.MutableLiveData
import app.content.actions.BaseViewModel
import com.quaranix.geiger.engage.android.R
import app.errors.ErrorStateViewModel
import app.feed.ChatRepository
import app.api.TranslationsRepository
import io.reactivex.disposables.CompositeDisposable

class ManageChannelContactsViewModel(
    val channelsRepository: ChatRepository,
    val errorHandler: ErrorStateViewModel,
    translationsRepository: TranslationsRepository
) : BaseViewModel(translationsRepository) {

    /**
     * This starts false, so no management actions are shown until a caller sets it.
     */
    val canManage = MutableLiveData<Boolean>().apply { value = false }

    private val disposables = CompositeDisposable()

    val sharedViewLabel = getLiveString(R.string.shared_view)
    val makeAdminLabel = getLiveString(R.string.messaging_make_admin)
    val removeAdminLabel = getLiveString(R.string.messaging_remove_admin)
    val removeLabel = getLiveString(R.string.shared_remove)
    val noPermissionSubtitle = getLiveString(R.string.shared_no_permission_subtitle)

    override fun onCleared() = disposables.dispose()
}
