package com.quaranix.messenger.android.feature.onboard.weblogin

import com.squareup.moshi.JsonQualifier

/** Marks an Int colour that is written in JSON as a "#AARRGGBB" string ([ColorAdapter]). */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class HexColor
