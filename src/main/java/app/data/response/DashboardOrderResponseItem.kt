/*
 * A serializable dashboard order entry: an id, a name, an active flag and a mutable title that
 * defaults to empty. The companion holds eight default entries and returns
 * DashboardOrderResponseItemSerializer as the serializer.
 */
package app.data.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class DashboardOrderResponseItem(
    val id: String,
    val name: String,
    val active: Boolean,
    var title: String = ""
) {
    /**
     * Builds an active entry from a name alone, with an empty id and an empty title.
     */
    constructor(name: String) : this("", name, true)

    companion object {
        val defaultItems = listOf(
            DashboardOrderResponseItem("launchpad"),
            DashboardOrderResponseItem("time-off"),
            DashboardOrderResponseItem("news"),
            DashboardOrderResponseItem("recent-content"),
            DashboardOrderResponseItem("trending-articles"),
            DashboardOrderResponseItem("my-pages"),
            DashboardOrderResponseItem("my-communities"),
            DashboardOrderResponseItem("upcoming-events")
        )

        // What the serialization plugin adds: the runtime finds the generated serializer here.
        fun serializer(): KSerializer<DashboardOrderResponseItem> = DashboardOrderResponseItemSerializer
    }
}
