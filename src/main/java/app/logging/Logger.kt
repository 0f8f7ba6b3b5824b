package app.logging

import timber.log.Timber

/**
 * The app's log calls. Every call goes to Timber, so it reaches the trees that the Application plants
 * (Logcat in debug builds, the crash reporter's breadcrumbs); messages may carry format arguments.
 */
object Logger {

    /** The object itself, under the name callers read (the Java form Logger.INSTANCE). */
    @JvmStatic
    val instance: Logger get() = this

    @JvmStatic
    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    /** A plain breadcrumb: logged at debug level. */
    @JvmStatic
    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun w(message: String, throwable: Throwable? = null) = Timber.w(throwable, message)

    @JvmStatic
    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun e(message: String, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun e(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun error(message: String, throwable: Throwable) = Timber.e(throwable, message)

    @JvmStatic
    fun error(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun logError(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun exception(throwable: Throwable) = Timber.e(throwable)

    /** A STOMP heart-beat frame came in: verbose, as it arrives every few seconds. */
    @JvmStatic
    fun heartbeat() = Timber.v("WebSocket heart-beat")
}
