package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming or removing entries looked up by name.
 */
@Keep
enum class TargetTypeEnum(val value: String) {
    /**
     * The value string is the wire form, which differs from the constant name, for example
     * "blog-article" versus BLOG_ARTICLE.
     */
    BLOG_ARTICLE("blog-article"),
    TIMELINE_SHARE("timeline-share"),
    TIMELINE_ITEM("timeline-item"),
    WIKI_ARTICLE("wiki-article"),
    COMMENT("comment"),
    FILE("file"),
    USER("user");

    companion object {
        /** The entry of a wire type name ("timeline-item"); an unknown name throws (the socket handler logs it). */
        fun fromTypeName(typeName: String) = entries.first { it.value == typeName }
    }
}
