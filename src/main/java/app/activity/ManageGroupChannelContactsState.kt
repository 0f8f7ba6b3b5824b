package app.activity

/**
 * State of the manage-group-members screen: NONE until an update of the members has gone through,
 * DONE once it has, which closes the screen (ManageGroupChannelContactsFragment).
 */
enum class ManageGroupChannelContactsState {
    NONE,
    DONE
}
