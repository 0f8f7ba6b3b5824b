package app.views

import app.sync.FileTransferStatus

/** A message row that shows its attachment's transfer state (SwitchObserver kind 2 sets it on the row). */
interface FileTransferView {
    var fileTransferStatus: FileTransferStatus?
}
