/*
 * Holds two nullable flags, protected and joined, with value equality from the data class.
 */
package app.communities.ui

data class ShouldShowLabel(val `protected`: Boolean?, val joined: Boolean?)
