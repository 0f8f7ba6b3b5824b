package com.quaranix.messenger.android.io.persistence.data

/**
 * Base of the data part of a story content block (paragraph, headline, image, link, list, preview).
 */
abstract class ContentBlockDataResponse
