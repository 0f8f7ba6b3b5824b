package app.views

import adapters.AdapterUtils
import android.content.Context
import android.net.Uri
import android.os.Looper
import app.http.errors.ExceptionEventPolicy
import app.reflection.LogUtils
import com.google.firebase.Firebase
import com.google.firebase.app
import com.google.firebase.components.ComponentRegistrar
import com.mixpanel.android.util.RemoteService.ServiceUnavailableException
import versioning.ProbeSource
import versioning.StatusResolver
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
import app.logging.Logger as Logger3
import components.ComponentInfo
import components.ComponentProcessor
import resolution.ResolutionResult
import org.json.JSONObject
import naming.NamingFactory
import sessions.SessionGenerator
import settings.SettingsParser
import settings.SettingsResult
import features.FeatureFlags

/**
 * type selects the resolveStatus branch: 7, 8 and 9 have their own rules, and every other value
 * uses the default branch.
 */
open class ErrorResolver(var type:Int) :
    StatusResolver, SettingsParser, ComponentProcessor {

    // Only the listed types are kept; any other value falls back to 0
    constructor(type: Int, ignored: Int) : this(
        when (type) {
            // 7, 8 and 9 are not listed, so this constructor never selects those resolveStatus
            // branches.
            1, 2, 3, 4, 5, 20, 21, 22, 23, 24, 26, 27, 29 -> type
            else -> 0
        }
    )

    constructor(e: Int, o: Any?) : this(e) {
    }

    /**
     * type is fixed at 15, which resolveStatus handles in its default branch.
     */
    constructor(d: AdapterUtils) : this(15) {
    }

    /**
     * type 13 also falls to the default branch of resolveStatus.
     */
    constructor() : this(13)

    companion object {
        @JvmField
        var debugEnabled = false

        // Makes at most three attempts and retries only on EOFException. Any other IOException
        // ends the call at once.
        @Throws(ServiceUnavailableException::class, IOException::class)
         fun sendRequest(
            s: String?,
            map: HashMap<*, *>,
            map1: HashMap<*, *>,
            factory: SSLSocketFactory?
        ): ByteArray? {
            LogUtils.logVerbose("MixpanelAPI.Message", "Attempting request to $s")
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
                    // 2 s to connect and 30 s to read, per attempt.
                    connection.connectTimeout = 2000

                    // Read timeout
                    connection.readTimeout = 30000

                    // Construct POST data from the parameters
                    val uri: Uri.Builder = Uri.Builder()
                    for ((key, value) in map) {
                        // Keys must be Strings, and a null value throws NullPointerException.
                        uri.appendQueryParameter(key as String?, value!!.toString())
                    }

                    // Set headers from the provided map
                    for ((key, value) in map1) {
                        connection.setRequestProperty(key as String?, value as String?)
                    }
                    val query: String = uri.build().encodedQuery!!
                    // The encoded query is plain ASCII, so this byte count equals the bytes
                    // written below under any charset.
                    connection.setFixedLengthStreamingMode(query.toByteArray().size)
                    connection.doOutput = true
                    connection.requestMethod = "POST"

                    // Write the POST data
                    outputStream = connection.outputStream
                    out = BufferedOutputStream(outputStream)
                    out.write(query.toByteArray(charset("UTF-8")))
                    out.flush()
                    out.close()
                    // Nulled after closing so the finally block does not close the stream a second
                    // time.
                    out = null
                    outputStream.close()
                    outputStream = null

                    // Read response from the connection
                    inputStream = connection.inputStream
                    response = readStream(inputStream)
                    inputStream.close()
                    inputStream = null
                    // Set only after the whole body is read, so an EOF during the read also counts
                    // as a failed attempt.
                    succeeded = true
                } catch (eofe: EOFException) {
                    LogUtils.logDebug(
                        "MixpanelAPI.Message",
                        "Failure to connect, likely caused by a known issue with Android lib. Retrying."
                    )
                    retries += 1
                } catch (e: IOException) {
                    // A 5xx status becomes ServiceUnavailableException carrying the Retry-After
                    // header, which is null when the header is absent.
                    if (connection != null && connection.responseCode >= 500 && connection.responseCode <= 599) {
                        val retryAfter = connection.getHeaderField("Retry-After")
                        throw ServiceUnavailableException(retryAfter)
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
                    // Runs after every attempt, so each retry opens a fresh connection.
                    connection?.disconnect()
                }
            }

            // Log if retries exhausted
            if (retries >= 3) {
                // retries reaches 3 only after three EOF failures, and response is still null
                // then.
                LogUtils.logVerbose(
                    "MixpanelAPI.Message",
                    "Could not connect to Mixpanel service after three retries."
                )
            }
            // Null only when all three attempts ended in EOFException.
            return response
        }

         fun getSessionGenerator(): SessionGenerator {
            // Needs the default Firebase app to be initialized.
            return Firebase.app[SessionGenerator::class.java]
        }

        fun isMainThread(): Boolean {
            // False on any other thread, including threads without a Looper.
            return Looper.myLooper() == Looper.getMainLooper()
        }
         // Reads in 8 KB chunks until end of stream and leaves the stream open for the caller to
         // close.
         fun readStream(stream: InputStream): ByteArray {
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
    /**
     * Always 1, whatever the arguments.
     */
    open fun getScaleFactor(f: Float, f1: Float): Float {
        return 1f
    }

    /**
     * Keeps the registrar's order. Named components get their factory wrapped with the name, and
     * unnamed ones pass through unchanged.
     */
    override fun processComponents(componentRegistrar: ComponentRegistrar): MutableList<ComponentInfo> {
        val components = componentRegistrar.components
        val modernComponents = ArrayList<ComponentInfo>()
        for (componentInfo in components) {
            val name = componentInfo.name
            val modern: ComponentInfo
            if (name != null) {
                // Wrap the component's factory together with its name
                val legacyFactory: NamingFactory =
                    NamingFactory(1, name, componentInfo)
                // Copy the component with the wrapped factory
                modern = ComponentInfo(
                    name,
                    componentInfo.interfaces,
                    componentInfo.dependencies,
                    componentInfo.instantiation,
                    componentInfo.type,
                    legacyFactory, componentInfo.publishes
                )
            } else {
                modern = componentInfo
            }
            modernComponents.add(modern)
        }
        return modernComponents
    }

    override fun parseSettings(
        settings: ErrorResolver?,
        cachedSettings: JSONObject
    ): SettingsResult {
        val settingsVersion = cachedSettings.optInt("settings_version", 0)

        // Cache duration expressed in seconds in settings JSON
        val cacheDurationSeconds: Int =
            cachedSettings.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute =
            cachedSettings.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase =
            cachedSettings.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDuration =
            cachedSettings.optInt("on_demand_backoff_step_duration_seconds", 60)

        // Parse session settings
        var maxCustomExceptionEvents = 8
        if (cachedSettings.has("session")) {
            val sessionSettings = cachedSettings.getJSONObject("session")
            maxCustomExceptionEvents =
                sessionSettings.optInt("max_custom_exception_events", 8)
        } else {
            // Defaults if not provided
            maxCustomExceptionEvents =
                JSONObject().optInt("max_custom_exception_events", 8)
        }
        val maxCustomExceptionEvents1 = ExceptionEventPolicy(maxCustomExceptionEvents, 4)

        // Parse feature flags
        val featureSettings = cachedSettings.getJSONObject("features")
        // Unlike the other keys, "features" is required, and getJSONObject throws JSONException
        // when it is missing. Reports default on; ANRs and build ids default off.
        val trackCrashFeature =
            featureSettings.optBoolean("collect_reports", true)
        val trackANRFeature = featureSettings.optBoolean("collect_anrs", false)
        val trackBuildIdFeature = featureSettings.optBoolean("collect_build_ids", false)
        val trackFeatures = FeatureFlags(
            trackCrashFeature,
            trackANRFeature,
            trackBuildIdFeature
        )

        // Determine expires_at: prefer server-provided value, otherwise compute from cache duration
        val expiresAt: Long
        // Converting to Long before multiplying avoids Int overflow. For example, 3600 s gives now
        // plus 3,600,000 ms.
        expiresAt = if (cachedSettings.has("expires_at")) {
            // optLong yields 0 when the value is not a number.
            cachedSettings.optLong("expires_at")
        } else {
            // Cache duration is in seconds; convert to milliseconds from now
            cacheDurationSeconds.toLong() * 1000L + System.currentTimeMillis()
        }

        return SettingsResult(
            expiresAt,
            maxCustomExceptionEvents1,
            trackFeatures,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDuration
        )
    }

    fun logMessage(message: String) {
        Logger3.instance.log(message)
    }

    /**
     * result is 1 when the flagged probe wins, -1 when the plain probe wins, and 0 when both
     * return 0.
     */
    override fun resolveStatus(
        context: Context,
        packageName: String,
        probe: ProbeSource
    ): ResolutionResult {
        when (type) {
            // The flagged probe runs first and wins if nonzero. If both return 0, result keeps the
            // value ResolutionResult(1) gave it.
            7 -> {
                val resolutionResult = ResolutionResult(1)
                resolutionResult.secondary =
                    probe.probeWithFlag(context, packageName, true)
                if (resolutionResult.secondary != 0) {
                    resolutionResult.result = 1
                } else {
                    resolutionResult.primary = probe.probe(context, packageName)
                    if (resolutionResult.primary != 0) {
                        resolutionResult.result = -1
                    }
                }
                return resolutionResult
            }
            // Only the flagged probe runs, so primary is never set.
            8 -> {
                val resolutionResult2 = ResolutionResult(1)
                resolutionResult2.secondary =
                    probe.probeWithFlag(context, packageName, false)
                resolutionResult2.result =
                    if (resolutionResult2.secondary == 0) 0 else 1
                return resolutionResult2
            }
            9 -> {
                val resolutionResult3 = ResolutionResult(1)
                val probe2: Int =
                    probe.probe(context, packageName).also {
                        resolutionResult3.primary = it
                    }
                // The flag is false when the plain probe returned nonzero and true when it
                // returned 0.
                val probe3: Int =
                       if (probe2 != 0) (probe.probeWithFlag(
                           context,
                           packageName,
                           false
                       ).also {
                           resolutionResult3.secondary =
                               it
                       }) else (probe.probeWithFlag(
                           context,
                           packageName,
                           true
                       ).also { resolutionResult3.secondary = it })

                if (probe2 == 0 && probe3 == 0) {
                    resolutionResult3.result = 0
                    return resolutionResult3
                }
                // A tie goes to -1. For example, primary 3 and secondary 3 give -1.
                if (probe2 >= probe3) {
                    resolutionResult3.result = -1
                } else {
                    resolutionResult3.result = 1
                }
                return resolutionResult3
            }
            else -> {
                val resolutionResult4 = ResolutionResult(1)
                val probe4: Int =
                    probe.probe(context, packageName).also {
                        resolutionResult4.primary = it
                    }
                val probe5: Int =
                    if (probe4 != 0) (probe.probeWithFlag(
                        context,
                        packageName,
                        false
                    ).also {
                        resolutionResult4.secondary =
                            it
                    }) else (probe.probeWithFlag(
                        context,
                        packageName,
                        true
                    ).also { resolutionResult4.secondary = it })

                if (probe4 == 0 && probe5 == 0) {
                    resolutionResult4.result = 0
                    return resolutionResult4
                }
                // Here a tie goes to 1 instead: 2 and 2 give 1, while primary 5 and secondary 3
                // give -1.
                resolutionResult4.result = if (probe5 >= probe4) 1 else -1
                return resolutionResult4
            }
            
        }
    }
}
