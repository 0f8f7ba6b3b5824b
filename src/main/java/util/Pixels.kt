package util

import app.util.dp

/** This many density-independent pixels in pixels (the create screen's name for app.util's dp). */
val Int.toPx: Int get() = dp
