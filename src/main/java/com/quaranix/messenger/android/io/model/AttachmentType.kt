/*
 * Lists the kinds of attachment; @Keep stops code shrinking from removing or renaming these
 * constants.
 */
package com.quaranix.messenger.android.io.model

import androidx.annotation.Keep

@Keep
enum class AttachmentType {
    POWERPOINT,
    EXCEL,
    WORD,
    PDF,
    AUDIO,
    IMAGE,
    VIDEO,
    PLAIN,
    FILE,
    VOICE_MESSAGE,
    FOLDER,
    KEY_NOTE,
    NUMBERS,
    PAGES,
    RAR,
    ZIP,
    SKETCH,
    TEXT,
    UNKNOWN,
}
