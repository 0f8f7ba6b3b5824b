package app.views

import app.http.errors.ExceptionEventPolicy
import com.google.firebase.Firebase
import com.google.firebase.app
import com.google.firebase.components.ComponentRegistrar
import versioning.ProbeSource
import versioning.StatusResolver
import components.ComponentInfo
import components.ComponentProcessor
import resolution.ResolutionResult
import org.json.JSONObject
import naming.NamingFactory
import sessions.SessionGenerator
import settings.SettingsParser
import settings.SettingsResult
import features.FeatureFlags
import android.content.Context

/**
 * Library code the shrinker merged into ErrorResolver (Firebase sessions' generator lookup, Firebase
 * component registrar processing, Crashlytics settings parsing, a Play services module version
 * policy), moved verbatim out of ErrorResolver.kt: no app file calls it.
 */
open class ErrorResolverLibraryParts(var type:Int) :
    StatusResolver, SettingsParser, ComponentProcessor {

    companion object {
         fun getSessionGenerator(): SessionGenerator {
            // Needs the default Firebase app to be initialized.
            return Firebase.app[SessionGenerator::class.java]
        }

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
