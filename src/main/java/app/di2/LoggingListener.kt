package app.di2

/** Told the path of each request the HTTP client sends (RequestLoggingInterceptor), before it goes out. */
interface LoggingListener {
    fun setLastRequestPathName(pathName: String)
}
