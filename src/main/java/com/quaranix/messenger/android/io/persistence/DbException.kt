package com.quaranix.messenger.android.io.persistence

/** A database write that did not change the rows it had to. */
class DbException(message: String) : RuntimeException(message)
