package app.views

import android.content.Context

/** SubCommentsProvider kind 1 builds it for the fragment's context; no member of it is called anywhere. */
class UiHelper(val context: Context)
