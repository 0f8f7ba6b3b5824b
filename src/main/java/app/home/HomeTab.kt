package app.home

/**
 * The home screen's bottom bar tabs. id is the tab's menu item id (HomeActivity selects tabs by these
 * ids: 100 feeds ... 106 home); the ordinal order is the screen-tracking order (Landing, Channels,
 * Search, Colleagues, Burger). INVALID stands for an id with no tab.
 */
enum class HomeTab(val id: Int) {
    FEEDS(100),
    CHANNELS(101),
    GLOBAL_SEARCH(102),
    CONTACTS(103),
    MORE(104),
    TIMELINE(105),
    HOME(106),
    INVALID(-1);

    companion object {
        @JvmField
        val byId: Map<Int, HomeTab> = entries.associateBy { it.id }
    }
}
