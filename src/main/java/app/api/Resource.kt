package app.api

/**
 * State of a value being loaded: [LoadingEvent] while the request runs, [PayloadEvent] with the
 * result, [NotificationError] with a message (and the data kept, if any).
 */
abstract class Resource<T>(val data: T?, val message: String?) {
    /** The value, in the form the wiki screen reads it. */
    fun data(): T? = data
}

class LoadingEvent<T>(data: T? = null, message: String? = null) : Resource<T>(data, message)

class PayloadEvent<T>(data: T) : Resource<T>(data, null)

/** The same result state under the name other first-commit files give it. */
typealias Payload<T> = PayloadEvent<T>

/** The data, null while there is none (CallbackDispatcher's form). */
fun <T> Resource<T>.dataOrNull(): T? = data

/** The same, in BlogArticleTranslationJob's form (every read there goes on with ?. or ?:). */
fun <T> Resource<T>.requireData(): T? = data
