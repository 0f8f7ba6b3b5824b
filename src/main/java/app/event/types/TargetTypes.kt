/*
 * Maps a target type's string value to one of six TargetTypeEnum constants by exact,
 * case-sensitive comparison. Any other string throws IllegalArgumentException, and the exception
 * message does not include the rejected value.
 */
package app.event.types

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

fun parseTargetType(value: String): TargetTypeEnum {
    return when (value) {
        TargetTypeEnum.BLOG_ARTICLE.value -> TargetTypeEnum.BLOG_ARTICLE
        TargetTypeEnum.TIMELINE_ITEM.value -> TargetTypeEnum.TIMELINE_ITEM
        TargetTypeEnum.COMMENT.value -> TargetTypeEnum.COMMENT
        TargetTypeEnum.WIKI_ARTICLE.value -> TargetTypeEnum.WIKI_ARTICLE
        TargetTypeEnum.FILE.value -> TargetTypeEnum.FILE
        TargetTypeEnum.USER.value -> TargetTypeEnum.USER
        else -> throw IllegalArgumentException("Unknown targetType")
    }
}
