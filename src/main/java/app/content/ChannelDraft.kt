package app.content

import com.quaranix.messenger.android.io.persistence.data.ChannelType

/**
 * The unsent text of a channel's message input (table channel_draft, keyed by channelId).
 */
data class ChannelDraft(
    @JvmField val channelId: String,
    @JvmField var draft: String
) {
    /** The share screen's form: the row's id, type and name (kept in memory only), its channel and text. */
    constructor(id: Any?, type: ChannelType?, displayName: String?, channelId: String, body: String) : this(channelId, body) {
        this.id = id
        this.type = type
        this.displayName = displayName
    }

    var id: Any? = null
    var type: ChannelType? = null
    var displayName: String? = null
    var body: String
        get() = draft
        set(value) { draft = value }

    companion object {
        /** No draft: the value used when a channel has none stored. */
        @JvmField
        val EMPTY = ChannelDraft("", "")
    }
}
