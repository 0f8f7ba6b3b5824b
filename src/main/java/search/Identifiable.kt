package search

/** An item that search results and lists tell apart by its server id. */
interface Identifiable {
    val id: String
}
