/*
 * Immutable holder for the three localized header strings of the launchpad list. toString is
 * written by hand, so any new field must be added there too.
 */
package app.launchpad

data class LaunchpadListTranslationsUiModel(
    val launchpad: String, val seeAll: String, val myFavourites: String
) {
    override fun toString(): String {
        return "LaunchpadListTranslationsUiModel(" +
                "launchpad=$launchpad, " +
                "seeAll=$seeAll, " +
                "myFavourites=$myFavourites" +
                ")"
    }
}
