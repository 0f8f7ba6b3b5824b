package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [RecipientResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
class RecipientResponse
