package client.connect

import app.util.toJson

/**
 * A stateless instance: the app component's config, database and worker modules (their bindings
 * are the static provide functions in di.AppModule), and a plain lock or marker object elsewhere.
 */
class RoomSqlFactory(@JvmField val kind: Int) {
    companion object {
        /** No comment target yet: an empty key (CommentsViewModel's request before a target is set). */
        @JvmStatic fun defaultQuery() = query.SqlQuery("", null)

        /** An analytics event's properties (the dashboard's section navigation) as the tracker takes them. */
        @JvmStatic fun toEventProperties(properties: Map<String, Any?>): org.json.JSONObject = properties.toJson()
    }
}
