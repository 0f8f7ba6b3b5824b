package app.network

// Receiver block that does nothing.
@JvmField
val NoOpBlock: Function1<PageSyncTask, Unit> = {}
