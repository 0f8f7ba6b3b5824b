/*
 * Builds the ViewModel for several fragments through one saved-state factory. Each public
 * constructor accepts one fragment type and records a kind number, and the private constructor
 * stores that fragment as a BlogArticleFragmentHost. create switches on the kind, casts the stored
 * source back to its fragment type and asks that fragment's injected factory for the model.
 * Several branches read extras from the hosting activity's intent, so create must run while the
 * fragment is attached. The result is an unchecked cast to T, so the requested class must match
 * what the branch builds.
 */
package app.activity

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.content.actions.BlogArticleFragmentHost
import app.contacts.ContactSelectionFragment
import app.contacts2.CreateChannelContactsFragment
import app.contacts3.HomeContactsFragment
import app.fragment.CreateGroupFragment
import com.quaranix.messenger.android.feature.comments.SubCommentsFragment

/**
 * kind pairs each public constructor with a branch of create: 0 manage contacts, 1 sub-comments, 2
 * contact selection, 3 create group, 4 create channel contacts, 5 home contacts.
 */
class AssistedViewModelFactory private constructor(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val source: BlogArticleFragmentHost,
    private val kind: Int
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    constructor(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
        source: ManageGroupChannelContactsFragment
        ) : this(owner, defaultArgs, source, 0)

    constructor(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
        source: SubCommentsFragment
    ) : this(owner, defaultArgs, source, 1)

    constructor(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
        source: ContactSelectionFragment
    ) : this(owner, defaultArgs, source, 2)

    constructor(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
        source: CreateGroupFragment
    ) : this(owner, defaultArgs, source, 3)

    constructor(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
        source: CreateChannelContactsFragment
    ) : this(owner, defaultArgs, source, 4)

    constructor(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
        source: HomeContactsFragment
    ) : this(owner, defaultArgs, source, 5)

    /**
     * key and handle are ignored, so the SavedStateHandle never reaches the built model.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return when (kind) {
            1 -> {
                source as SubCommentsFragment
                val listViewFactory = source.subCommentsViewModelFactory
                // A missing "parentComment" extra gives null here, which orEmpty on the create
                // call turns into "".
                val parentComment = source.requireActivity().intent.getStringExtra("parentComment")
                // Absent extras fall back to false for frozen comments and true for allowing
                // writing.
                val showFreeze = source.requireActivity().intent.getBooleanExtra("showFreezeComments", false)
                val allowWriteComments = source.requireActivity().intent.getBooleanExtra("allowWritingComments", true)
                listViewFactory.create(parentComment.orEmpty(), showFreeze, allowWriteComments)
            }
            2 -> {
                source as ContactSelectionFragment
                // The group pickers leave out the signed-in user (the server adds the creator), as channel creation does.
                source.contactsListViewModelFactory.createColleagueFeed(isMultiSelectEnabled = false)
            }
            3 -> {
                source as CreateGroupFragment
                // When the intent has no "contacts" list, the list view starts from an empty list.
                source.baseManageGroupChannelContactsListViewModelFactory.createListView(
                    source.requireActivity().intent.getParcelableArrayListExtra<Parcelable>("contacts") ?: emptyList<Parcelable>()
                )
            }
            4 -> {
                source as CreateChannelContactsFragment
                source.contactsListViewModelFactory.createColleagueFeed(isMultiSelectEnabled = false)
            }
            5 -> {
                source as HomeContactsFragment
                source.colleagueFeedFactory.createColleagueFeed(isMultiSelectEnabled = true)
            }
            else -> {
                // Every kind outside 1 to 5 lands here, including 0. If the source is not this
                // fragment type, the cast throws ClassCastException.
                source as ManageGroupChannelContactsFragment
                source.baseManageGroupChannelContactsListViewModelFactory.createListView(
                    source.requireActivity().intent.getParcelableArrayListExtra<Parcelable>("contacts") ?: emptyList<Parcelable>()
                )
            }
        } as T
    }
}
