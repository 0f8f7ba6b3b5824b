package app.channel.ui

/** The preview row's observers (AttachmentPreview): the first-commit PreviewStatusObserver (kind 0 upload state, 1 preview status). */
typealias LambdaObserver = PreviewStatusObserver
