package app.home

/**
 * The home screen's bottom-bar tabs; [id] is the tab's menu item id (HomeActivity adds each item
 * under it and maps the tabs' fragment tags to these ids). The ordinals are the ones the tab
 * tracking goes by (0 FEEDS "Landing" ... 4 MORE "Burger").
 */
enum class HomeTab(val id: Int) {
    FEEDS(100),
    CHANNELS(101),
    GLOBAL_SEARCH(102),
    CONTACTS(103),
    MORE(104),
    TIMELINE(105),
    HOME(106),
    // A menu id no tab has: what a lookup of an unknown item id gives.
    INVALID(-1);

    companion object {
        @JvmField
        val byId: Map<Int, HomeTab> = values().associateBy { it.id }
    }
}
