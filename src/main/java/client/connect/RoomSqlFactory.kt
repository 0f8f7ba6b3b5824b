package client.connect

/**
 * A stateless instance: the app component's config, database and worker modules (their bindings
 * are the static provide functions in di.AppModule), and a plain lock or marker object elsewhere.
 */
class RoomSqlFactory(@JvmField val kind: Int)
