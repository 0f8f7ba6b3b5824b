/*
 * Holds an integer type code, and its companion sends form-encoded POST data over HTTP and reads
 * back the response bytes. sendRequest builds the request body from one map and the headers from
 * another. It retries only when an EOFException occurs, for up to three attempts, and turns a 5xx
 * failure into ServiceUnavailableException. readStream drains the response body into a byte array.
 * The secondary constructors map their arguments onto the type code. The instance methods return a
 * constant scale factor and pass messages on to a shared logger.
 */
package app.views

import adapters.AdapterUtils
import android.content.Context
import android.net.Uri
import android.os.Looper
import app.reflection.LogUtils
import com.mixpanel.android.util.RemoteService.ServiceUnavailableException
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory
import app.logging.Logger

open class ErrorResolver(var type:Int) {

    // Only the listed types are kept; any other value falls back to 0
    constructor(type: Int, ignored: Int) : this(
        when (type) {
            // For example, (6, x) yields type 0 while (20, x) keeps 20; the second argument is
            // never used.
            1, 2, 3, 4, 5, 20, 21, 22, 23, 24, 26, 27, 29 -> type
            else -> 0
        }
    )

    /**
     * Keeps e as the type without filtering; o is ignored.
     */
    constructor(e: Int, o: Any?) : this(e) {
    }

    /**
     * Type becomes 15; the adapter argument is not stored.
     */
    constructor(d: AdapterUtils) : this(15) {
    }

    /**
     * The no-argument form sets type 13.
     */
    constructor() : this(13)

    companion object {
        @JvmField
        var debugEnabled = false

        @Throws(ServiceUnavailableException::class, IOException::class)
         fun sendRequest(
            s: String?,
            map: HashMap<*, *>,
            map1: HashMap<*, *>,
            factory: SSLSocketFactory?
        ): ByteArray? {
            LogUtils.logVerbose("MixpanelAPI.Message", "Attempting request to $s")
            // retries counts only EOF failures; any other exception leaves the loop by throwing,
            // so at most three attempts are made.
            var retries = 0
            var succeeded = false
            var response: ByteArray? = null
            while (retries < 3 && !succeeded) {
                var connection: HttpURLConnection? = null
                var outputStream: OutputStream? = null
                var out: BufferedOutputStream? = null
                var inputStream: InputStream? = null
                try {
                    // HTTP connection setup
                    val url = URL(s)
                    connection = url.openConnection() as HttpURLConnection

                    // Apply custom SSL socket factory if provided
                    if (factory != null && connection is HttpsURLConnection) {
                        connection.sslSocketFactory = factory
                    }
                    // The connect timeout is 2000 ms.
                    connection.connectTimeout = 2000

                    // Read timeout
                    connection.readTimeout = 30000

                    // Construct POST data from the parameters
                    val uri: Uri.Builder = Uri.Builder()
                    for ((key, value) in map) {
                        // Keys are cast to String and values converted with toString, then
                        // URL-encoded into the body.
                        uri.appendQueryParameter(key as String?, value!!.toString())
                    }

                    // Set headers from the provided map
                    for ((key, value) in map1) {
                        connection.setRequestProperty(key as String?, value as String?)
                    }
                    val query: String = uri.build().encodedQuery!!
                    // Fixed-length mode needs the exact byte count; this count and the later write
                    // both use UTF-8, since Kotlin's toByteArray defaults to it.
                    connection.setFixedLengthStreamingMode(query.toByteArray().size)
                    connection.doOutput = true
                    connection.requestMethod = "POST"

                    // Write the POST data
                    outputStream = connection.outputStream
                    out = BufferedOutputStream(outputStream)
                    out.write(query.toByteArray(charset("UTF-8")))
                    out.flush()
                    out.close()
                    // Setting the references to null after closing keeps the finally block from
                    // closing the streams a second time.
                    out = null
                    outputStream.close()
                    outputStream = null

                    // Read response from the connection
                    inputStream = connection.inputStream
                    response = readStream(inputStream)
                    inputStream.close()
                    inputStream = null
                    succeeded = true
                } catch (eofe: EOFException) {
                    LogUtils.logDebug(
                        "MixpanelAPI.Message",
                        "Failure to connect, likely caused by a known issue with Android lib. Retrying."
                    )
                    // Only this path loops again; if all three attempts end here, response stays
                    // null.
                    retries += 1
                } catch (e: IOException) {
                    // A status from 500 to 599 becomes ServiceUnavailableException carrying the
                    // Retry-After header value, which may be null; other I/O errors are rethrown
                    // unchanged.
                    if (connection != null && connection.responseCode >= 500 && connection.responseCode <= 599) {
                        val retryAfter = connection.getHeaderField("Retry-After")
                        throw ServiceUnavailableException("Service Unavailable", retryAfter)
                    }
                    throw e
                } finally {
                    // Close whatever is still open, ignoring close failures
                    if (out != null) {
                        try {
                            out.close()
                        } catch (ignored: IOException) {
                        }
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close()
                        } catch (ignored: IOException) {
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close()
                        } catch (ignored: IOException) {
                        }
                    }
                    // Disconnect runs after every attempt, whether it succeeded or not, so each
                    // retry opens a new connection.
                    connection?.disconnect()
                }
            }

            // Log if retries exhausted
            if (retries >= 3) {
                // This is reached only after three EOF failures, in which case null is returned.
                LogUtils.logVerbose(
                    "MixpanelAPI.Message",
                    "Could not connect to Mixpanel service after three retries."
                )
            }
            return response
        }

        fun isMainThread(): Boolean {
            // Threads without a Looper get null from myLooper, so they report false.
            return Looper.myLooper() == Looper.getMainLooper()
        }
         fun readStream(stream: InputStream): ByteArray {
            // Reads in 8192-byte chunks until read returns -1; the stream is left open here, and
            // the caller closes it.
            val buffer = ByteArray(8192)
            val outputStream = ByteArrayOutputStream()
            var count: Int
            while ((stream.read(buffer, 0, buffer.size).also { count = it }) != -1) {
                outputStream.write(buffer, 0, count)
            }
            outputStream.flush()
            return outputStream.toByteArray()
        }
    }
    open fun getScaleFactor(f: Float, f1: Float): Float {
        // The base implementation ignores both arguments and returns 1; subclasses may override
        // it.
        return 1f
    }

    fun logMessage(message: String) {
        Logger.instance.log(message)
    }

}
