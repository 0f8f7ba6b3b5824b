package app.content

import com.quaranix.messenger.android.io.model.receive.ManifestResponse

/**
 * A stored plugin (table plugins, keyed by id): its manifest and whether it is enabled or
 * restricted.
 */
data class PluginEntity(
    @JvmField val id: String?,
    @JvmField val manifest: ManifestResponse?,
    @JvmField val enabled: Boolean,
    @JvmField val restricted: Boolean
)
